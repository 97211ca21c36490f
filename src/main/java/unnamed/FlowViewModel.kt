package unnamed

import android.app.Application
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.KeyStore
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class FlowViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val deviceStore = PremiumApiClient(application)
    @JvmField val licenseStore = PaymentStore(application)
    private val prefs = application.getSharedPreferences("flow", MODE_PRIVATE)

    /**
     * Pending checkouts live in their own store so they load and save apart from the installed
     * certificate.
     */
    @JvmField val pendingOrderStore = PaymentStore(application, 1)

    /** The certificate enrollment wizard. */
    @JvmField val enrollmentModel = DiscordAccountViewModel(deviceStore, PaymentStore(application, 2), viewModelScope)

    private val deviceManager = DeviceManager(application).also { manager ->
        manager.onChange = { renewSilently() }
        enrollmentModel.fallbackSecretKey = { manager.secretKey() }
        viewModelScope.launch { enrollmentModel.resume() }
    }

    /**
     * Every new instance replaces the shared UpdateManager.instance.
     */
    @JvmField val sessionManager = UpdateManager(application, viewModelScope).also { UpdateManager.instance = it }

    /** The purchase wizard. Shares the API client but keeps its own store; a paid checkout completes the purchase. */
    @JvmField val checkoutModel = DiscordAccountViewModel(deviceStore, pendingOrderStore, viewModelScope) { token -> viewModelScope.launch { completePurchase(token) } }

    var screen by mutableStateOf(Screen.WELCOME)
    var tab by mutableStateOf(Tab.BROWSE)
    var status by mutableStateOf<Status>(Status.None)

    private var account by mutableStateOf(AccountStep.PURCHASE)

    var plansVisible by mutableStateOf(false)
    var freeVisible by mutableStateOf(false)

    /** What the access-code login step holds. */
    @JvmField val accessCode = mutableStateOf("")
    var device by mutableStateOf<Certificate?>(null)

    /** A renewal started with [renewWithPrompt] is in flight. */
    var autoRenewing by mutableStateOf(false)

    /** A free-text "couldn't complete" message. Null means no visible error. */
    var errorMessage by mutableStateOf<String?>(null)

    /** A renewal started with [renewSilently] is in flight. */
    var renewing by mutableStateOf(false)

    private val themeState = mutableStateOf(prefs.getString("theme", null) ?: "classic")

    /** The look: "classic", "new-light" or "new-dark". Kept in prefs and, when signed in, saved to the account. */
    var theme: String
        get() = themeState.value
        set(value) {
            themeState.value = value
            prefs.edit().putString("theme", value).apply()
            saveTheme(value)
        }

    /** Saves the look [value] names to the account, when signed in. */
    private fun saveTheme(value: String) {
        val token = enrollmentModel.sessionToken ?: return
        val look = if (value == "classic") ThemeLook.CLASSIC else ThemeLook.NEW
        val scheme = if (value == "new-light") ThemeScheme.LIGHT else ThemeScheme.DARK
        val accent = if (look == ThemeLook.NEW) "orange" else null
        viewModelScope.launch {
            try { deviceStore.savePreferences(token, AccountTheme(look, scheme, accent, System.currentTimeMillis())) } catch (_: ApiException) {}
        }
    }

    /**
     * Each account load: the account's saved theme comes to the phone (an account without one gets the phone's), and
     * free Premium loads again when its status was loaded without the session a sign-in has just made.
     */
    private fun onAccount(loaded: PremiumAccount) {
        val saved = loaded.theme
        if (saved != null) {
            themeState.value = if (saved.look == ThemeLook.CLASSIC) "classic" else if (saved.scheme == ThemeScheme.LIGHT) "new-light" else "new-dark"
            prefs.edit().putString("theme", themeState.value).apply()
        } else if (!loaded.hasTheme) {
            saveTheme(theme)
        }
        if ((enrollmentModel.community.value as? PremiumOnboarding)?.signedIn != true) loadFree()
    }

    init {
        enrollmentModel.onSignedOut = { screen = Screen.MAIN }
        enrollmentModel.onAccountChanged = AccountListener(::onAccount)
        checkoutModel.startPurchase = ::purchase

        // Drop a stored certificate whose key is no longer in the Android keystore.
        var certificate = licenseStore.getCredential()
        if (certificate != null) {
            val alias = certificate.keyAlias
            // Any keystore failure counts as a missing key, so the certificate is dropped from
            // memory here while licenseStore still holds it.
            val keyPresent = runCatching {
                val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                ks.containsAlias(alias)
            }
            if (!keyPresent.getOrDefault(false)) certificate = null
        }
        device = certificate

        val hasDev = device
        val offerFree = prefs.getBoolean("browsing_free", false)
        if (hasDev == null && offerFree) {
            screen = Screen.MAIN
        } else if (hasDev != null) {
            screen = Screen.MAIN
            val s0 = Certificate.statusOf(hasDev)
            // Any status other than INSTALLED opens the Account tab.
            if (s0 != CertificateStatus.INSTALLED) {
                tab = Tab.ACCOUNT
            }
        } else {
            val ci = pendingOrderStore.getLatestOrder()
            // Fresh means not yet used and at most 48 whole hours old; toHours truncates, so an
            // entry 48 h 59 m old still counts and one 49 h old does not.
            val fresh = ci != null && !ci.claimed && Duration.between(ci.createdAt, Instant.now()).toHours() <= 48
            if (ci != null && fresh) {
                // Resume a pending checkout that is still fresh.
                checkoutModel.request.value = ci
                checkoutModel.setSignState(SignState.WAITING)
                @Suppress("UNCHECKED_CAST")
                (checkoutModel.codeVerifier as MutableState<Any?>).value = null
                checkoutModel.startPolling()
                screen = Screen.CHECKOUT
            }
        }
    }

    fun onFreeClicked() {
        // On the main screen this opens an overlay instead of navigating.
        if (screen == Screen.MAIN) freeVisible = true else screen = Screen.FREE
    }

    fun onPlansClicked() {
        if (screen == Screen.MAIN) plansVisible = true else screen = Screen.PLANS
    }

    /** "Continue without Premium": the main screen's Browse tab, where the next launch opens too. */
    fun browseFree() {
        prefs.edit().putBoolean("browsing_free", true).apply()
        tab = Tab.BROWSE
        screen = Screen.MAIN
    }

    /** Back from a failed set-up, to where it started: the code step, the order's checkout page or the Account tab. */
    fun backFromSetup() {
        if (account == AccountStep.ACCOUNT) tab = Tab.ACCOUNT
        screen = when (account) {
            AccountStep.ACCESS_CODE -> Screen.WELCOME
            AccountStep.PURCHASE -> Screen.CHECKOUT
            AccountStep.ACCOUNT -> Screen.MAIN
        }
    }

    /** Loads the free-Premium onboarding. */
    fun loadFree() {
        viewModelScope.launch { enrollmentModel.refreshCommunityStatus() }
    }

    /**
     * Starts a web checkout for [plan] with the provider chosen in the checkout model, and polls it
     * until it is paid. Returns the order, whose payment page the caller opens; null when it failed.
     */
    suspend fun purchase(plan: PremiumPlan): WebOrder? {
        val checkout = checkoutModel
        return try {
            val order = deviceStore.createCheckout(plan.id, checkout.busy.value as String?, "vpnfree-premium://checkout")
            val info = WebOrder(order.orderId, order.claimSecret, plan.id, plan.amountDisplay, Instant.now(), order.payUrl, false, order.provider)
            pendingOrderStore.removeOrder(info)
            checkout.request.value = info
            checkout.setSignState(SignState.WAITING)
            checkout.setErrorMessage(null)
            checkout.startPolling()
            plansVisible = false
            screen = Screen.CHECKOUT
            info
        } catch (e: ApiException) {
            checkout.setErrorMessage(e.message)
            null
        }
    }

    /** Sets up this phone from a subscription of the signed-in account. */
    fun setUpFromAccount(subscriptionId: String?) {
        val token = enrollmentModel.sessionToken ?: return
        viewModelScope.launch {
            try {
                startAccountCheckout(deviceStore.createEnrollToken(token, subscriptionId))
            } catch (e: ApiException) {
                errorMessage = e.message
            }
        }
    }

    fun startAccountCheckout(communityToken: String) {
        account = AccountStep.ACCOUNT
        status = Status.Progress(EnrollStage.VERIFY)
        plansVisible = false
        freeVisible = false
        // Switched before the launch so the progress screen shows while enroll runs.
        screen = Screen.SETUP
        viewModelScope.launch { enroll(communityToken) }
    }

    /** @return true when a device certificate was installed. */
    suspend fun enroll(communityToken: String): Boolean {
        status = Status.Progress(EnrollStage.CERTIFICATE)
        return try {
            val rec = ConfigHelper.CERTIFICATE_RENEWAL.renewCertificate(licenseStore) { deviceStore.redeemCertificate(communityToken, it) }
            device = rec
            Analytics.event("enrolled", "result" to "ok")
            Analytics.installed = true
            // Launched separately so enroll returns without waiting for the refresh.
            viewModelScope.launch(Dispatchers.IO) { sessionManager.checkForUpdates(true) }
            accessCode.value = ""
            errorMessage = null
            status = Status.Progress(EnrollStage.READY)
            // Keeps READY visible briefly before Done replaces it.
            delay(250)
            status = Status.Done
            true
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (exception: Exception) {
            Analytics.event("enrolled", "result" to "failed")
            // Non-API failures have no code and so are reported at the certificate stage.
            val code = (exception as? ApiException)?.code
            status = Status.Failed(
                if (code in VERIFY_ERRORS) EnrollStage.VERIFY else EnrollStage.CERTIFICATE,
                errorMessageFor(exception),
            )
            false
        }
    }

    /** Enrolls after a purchase, then marks the pending checkout as used and links it. */
    suspend fun completePurchase(communityToken: String) {
        account = AccountStep.PURCHASE
        status = Status.Progress(EnrollStage.VERIFY)
        plansVisible = false
        screen = Screen.SETUP
        if (enroll(communityToken)) {
            val checkout = checkoutModel
            val info = checkout.currentRequest
            if (info != null) {
                // Saved again with used set to true, so the resume check in init skips this
                // checkout on the next launch.
                checkout.settings.removeOrder(
                    WebOrder(
                        info.orderId,
                        info.claimSecret,
                        info.plan,
                        info.amountDisplay,
                        info.createdAt,
                        info.payUrl,
                        true,
                        info.provider,
                    )
                )
                (checkout.providerOrPollJob as Job?)?.cancel()
                checkout.request.value = null
                val enrollment = enrollmentModel
                // Linking needs a session; without one the checkout is still marked used.
                if (enrollment.isSignedIn) {
                    enrollment.link(info.orderId, info.claimSecret)
                }
            }
        }
    }

    fun handleError(e: Exception, certificate: Certificate) {
        val apiError = e as? ApiException
        val code = apiError?.code
        val newStatus = when (code) {
            "credential_revoked" -> CertificateStatus.REVOKED
            "auth_failed" -> CertificateStatus.EXPIRED
            "subscription_inactive" -> CertificateStatus.EXPIRED
            else -> null
        }
        // Revoked or expired status is saved before the message check, so it persists even when
        // the message is suppressed.
        if (newStatus != null) {
            val updated = certificate.copy(status = newStatus, checkedAt = Instant.now())
            licenseStore.saveCredential(updated)
            device = updated
        }
        // Transient failures are only shown while a prompted renewal runs.
        if (apiError != null && apiError.isTransient() && !autoRenewing) return
        errorMessage = errorMessageFor(e)
    }

    fun hasInstalledCertificate(): Boolean =
        device?.let { Certificate.statusOf(it) } == CertificateStatus.INSTALLED

    /** Deletes this phone's certificate and its key; the purchase stays and can set the phone up again. */
    fun removeCertificate(): Certificate? {
        val certificate = device ?: return null
        runCatching { KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry(certificate.keyAlias) }
        licenseStore.clearCredential()
        licenseStore.preferences.prefs?.edit()?.putBoolean("user_removed", true)?.apply()
        device = null
        return certificate
    }

    /** The Stripe billing portal of [order] is being opened. */
    @JvmField val portalOpening = mutableStateOf(false)

    /** Opens the Stripe billing portal of [order] in the browser; [onError] gets the message when it cannot. */
    fun openBillingPortal(order: WebOrder, context: Context, onError: (String) -> Unit) {
        if (portalOpening.value) return
        portalOpening.value = true
        viewModelScope.launch {
            try {
                val url = deviceStore.openBillingPortal(order.orderId, order.claimSecret, "vpnfree-premium://checkout")
                if (!openUrl(context, url)) onError("No browser on this phone can open the billing page.")
            } catch (e: ApiException) {
                onError(errorMessageFor(e))
            } finally {
                portalOpening.value = false
            }
        }
    }

    fun submitAccessCode() {
        val code = accessCode.value.trim()
        // Blank or whitespace-only codes are ignored; the trimmed code is what gets enrolled.
        if (code.isEmpty()) return
        account = AccountStep.ACCESS_CODE
        status = Status.Progress(EnrollStage.VERIFY)
        screen = Screen.SETUP
        viewModelScope.launch { enroll(code) }
    }

    /** Renew with the stored renewal secret, no prompt. */
    fun renewSilently() {
        val certificate = device ?: return
        val secrets = licenseStore.preferences
        val secret = if (secrets.available) {
            (secrets.prefs as SharedPreferences).getString("renewal_secret", null)
        } else {
            null
        }
        if (secret == null) return
        if (renewing) return
        // Set before launching so a second call arriving meanwhile returns at the check above.
        renewing = true
        viewModelScope.launch {
            try {
                renewWith(secret, certificate, 0)
            } finally {
                // Cleared even when renewWith throws or the coroutine is cancelled.
                renewing = false
            }
        }
    }

    fun renewWithPrompt() {
        val cert = device ?: return
        val secrets = licenseStore.preferences
        val secret = if (secrets.available) {
            (secrets.prefs as SharedPreferences).getString("renewal_secret", null)
        } else {
            null
        }
        // A repeated tap during a renewal returns before the missing-secret message can show.
        if (autoRenewing) return
        if (secret == null) {
            errorMessage = "This phone could not store its renewal key safely, so it cannot renew by itself. Set it up again from a code or your community account."
            return
        }
        autoRenewing = true
        viewModelScope.launch {
            try {
                renewWith(secret, cert, 1)
            } finally {
                autoRenewing = false
            }
        }
    }

    /** Kind 0 checks the certificate's status (and renews when it expires soon), kind 1 renews it. */
    private suspend fun renewWith(secret: String, before: Certificate, kind: Int) {
        try {
            CertificateRenewalTask(this, secret, before, kind).invokeSuspend()
        } catch (e: Exception) {
            // Status changes are applied to the certificate held before the renewal.
            handleError(e, before)
        }
    }

    companion object {
        /** Failure codes that send the user back to the verify step. */
        val VERIFY_ERRORS: Set<String> = setOf(
            "token_unknown", "token_used", "token_expired",
            "subscription_inactive", "device_limit_reached", "device_churn_limit_reached", "auth_failed",
        )
        val MEDIUM_DATE: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        val LONG_DATE: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

        /** A date as the app shows it. */
        @JvmStatic
        fun formatDate(instant: Instant): String = MEDIUM_DATE.format(instant.atZone(ZoneId.systemDefault()))

        fun errorMessageFor(e: Exception): String {
            if (e is ApiException) {
                return e.message ?: "Something went wrong. Try again."
            }
            Log.w("FlowModel", "unexpected failure", e)
            return "Something went wrong on this phone. Try again."
        }
    }
}
