package unnamed

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.KeyStore
import java.time.Duration
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class FlowViewModel(application: Application) : BaseFlowViewModel(application) {
    private val deviceStore = PremiumApiClient(application)
    private val licenseStore = PaymentStore(application)
    private val prefs = application.getSharedPreferences("flow", MODE_PRIVATE)

    /**
     * Pending checkouts live in their own store so they load and save apart from the installed
     * certificate.
     */
    private val pendingOrderStore = PaymentStore(application, 1)

    /** The certificate enrollment wizard. */
    val enrollmentModel = DiscordAccountViewModel(deviceStore, PaymentStore(application, 2), viewModelScope)

    private val deviceManager = DeviceManager(application).also { manager ->
        manager.onChange = { renewSilently() }
        enrollmentModel.fallbackSecretKey = { manager.secretKey() }
        viewModelScope.launch { enrollmentModel.resume() }
    }

    /**
     * Every new instance replaces the shared UpdateManager.instance.
     */
    val sessionManager = UpdateManager(application, viewModelScope).also { UpdateManager.instance = it }

    /** The purchase wizard. Shares the API client but keeps its own store. */
    val checkoutModel = DiscordAccountViewModel(deviceStore, pendingOrderStore, viewModelScope) { screen = Screen.MAIN }

    var screen by mutableStateOf(Screen.WELCOME)
    var tab by mutableStateOf(Tab.BROWSE); private set
    var status by mutableStateOf<Status>(Status.None)

    private var account by mutableStateOf(AccountStep.PURCHASE)

    var plansVisible by mutableStateOf(false)
    var freeVisible by mutableStateOf(false)

    /** What the access-code login step holds. */
    var accessCode by mutableStateOf(""); private set
    var device by mutableStateOf<Certificate?>(null)

    /** A renewal started with [renewWithPrompt] is in flight. */
    var autoRenewing by mutableStateOf(false); private set

    /** A free-text "couldn't complete" message. Null means no visible error. */
    var errorMessage by mutableStateOf<String?>(null)

    /** A renewal started with [renewSilently] is in flight. */
    var renewing by mutableStateOf(false); private set

    init {
        enrollmentModel.onSignedOut = { screen = Screen.MAIN }

        // Drop a stored certificate whose key is no longer in the Android keystore.
        var certificate = licenseStore.load()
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
            val ci = pendingOrderStore.loadCommunityInfo()
            // Fresh means not yet used and at most 48 whole hours old; toHours truncates, so an
            // entry 48 h 59 m old still counts and one 49 h old does not.
            val fresh = ci != null && !ci.used && Duration.between(ci.createdAt, Instant.now()).toHours() <= 48
            if (ci != null && fresh) {
                // Resume a pending checkout that is still fresh.
                checkoutModel.communityInfo = ci
                checkoutModel.screen = SignInState.WAITING
                checkoutModel.hasDiscordSession = null
                checkoutModel.startOAuth()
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
            val rec = CertificateInstaller.install(licenseStore) { deviceStore.enroll(communityToken) }
            device = rec
            Telemetry.event("enrolled", "result" to "ok")
            Telemetry.enrolled = true
            // Launched separately so enroll returns without waiting for the refresh.
            viewModelScope.launch(Dispatchers.IO) { sessionManager.refresh(true) }
            accessCode = ""
            errorMessage = null
            status = Status.Progress(EnrollStage.READY)
            // Keeps READY visible briefly before Done replaces it.
            delay(250)
            status = Status.Done
            true
        } catch (exception: Exception) {
            Telemetry.event("enrolled", "result" to "failed")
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
            val info = checkout.communityInfo
            if (info != null) {
                // Saved again with used set to true, so the resume check in init skips this
                // checkout on the next launch.
                checkout.store.saveCommunityInfo(
                    CommunityInfo(
                        info.id,
                        info.token,
                        info.name,
                        info.detail,
                        info.createdAt,
                        info.note,
                        true,
                        info.source,
                    )
                )
                checkout.job?.cancel()
                checkout.communityInfo = null
                val enrollment = enrollmentModel
                // Linking needs a session; without one the checkout is still marked used.
                if (enrollment.hasSession()) {
                    enrollment.link(info.id, info.token)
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
            val updated = certificate.copy(status = newStatus, statusAt = Instant.now())
            licenseStore.save(updated)
            device = updated
        }
        // Transient failures are only shown while a prompted renewal runs.
        if (apiError != null && apiError.isTransient() && !autoRenewing) return
        errorMessage = errorMessageFor(e)
    }

    fun hasInstalledCertificate(): Boolean =
        device?.let { Certificate.statusOf(it) } == CertificateStatus.INSTALLED

    fun submitAccessCode() {
        val code = accessCode.trim()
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
        val secrets = licenseStore.secrets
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
                renewWith(secret, certificate)
            } finally {
                // Cleared even when renewWith throws or the coroutine is cancelled.
                renewing = false
            }
        }
    }

    fun renewWithPrompt() {
        val cert = device ?: return
        val secrets = licenseStore.secrets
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
                renewWith(secret, cert)
            } finally {
                autoRenewing = false
            }
        }
    }

    private suspend fun renewWith(secret: String, before: Certificate) {
        try {
            val newCert = deviceStore.renew(before, secret)
            licenseStore.save(newCert)
            device = newCert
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

        fun errorMessageFor(e: Exception): String {
            if (e is ApiException) {
                return e.message ?: "Something went wrong. Try again."
            }
            Log.w("FlowModel", "unexpected failure", e)
            return "Something went wrong on this phone. Try again."
        }
    }
}
