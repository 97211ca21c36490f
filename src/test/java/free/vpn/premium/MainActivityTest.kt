/*
 * Drives MainActivity under Robolectric against a StandInBackend started for each test. It checks
 * which screen a launch opens, the open and install events that reach the backend, and how auth,
 * redeem and checkout links and a resume are handled. launch records each controller so tearDown
 * can pause, stop and destroy it before the backend closes. waitFor awaits background work by
 * idling the main looper until a condition holds or 15 seconds pass. Shown texts and tags are read
 * from the Compose semantics tree.
 */
package free.vpn.premium

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import free.vpn.premium.host.StandInBackend
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.Analytics
import unnamed.Certificate
import unnamed.CertificateStatus
import unnamed.ConfigHelper
import unnamed.PaymentStore
import unnamed.PremiumApiClient
import unnamed.Screen
import unnamed.SignState
import unnamed.UpdateAvailable
import java.security.KeyStore
import java.time.Duration

/** MainActivity's jobs: launch, opens, deep links, resume and stop, as Android drives the activity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var backend: StandInBackend
    /**
     * Wall-clock start of the test; eventsOfThisInstall counts no event stamped before it.
     */
    private var started = 0L
    /**
     * A test that stops its activity itself clears this list, so tearDown does not stop that
     * activity a second time.
     */
    private val launched = ArrayList<ActivityController<MainActivity>>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = StandInBackend.startForApp()
        // Analytics.context is static and lives across tests, so it is cleared like the view-model
        // factory below.
        Analytics.context = null
        // Robolectric makes a new Application for each test, but AndroidViewModelFactory keeps the first one in a
        // static: without this the view model would read the store of an earlier test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        started = System.currentTimeMillis()
    }

    @After
    fun tearDown() {
        // Ends each activity's view model, so no job of this test runs on into the next one.
        launched.forEach { it.pause().stop().destroy() }
        backend.close()
    }

    private fun launch(link: String? = null): ActivityController<MainActivity> {
        val intent = Intent(app, MainActivity::class.java)
        // Only a link turns the intent into an ACTION_VIEW with data, which is the shape a deep
        // link arrives in. With no link this is a plain start.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        // setup() takes the activity through create, start and resume and makes it visible; idle
        // then runs the work posted during those steps.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched.add(it); idle() }
    }

    /**
     * Advances the paused main looper by 50 ms of simulated time and runs the tasks that fall due
     * within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Real time, not looper time, because the backend calls finish on other threads. A stuck
        // condition throws from check with its name after 15 seconds.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            idle()
            // A short sleep lets those other threads make progress between idles.
            Thread.sleep(5)
        }
    }

    /**
     * Depth-first, with each node listed before its children.
     */
    private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

    /** The texts and test tags the activity's screen shows. */
    private fun MainActivity.shown(): List<String> {
        // The content frame's first child holds the Compose root as its own first child; the casts
        // fail if that layout changes.
        val content = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = content.getChildAt(0) as ViewRootForTest
        // Forces measure and layout so the semantics tree reflects the latest state before it is
        // read.
        root.measureAndLayoutForTest()
        // Uses the unmerged tree so each text keeps its own node. A button adds its label text
        // and, when it has one, its test tag.
        return root.semanticsOwner.unmergedRootSemanticsNode.flatten().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag))
        }
    }

    private fun deliver(controller: ActivityController<MainActivity>, link: String) {
        // newIntent goes through onNewIntent, the way a link arrives while the activity is already
        // running.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        idle()
    }

    /** A certificate installed on this phone through the app's own install path. */
    private fun installCertificate(): Certificate = runBlocking {
        // Installs a real certificate by redeeming a fresh access code from the backend with the
        // request the renewal path builds.
        ConfigHelper.CERTIFICATE_RENEWAL.renewCertificate(PaymentStore(app)) { csr ->
            PremiumApiClient(app).redeemCertificate(backend.issueAccessCode(), csr)
        }
    }

    private fun eventsOfThisInstall() = backend.events.filter { it.install == Analytics.installId && it.at >= started }

    @Test
    fun launchShowsWelcomeWhenFresh() {
        // Launches with no link and nothing stored.
        val shown = launch().get().shown()
        assertTrue(shown.toString(), shown.containsAll(listOf("Buy Premium", "Get Premium free", "I have a code")))
    }

    @Test
    fun launchWithAnInstalledCertificateOpensTheMainScreen() {
        installCertificate()
        val activity = launch().get()
        assertEquals(Screen.MAIN, activity.viewModel.screen)
        assertTrue(activity.shown().containsAll(listOf("tab.browse", "tab.account")))
    }

    @Test
    fun opensAreCountedFirstThenAgainAndAnUpgradeIsRecorded() {
        // A stored version code of 5 stands for an earlier install. After the first launch the
        // stored code must read 9.
        app.getSharedPreferences("analytics", Context.MODE_PRIVATE).edit().putLong("version_code", 5L).apply()
        // Pausing and stopping makes the events reach the backend. Clearing the list keeps
        // tearDown from stopping this activity again.
        launch().pause().stop()
        launched.clear()
        // At least 2, because the first flush carries both the open event and the installed event.
        waitFor("the first flush") { eventsOfThisInstall().size >= 2 }
        val first = eventsOfThisInstall()
        assertEquals(listOf("open" to "first", "installed" to null), first.map { it.name to it.params["result"] })
        assertEquals(9L, app.getSharedPreferences("analytics", Context.MODE_PRIVATE).getLong("version_code", 0L))

        launch().pause().stop()
        launched.clear()
        // At least 3: the second launch adds one open event, whose result is "again".
        waitFor("the second flush") { eventsOfThisInstall().size >= 3 }
        assertEquals("open" to "again", eventsOfThisInstall().last().let { it.name to it.params["result"] })
    }

    @Test
    fun authLinkCompletesAPendingSignInOnceAndRefusesOtherwise() {
        val controller = launch()
        val account = controller.get().viewModel.enrollmentModel
        // An auth link with an empty code and no sign-in started must be refused with the error
        // message.
        deliver(controller, "vpnfree-premium://auth?code=")
        assertEquals("That sign-in could not be completed. Start it again.", account.errorMessage.value)

        // createForumLoginUri starts a sign-in, and the backend issues a code for exactly that
        // URI.
        val code = backend.signInCode(account.createForumLoginUri().toString())
        deliver(controller, "vpnfree-premium://auth?code=$code")
        waitFor("the sign-in") { account.accountStatus != null }
        assertTrue(account.isSignedIn)
        // The verifier is cleared once it is used, which is why the replayed code below is
        // refused.
        assertNull(account.codeVerifier)

        // Clears the error so the assertion below can only pass on a new message from the replay.
        account.setErrorMessage(null)
        deliver(controller, "vpnfree-premium://auth?code=$code")
        assertEquals("That sign-in could not be completed. Start it again.", account.errorMessage.value)
    }

    @Test
    fun redeemLinkSetsThePhoneUpAndIgnoresBadTokens() {
        val controller = launch("vpnfree-premium://redeem?token=HP-SHORT-TOKEN")
        val model = controller.get().viewModel
        // The token here is "HP-A" three times followed by "!ABCDEF". Like the short token at
        // launch, it must leave the app on Welcome with the access-code field empty.
        deliver(controller, "vpnfree-premium://redeem?token=" + "HP-A".repeat(3) + "!ABCDEF")
        assertEquals(Screen.WELCOME, model.screen)
        assertEquals("", model.accessCode.value)

        // A valid token from the backend goes through setup and ends with an installed
        // certificate.
        deliver(controller, "vpnfree-premium://redeem?token=" + backend.issueAccessCode())
        waitFor("the setup") { model.device != null }
        assertEquals(CertificateStatus.INSTALLED, model.device!!.status)

        val installed = model.device!!.credentialId
        // A second valid token while a certificate is installed must leave the credential
        // unchanged.
        deliver(controller, "vpnfree-premium://redeem?token=" + backend.issueAccessCode())
        assertEquals(installed, model.device!!.credentialId)
    }

    @Test
    fun checkoutLinkPollsThePendingOrder() {
        val controller = launch()
        val model = controller.get().viewModel
        val checkout = model.checkoutModel
        checkout.startLoadingAccount(false)
        waitFor("the plans") { checkout.session.value is unnamed.PlansLoaded }
        val plan = (checkout.session.value as unnamed.PlansLoaded).plans.plans.first()
        var order: unnamed.WebOrder? = null
        // purchase suspends, so it runs blocking here.
        runBlocking { order = model.purchase(plan) }
        // Waits until the purchase's own poll has seen the order as pending, so the expiry below
        // is only seen by a later poll.
        waitFor("the first poll") { checkout.signState == SignState.PENDING }
        backend.markExpired(order!!.orderId)
        // The checkout link starts that later poll, and it finds the order expired.
        deliver(controller, "vpnfree-premium://checkout")
        waitFor("the expired order") { checkout.signState == SignState.EXPIRED }
    }

    @Test
    fun resumeChecksTheKeystoreRenewsSilentlyAndLooksForUpdates() {
        val revoked = installCertificate()
        backend.revoke(revoked.credentialId)
        // Publishes an update with version code 10 and a 16-byte payload, so the launch's update
        // check finds an offer.
        backend.publishUpdate(10, "1.1", ByteArray(16))
        val controller = launch()
        val model = controller.get().viewModel
        // The check on launch asks the backend and marks the revoked certificate REVOKED.
        waitFor("the status check") { model.device?.status == CertificateStatus.REVOKED }
        waitFor("the update offer") { model.sessionManager.getState() is UpdateAvailable }

        // Removing the key behind the certificate means the next resume must drop the device and
        // clear Analytics.installed.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry(revoked.keyAlias)
        // Pausing and resuming runs the resume checks again.
        controller.pause().resume()
        idle()
        assertNull(model.device)
        assertFalse(Analytics.installed)
    }

    @Test
    fun resumeRefreshesTheAccountLoadsFreePremiumAndTracksAnAbandonedSignIn() {
        val controller = launch()
        val model = controller.get().viewModel
        val account = model.enrollmentModel
        val code = backend.signInCode(account.createForumLoginUri().toString())
        deliver(controller, "vpnfree-premium://auth?code=$code")
        waitFor("the account") { account.accountStatus != null }

        backend.grantSubscription("tester")
        // Sets the screen to Free and clears the community value, so only the resume can fill the
        // value in again.
        model.screen = Screen.FREE
        account.community.value = null
        // Starts a Discord sign-in that is never finished.
        account.createDiscordLoginUri()
        controller.pause().resume()
        waitFor("the account refresh") { account.accountStatus!!.subscriptions.isNotEmpty() }
        waitFor("free Premium") { account.community.value != null }
        assertFalse(account.isAccountLoading)
        // The verifier survives the resume, because that sign-in is still pending.
        assertNotNull(account.codeVerifier)

        // Stopping flushes events, and the unfinished sign-in is reported as an abandoned login
        // from Discord.
        controller.pause().stop()
        waitFor("the flush") { eventsOfThisInstall().any { it.name == "login" && it.params["result"] == "abandoned" } }
        assertEquals("discord", eventsOfThisInstall().last { it.params["result"] == "abandoned" }.params["provider"])
    }

    @Test
    fun theAccountsThemeComesToThePhoneAndThePhonesGoesToAnAccountWithout() {
        val controller = launch()
        val model = controller.get().viewModel
        // The phone's theme is set before any account exists.
        model.theme = "new-light"
        val account = model.enrollmentModel
        deliver(controller, "vpnfree-premium://auth?code=" + backend.signInCode(account.createForumLoginUri().toString()))
        // The account may load twice after the sign-in, each load without a theme sending the phone's: all are in.
        waitFor("the phone's theme saved") { backend.themeTraffic("tester").let { (loads, saves) -> saves > 0 && saves == loads } }
        // "new-light" is stored on the account split into look "new" and scheme "light".
        assertEquals("new" to "light", backend.account("tester").theme!!.let { it.getString("look") to it.getString("scheme") })

        // Changes the account's theme on the server, with "at" set to 1.
        backend.account("tester").theme = JSONObject().put("look", "classic").put("scheme", "dark").put("at", 1L)
        controller.pause().resume()
        waitFor("the account's theme") { model.theme == "classic" }
        // The theme taken from the account is persisted in the "flow" preferences.
        assertEquals("classic", app.getSharedPreferences("flow", Context.MODE_PRIVATE).getString("theme", null))
        // "at" is still 1, which shows the phone did not write its own theme back over the
        // account's.
        assertEquals(1L, backend.account("tester").theme!!.getLong("at"))
    }
}
