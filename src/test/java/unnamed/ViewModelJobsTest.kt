/*
 * Runs FlowViewModel's enrolment, checkout, account, renewal and worker jobs against
 * StandInBackend and the keystore under Robolectric. Each test builds a model with model(), which
 * waits for its first load, drives it through enrol, signIn or await, and then compares the model,
 * PaymentStore, the keystore and the backend's records. Every wait goes through waitFor, which
 * idles the main looper so viewModelScope work can run while background calls proceed.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import free.vpn.premium.host.StandInBackend
import free.vpn.premium.work.CredentialCheckWorker
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.KeyStore
import java.time.Duration

/** The view models' jobs as the app joins them, against the stand-in backend and keystore. */
@RunWith(RobolectricTestRunner::class)
class ViewModelJobsTest {
    private lateinit var backend: StandInBackend
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = StandInBackend.startForApp()
    }

    @After
    fun tearDown() {
        backend.close()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls the condition, idling the main looper in 50 ms steps and sleeping briefly in
        // between, and fails with the given name after 15 seconds.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private fun <T> FlowViewModel.await(block: suspend () -> T): T {
        var result: Result<T>? = null
        // The block runs on viewModelScope; runCatching keeps its exception so getOrThrow rethrows
        // it on the test thread instead of the coroutine failing alone.
        viewModelScope.launch { result = runCatching { block() } }
        waitFor("a view-model call") { result != null }
        return result!!.getOrThrow()
    }

    /**
     * A non-null community value is taken as the end of the first load.
     */
    private fun model() = FlowViewModel(app).also { vm -> waitFor("the first load") { vm.enrollmentModel.community.value != null } }

    private fun enrol(vm: FlowViewModel, code: String) {
        vm.accessCode.value = code
        vm.submitAccessCode()
        // Both outcomes end the wait, so a failed enrolment returns for the test to inspect rather
        // than timing out.
        waitFor("the setup to end") { vm.status == Status.Done || vm.status is Status.Failed }
    }

    private fun signIn(vm: FlowViewModel, user: String = "tester") {
        val account = vm.enrollmentModel
        // The backend issues a sign-in code for the login URI the model built, for the given user.
        val code = backend.signInCode(account.createForumLoginUri().toString(), user)
        // The cast fails if no verifier was stored; the stored one is cleared before it is passed
        // to completeSignIn.
        val verifier = account.codeVerifier as String
        account.codeVerifier = null
        account.completeSignIn(code, verifier)
        // A non-null accountStatus marks the sign-in as done.
        waitFor("the account") { account.accountStatus != null }
    }

    /**
     * Reads the stored secret straight from PaymentStore's preferences.
     */
    private fun renewalSecret(): String? =
        (PaymentStore(app).preferences.prefs as SharedPreferences).getString("renewal_secret", null)

    @Test
    fun enrolWithAccessCodeInstallsTheCertificate() {
        val vm = model()
        enrol(vm, backend.issueAccessCode())
        assertEquals(Status.Done, vm.status)
        val device = vm.device!!
        assertEquals(CertificateStatus.INSTALLED, Certificate.statusOf(device))
        val stored = PaymentStore(app).getCredential()!!
        assertEquals(device.credentialId to device.keyAlias, stored.credentialId to stored.keyAlias)
        // The stored renewal secret must be the one the backend holds for this credential.
        assertEquals(backend.certificate(device.credentialId).renewalSecret, renewalSecret())
        assertTrue(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias(device.keyAlias))
        assertTrue(device.chainPem.startsWith("-----BEGIN CERTIFICATE-----"))
        assertTrue(Analytics.installed)
    }

    @Test
    fun unknownAccessCodeFailsAtTheVerifyStep() {
        val vm = model()
        enrol(vm, "NOT-A-CODE-WE-ISSUED-1234")
        val failed = vm.status as Status.Failed
        assertEquals(EnrollStage.VERIFY, failed.stage)
        assertTrue(failed.message.startsWith("That access code is not one of ours."))
        assertNull(vm.device)
    }

    @Test
    fun buyWaitsForPaymentThenInstallsMarksUsedAndLinks() {
        val vm = model()
        signIn(vm)
        val checkout = vm.checkoutModel
        checkout.startLoadingAccount(false)
        waitFor("the plans") { checkout.session.value is PlansLoaded }
        val plans = (checkout.session.value as PlansLoaded).plans
        checkout.busy.value = plans.providers.first().name
        val order = vm.await { vm.purchase(plans.plans.first()) }!!
        assertEquals(Screen.CHECKOUT, vm.screen)
        // PENDING means the first status poll has seen the unpaid order.
        waitFor("the first poll") { checkout.signState == SignState.PENDING }
        assertNull(vm.device)
        // The server sends a JSON null token while the order is pending.
        assertNull(runBlocking { PremiumApiClient(app).getCheckoutStatus(order.orderId, order.claimSecret) }.redeemToken)

        backend.markPaid(order.orderId)
        checkout.refreshStatus()
        // Done alone is not enough: a null currentRequest shows the checkout has also finished its
        // request.
        waitFor("the purchase to complete") { vm.status == Status.Done && checkout.currentRequest == null }
        assertEquals(CertificateStatus.INSTALLED, vm.device!!.status)
        assertTrue(PaymentStore(app, 1).getLatestOrder().claimed)
        val subscription = backend.subscriptions.single { it.id == backend.order(order.orderId).subscriptionId }
        // The subscription made for this order must end up linked to the signed-in user's account.
        waitFor("the link") { subscription.accountId == backend.account("tester").id }
    }

    @Test
    fun expiredAndRefundedOrdersEndTheWait() {
        val vm = model()
        val checkout = vm.checkoutModel
        checkout.startLoadingAccount(false)
        waitFor("the plans") { checkout.session.value is PlansLoaded }
        val plan = (checkout.session.value as PlansLoaded).plans.plans.first()
        // The refund case marks the order paid before refunding it, so that order ends from a paid
        // state.
        val endings = listOf<Pair<(String) -> Any?, SignState>>(
            { id: String -> backend.markExpired(id) } to SignState.EXPIRED,
            { id: String -> backend.markPaid(id); backend.markRefunded(id) } to SignState.REFUNDED,
        )
        for ((end, state) in endings) {
            // Each round buys a new order with the same plan and waits for PENDING before ending
            // it, so the awaited state comes from this round.
            val order = vm.await { vm.purchase(plan) }!!
            waitFor("the first poll") { checkout.signState == SignState.PENDING }
            end(order.orderId)
            checkout.refreshStatus()
            waitFor("$state") { checkout.signState == state }
        }
        // Neither ending installs a certificate.
        assertNull(vm.device)
    }

    @Test
    fun signInExchangesTheCodeAndSignOutEndsTheSession() {
        val vm = model()
        // The screen is set to FREE so the return to MAIN after sign-out can be seen.
        vm.screen = Screen.FREE
        signIn(vm, "alice")
        val account = vm.enrollmentModel
        val token = account.sessionToken!!
        assertTrue(account.accountStatus!!.signedIn)
        assertEquals("alice", account.accountStatus!!.forumUsername)
        assertFalse(account.isAccountLoading)

        account.signOut()
        waitFor("the sign-out") { !account.isSignedIn }
        assertEquals(Screen.MAIN, vm.screen)
        assertNull(account.accountStatus)
        // Sign-out must also end the session on the backend, not just locally.
        assertFalse(backend.sessions.containsKey(token))
    }

    @Test
    fun accountLinksPurchasesRedeemsCodesAndRemovesDevices() {
        val vm = model()
        signIn(vm)
        val account = vm.enrollmentModel
        val api = PremiumApiClient(app)

        // An order created outside the model and paid on the backend is then linked to the account
        // with its claim secret.
        val order = runBlocking { api.createCheckout("premium_yearly", "stripe", null) }
        backend.markPaid(order.orderId)
        vm.await { account.link(order.orderId, order.claimSecret) }
        assertEquals(listOf("premium_yearly"), account.accountStatus!!.subscriptions.map { it.plan })

        assertTrue(vm.await { account.redeemCode(backend.issueAccountCode("premium_monthly"), "a gift") })
        assertEquals(2, account.accountStatus!!.subscriptions.size)
        assertEquals("a gift", backend.redeemedAccountCodes.single().note)
        // An unknown code returns false and leaves an error message.
        assertFalse(vm.await { account.redeemCode("NO-SUCH-CODE", null) })
        assertNotNull(account.errorMessage.value)

        vm.setUpFromAccount(account.accountStatus!!.subscriptions.first().subscriptionId)
        waitFor("the setup") { vm.status == Status.Done }
        vm.await { account.fetchAccount() }
        // After setup from the first subscription, exactly one device exists across all
        // subscriptions, and it is this model's credential.
        val device = account.accountStatus!!.subscriptions.flatMap { it.devices }.single()
        assertEquals(vm.device!!.credentialId, device.credentialId)
        assertTrue(vm.await { account.removeDevice(device) })
        assertEquals(listOf(device.credentialId), backend.removedDevices)
        assertTrue(account.accountStatus!!.subscriptions.all { it.devices.isEmpty() })
    }

    @Test
    fun accountLinksDiscordNotifiesTheCommunityAndIsDeleted() {
        val vm = model()
        signIn(vm)
        val account = vm.enrollmentModel
        // getLoginUrl gives back a Result, unwrapped here after await.
        val url = vm.await { account.getLoginUrl() }.getOrThrow()
        assertEquals("https", url.scheme)

        account.notifyCommunity(CommunityMessage("Hello from the app"))
        waitFor("the notification") { backend.notifications.isNotEmpty() }
        assertEquals("Hello from the app", backend.notifications.single().text)

        assertTrue(vm.await { account.deleteAccount() })
        // Deleting signs the account out and leaves a message saying so.
        assertFalse(account.isSignedIn)
        assertEquals(1, backend.deletedAccounts.size)
        assertTrue(account.errorMessage.value.toString().contains("was deleted"))
    }

    @Test
    fun freePremiumOnboardingIntroCheckAndSurveyReward() {
        val vm = model()
        signIn(vm)
        val account = vm.enrollmentModel
        vm.loadFree()
        // Waits until the community value is an onboarding state seen as signed in; the as? cast
        // lets any other value keep the wait going.
        waitFor("the onboarding") { (account.community.value as PremiumOnboarding?)?.signedIn == true }
        val before = account.community.value as PremiumOnboarding
        assertTrue(before.enabled && !before.complete)

        // The lookup fails until the backend has an introduction post from the user.
        assertFalse(vm.await { account.checkLookupStatus() }.success)
        backend.postIntroduction("tester")
        assertTrue(vm.await { account.checkLookupStatus() }.success)

        // A rewarded report also completes and grants the onboarding and adds a subscription whose
        // source is grant.
        val result = vm.await { account.submitReport(linkedMapOf("use_for" to "blocked_video", "ads" to listOf("too_many"))) }
        assertTrue(result.success)
        assertTrue(result.rewarded)
        assertEquals("blocked_video", backend.surveyAnswers.single().answers.getString("use_for"))
        val after = account.community.value as PremiumOnboarding
        assertTrue(after.complete && after.granted)
        assertTrue(account.accountStatus!!.subscriptions.any { it.source == "grant" })
    }

    @Test
    fun silentCheckMarksRevokedAndExpiredAndLeavesActiveAlone() {
        val vm = model()
        enrol(vm, backend.issueAccessCode())
        val installed = vm.device!!
        vm.renewSilently()
        // Waiting for checkedAt as well as for renewing to be false keeps the wait from ending
        // before the check has run.
        waitFor("the status check") { !vm.renewing && vm.device!!.checkedAt != null }
        assertEquals(CertificateStatus.INSTALLED, vm.device!!.status)
        assertEquals(installed.credentialId, vm.device!!.credentialId)

        backend.revoke(installed.credentialId)
        vm.renewSilently()
        waitFor("revoked") { vm.device!!.status == CertificateStatus.REVOKED }
        assertEquals(CertificateStatus.REVOKED, PaymentStore(app).getCredential()!!.status)

        backend.expire(installed.credentialId)
        // Resets the device to the copy taken at enrolment, still INSTALLED, so EXPIRED can only
        // come from this third check.
        vm.device = installed
        vm.renewSilently()
        waitFor("expired") { vm.device!!.status == CertificateStatus.EXPIRED }
    }

    @Test
    fun promptedRenewalInstallsANewCertificateAndDropsTheOldKey() {
        val vm = model()
        enrol(vm, backend.issueAccessCode())
        val old = vm.device!!
        vm.renewWithPrompt()
        // Renewal ends when autoRenewing is false and the credential id has changed.
        waitFor("the renewal") { !vm.autoRenewing && vm.device!!.credentialId != old.credentialId }
        val renewed = vm.device!!
        assertNotEquals(old.keyAlias, renewed.keyAlias)
        val keys = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // The old key is deleted from the keystore and the new one added.
        assertFalse(keys.containsAlias(old.keyAlias))
        assertTrue(keys.containsAlias(renewed.keyAlias))
        assertTrue(vm.errorMessage!!.startsWith("Renewed."))
        assertEquals(backend.certificate(renewed.credentialId).renewalSecret, renewalSecret())
    }

    @Test
    fun credentialCheckWorkerOutcomes() {
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("credential-check").get()
        // Exactly one periodic unique work named credential-check is scheduled before any model is
        // built.
        assertEquals(listOf(true), scheduled.map { it.periodicityInfo != null })
        val vm = model()
        enrol(vm, backend.issueAccessCode())
        val credential = vm.device!!
        // Runs one CredentialCheckWorker directly, outside WorkManager's scheduling.
        fun work() = runBlocking { TestListenableWorkerBuilder<CredentialCheckWorker>(app).build().doWork() }

        assertEquals(ListenableWorker.Result.success(), work())
        assertEquals(CertificateStatus.INSTALLED, PaymentStore(app).getCredential()!!.status)
        assertNotNull(PaymentStore(app).getCredential()!!.checkedAt)

        backend.failNext("v1/cert/status", 503, "internal")
        // One 503 on the status call makes the worker ask for a retry rather than fail.
        assertEquals(ListenableWorker.Result.retry(), work())

        backend.revoke(credential.credentialId)
        // A revoked credential still counts as a successful run, and the new status is stored.
        assertEquals(ListenableWorker.Result.success(), work())
        assertEquals(CertificateStatus.REVOKED, PaymentStore(app).getCredential()!!.status)
    }

    @Test
    fun networkDownIsTransientAndARefusedSessionSignsOut() {
        val vm = model()
        signIn(vm)
        val account = vm.enrollmentModel

        backend.disableAccount("tester")
        vm.await { account.fetchAccount() }
        // A disabled account makes the fetch sign out and show this message.
        assertFalse(account.isSignedIn)
        assertEquals("This community account is disabled.", account.errorMessage.value)

        backend.close()
        // With the backend closed, the call throws an ApiException coded network, which counts as
        // transient.
        val down = runCatching { runBlocking { PremiumApiClient(app).getPlans() } }.exceptionOrNull() as ApiException
        assertEquals("network", down.code)
        assertTrue(down.isTransient())
    }
}
