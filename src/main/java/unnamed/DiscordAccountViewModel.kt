/*
 * Backs the Premium account and checkout screens with observable Compose state, in one of two
 * roles chosen by the constructor: the account role holds a session token, the account and the
 * community status, and the checkout role reuses the same slots for plan loading, the web order
 * and its sign state. Sign-in builds a PKCE login address and keeps the verifier and provider
 * name. completeSignIn then trades the returned code for a token, saves it under SESSION_KEY and
 * loads the account through fetchAccount. Calls that need a token return early without one. Server
 * errors land in errorMessage, and fetchAccount and refreshCommunityStatus clear the session on
 * 403, and fetchAccount also on 401.
 */
package unnamed

import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DiscordAccountViewModel {
    val api: PremiumApiClient
    val settings: PaymentStore
    val scope: CoroutineScope
    /**
     * Account role: the session token string. Checkout role: the PlansState of the plans list.
     */
    val session: MutableState<Any?>
    /**
     * Account role: the loaded PremiumAccount. Checkout role: the plan picked through
     * selectedPlan.
     */
    val account: MutableState<Any?>
    /**
     * True while fetchAccount runs; setBusy(false) in its finally resets it even on an early
     * return.
     */
    val busy: MutableState<Any?>
    val loading: MutableState<Any?>
    val errorMessage: MutableState<Any?>
    /**
     * Account role: the Boolean from isDiscordLoginEnabled, set in resume. Checkout role: the
     * WebOrder that currentRequest reads and polling checks.
     */
    val request: MutableState<Any?>

    // Holds the login provider name, or the running status poll job.
    @JvmField var providerOrPollJob: Any? = null
    /**
     * Account role: the onboarding status from getOnboarding, nulled by clearSession. Checkout
     * role: the SignState that setSignState writes.
     */
    val community: MutableState<Any?>
    var onSignedIn: SessionHandler? = null

    // Holds the PKCE code verifier, or the checkout error message state.
    @JvmField var codeVerifier: Any? = null
    var onAccountChanged: Any? = null

    /** Called after [signOut] has cleared the session. */
    var onSignedOut: (() -> Unit)? = null

    /** A secret the device can offer when the store holds none; nothing reads it yet. */
    var fallbackSecretKey: (() -> String?)? = null

    constructor(api: PremiumApiClient, settings: PaymentStore, scope: CoroutineScope) {
        this.api = api
        this.settings = settings
        this.scope = scope
        val storage = settings.preferences
        // The stored token is read only when the preference storage reports itself available;
        // otherwise the model starts signed out.
        session = mutableStateOf(if (storage.available) (storage.prefs as SharedPreferences).getString(SESSION_KEY, null) else null)
        account = mutableStateOf(null)
        busy = mutableStateOf(false)
        loading = mutableStateOf(false)
        errorMessage = mutableStateOf(null)
        request = mutableStateOf(false)
        // A provider name is present from the start, so completeSignIn can cast this field to
        // String even when no login address was built in this instance.
        providerOrPollJob = "forum"
        community = mutableStateOf(null)
    }

    // Checkout setup: the same slots track load state, payment request and sign state.
    constructor(api: PremiumApiClient, settings: PaymentStore, scope: CoroutineScope, onSignedIn: SessionHandler) {
        this.api = api
        this.settings = settings
        this.scope = scope
        this.onSignedIn = onSignedIn
        // Starting as PlansLoading means the first startLoadingAccount call always loads, since
        // only PlansLoaded skips the load.
        session = mutableStateOf(PlansLoading)
        account = mutableStateOf(null)
        busy = mutableStateOf(null)
        loading = mutableStateOf(false)
        errorMessage = mutableStateOf(null)
        request = mutableStateOf(null)
        community = mutableStateOf(SignState.WAITING)
        // pollStatus casts this field to a MutableState and writes the checkout error into it.
        codeVerifier = mutableStateOf(null)
        onAccountChanged = mutableStateOf(false)
    }

    val currentRequest: WebOrder? get() = request.value as WebOrder?
    val isAccountLoading: Boolean get() = loading.value as Boolean
    val accountStatus: PremiumAccount? get() = account.value as PremiumAccount?
    val sessionToken: String? get() = session.value as String?
    val signState: SignState? get() = community.value as SignState?

    /** Checkout role: the plan picked on the plans screen (the account slot, free in this role). */
    var selectedPlan: PremiumPlan?
        get() = account.value as PremiumPlan?
        set(value) { account.value = value }

    /** Checkout role: starts the web checkout of a plan (FlowViewModel.purchase sets itself here). */
    var startPurchase: (suspend (PremiumPlan) -> WebOrder?)? = null
    /**
     * Account role only: true while a token is held in the session slot.
     */
    val isSignedIn: Boolean get() = sessionToken != null

    fun createDiscordLoginUri(): Uri {
        setErrorMessage(null)
        setLoading(true)
        providerOrPollJob = "discord"
        Analytics.trackLogin("discord", "start")
        // 48 random bytes encode to a 64-character base64url verifier, because 48 × 4 / 3 = 64 and
        // no padding is added.
        val random = ByteArray(48)
        SecureRandom().nextBytes(random)
        val verifier = Base64.encodeToString(random, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // The verifier is kept so the caller can send it back to completeSignIn along with the
        // code.
        codeVerifier = verifier
        // PKCE: the challenge is the SHA-256 of the verifier.
        val challenge = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.UTF_8)), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return Uri.parse("https://api.acme.example".trimEnd('/') + "/v1/account/discord/login").buildUpon()
            .appendQueryParameter("client", "app").appendQueryParameter("code_challenge", challenge).build()
    }

    fun createForumLoginUri(): Uri {
        setErrorMessage(null)
        setLoading(true)
        providerOrPollJob = "forum"
        Analytics.trackLogin("forum", "start")
        val random = ByteArray(48)
        SecureRandom().nextBytes(random)
        val verifier = Base64.encodeToString(random, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        codeVerifier = verifier
        val challenge = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.UTF_8)), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // Same steps as the Discord variant. Only the provider name recorded for analytics and the
        // login path differ.
        return Uri.parse("https://api.acme.example".trimEnd('/') + "/v1/account/login").buildUpon()
            .appendQueryParameter("client", "app").appendQueryParameter("code_challenge", challenge).build()
    }

    /** The first load: whether Discord sign-in is offered, the free-Premium status, and the account when signed in. */
    suspend fun resume() {
        // Stores a Boolean in the request slot, which in the account role is the flag for whether
        // Discord sign-in is offered.
        request.value = api.isDiscordLoginEnabled()
        refreshCommunityStatus()
        // Checked after refreshCommunityStatus, which may already have cleared an ended session,
        // so no account fetch is made for it.
        if (isSignedIn) fetchAccount()
    }

    /** Exchanges the code of a finished sign-in for a session, then loads the account. */
    fun completeSignIn(code: String, verifier: String) {
        scope.launch {
            // The provider is read when the coroutine starts, so the analytics result goes to the
            // provider of the latest login address.
            val provider = providerOrPollJob as String
            try {
                val token = api.exchangeCodeForToken(code, verifier)
                // The token is persisted before the state changes, so a later start of the model
                // reads it back in the constructor.
                settings.preferences.putString(SESSION_KEY, token)
                session.value = token
                setLoading(false)
                Analytics.trackLogin(provider, "ok")
                fetchAccount()
            } catch (error: ApiException) {
                setLoading(false)
                setErrorMessage(error.message)
                Analytics.trackLogin(provider, "failed")
            }
        }
    }

    fun refreshAccount() {
        scope.launch { fetchAccount() }
    }

    /** Links a web purchase (its order id and claim secret) to the signed-in account. */
    suspend fun link(orderId: String, claimSecret: String) {
        // Without a session the order stays unlinked and no error is shown.
        val token = sessionToken ?: return
        try {
            api.linkOrder(token, orderId, claimSecret)
            fetchAccount()
        } catch (error: ApiException) {
            setErrorMessage(error.message)
        }
    }

    /** Ends the session on the server (a failure there does not stop it) and here. */
    fun signOut() {
        val token = sessionToken ?: return
        scope.launch {
            api.logout(token)
            clearSession()
            onSignedOut?.invoke()
        }
    }

    /**
     * Runs a single poll without storing its Job, so the job kept by startPolling is neither
     * replaced nor cancelled.
     */
    fun refreshStatus() {
        val info = currentRequest ?: return
        scope.launch { pollStatus(info) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun pollStatus(request: WebOrder) {
        val error = codeVerifier as MutableState<Any?>
        // Once a ready status has moved the state to CLAIMING, later polls stop here, so the
        // redeem token is handed to signIn only once.
        if (signState == SignState.CLAIMING) return
        try {
            val status = api.getCheckoutStatus(request.orderId, request.claimSecret)
            // A successful status call clears any earlier checkout error.
            error.value = null
            val token = status.redeemToken
            // Expired and refunded are final: the state is set and the stored poll job is
            // cancelled. A ready status with no redeem token changes nothing, and unknown statuses
            // count as pending.
            when (status.status) {
                "expired" -> {
                    setSignState(SignState.EXPIRED)
                    (providerOrPollJob as Job?)?.cancel(null)
                }
                "refunded" -> {
                    setSignState(SignState.REFUNDED)
                    (providerOrPollJob as Job?)?.cancel(null)
                }
                "pending" -> setSignState(SignState.PENDING)
                "ready" -> if (token != null) {
                    Analytics.trackCheckout(request.provider, "paid")
                    setSignState(SignState.CLAIMING)
                    (providerOrPollJob as Job?)?.cancel(null)
                    (onSignedIn as SessionHandler).signIn(token)
                }
                else -> setSignState(SignState.PENDING)
            }
        } catch (error2: ApiException) {
            // Silent errors leave the error state untouched, so a passing network hiccup does not
            // replace the message on screen.
            if (!error2.isSilent) error.value = error2.message
        }
    }

    suspend fun deleteAccount(): Boolean {
        val token = sessionToken ?: return false
        try {
            api.request("POST", "v1/account/delete", authToken = token)
            // The session is cleared before the notice is set, so the notice stays in errorMessage
            // after sign-out.
            clearSession()
            setErrorMessage("Your Acme account was deleted. Premium keeps working on this phone until it runs out.")
        } catch (error: ApiException) {
            setErrorMessage(error.message)
            return false
        }
        return true
    }

    suspend fun getLoginUrl(): Result<Uri> {
        val currentToken = sessionToken ?: return Result.failure(IllegalStateException("Sign in first."))
        return try {
            val parsed = Uri.parse(api.linkDiscord(currentToken))
            // Only an https address is returned; any other scheme, or a string with none, becomes
            // a failure with a message for the user.
            if (parsed.scheme == "https") Result.success(parsed)
            else Result.failure(IllegalStateException("Discord did not give us a usable address. Try again."))
        } catch (error: ApiException) {
            Result.failure(IllegalStateException(error.assistantText))
        }
    }

    fun clearSession() {
        // Writes null under the session key so the next constructor starts signed out, then
        // empties the token, account and community slots.
        settings.preferences.putString(SESSION_KEY, null)
        session.value = null
        account.value = null
        community.value = null
    }

    suspend fun redeemCode(code: String, note: String?): Boolean {
        val token = sessionToken ?: return false
        try {
            api.redeemCode(token, code, note)
            fetchAccount()
        } catch (error: ApiException) {
            setErrorMessage(error.message)
            return false
        }
        return true
    }

    suspend fun refreshCommunityStatus() {
        // The status is fetched even without a token. Only a held token that the server reports as
        // signed out ends the session.
        val token = sessionToken
        try {
            val status = api.getOnboarding(token)
            if (token != null && !status.signedIn) {
                clearSession()
                setErrorMessage("Your community sign-in ended. Sign in again to carry on.")
            }
            // Assigned after clearSession, which nulls this slot, so the fresh status is kept.
            community.value = status
        } catch (error: ApiException) {
            if (error.statusCode == 403) {
                clearSession()
                setErrorMessage("This community account is disabled.")
            }
            community.value = null
        }
    }

    fun startLoadingAccount(force: Boolean) {
        // Loaded plans are kept unless forced. A load in progress does not block a second one.
        if ((session.value as PlansState?) is PlansLoaded && !force) return
        session.value = PlansLoading
        scope.launch {
            // An error with no message becomes an empty PlansError text.
            session.value = try { PlansLoaded(api.getPlans()) } catch (e: ApiException) { PlansError(e.message.orEmpty()) }
        }
    }

    fun notifyCommunity(message: CommunityMessage) {
        val token = sessionToken ?: return
        val user = accountStatus
        // Sends only once the account is loaded and has notifications on. The launch is
        // fire-and-forget, and its result is not read.
        if (user != null && user.notificationsEnabled) {
            scope.launch { api.notifyCommunity(token, message) }
        }
    }

    suspend fun fetchAccount() {
        val token = sessionToken
        // With no session, any account still shown is dropped.
        if (token == null) { account.value = null; return }
        setBusy(true)
        try {
            val status = api.getAccount(token)
            if (!status.signedIn) {
                clearSession()
                setErrorMessage("Your community sign-in ended. Sign in again to see your devices.")
                return
            }
            // Listeners are told only after the slot holds the new account.
            account.value = status
            (onAccountChanged as AccountListener?)?.onAccount(status)
        } catch (error: ApiException) {
            when (error.statusCode) {
                // 403 and 401 end the session. Other errors keep the session and the old account,
                // and only show the message.
                403 -> { clearSession(); setErrorMessage("This community account is disabled.") }
                401 -> { clearSession(); setErrorMessage(error.message) }
                else -> { setErrorMessage(error.message) }
            }
        } finally { setBusy(false) }
    }

    suspend fun removeDevice(installation: PremiumDevice): Boolean {
        val token = sessionToken ?: return false
        try {
            // The device path is built from the credential id, for example
            // v1/account/devices/abc/remove for id abc.
            api.request("POST", "v1/account/devices/" + installation.credentialId + "/remove", authToken = token)
            fetchAccount()
        } catch (error: ApiException) {
            setErrorMessage(error.message)
            return false
        }
        return true
    }

    fun setBusy(value: Boolean) {
        busy.value = value
    }

    fun setErrorMessage(message: String?) {
        errorMessage.value = message
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setSignState(state: SignState) {
        community.value = state
    }

    fun startPolling() {
        (providerOrPollJob as Job?)?.cancel(null)
        // The earlier job is cancelled even when there is no order to poll, and the field then
        // keeps that cancelled Job.
        val info = currentRequest ?: return
        // Keeps the Job so a later startPolling or a final status in pollStatus can cancel it.
        providerOrPollJob = scope.launch { pollStatus(info) }
    }

    suspend fun submitReport(answers: LinkedHashMap<String, Any>): CommunityResult {
        val token = sessionToken ?: return CommunityResult(false, false, "Sign in first.")
        return try {
            val response = api.submitSurvey(token, answers)
            refreshCommunityStatus()
            if (response.rewarded) fetchAccount()
            // A server message wins. Otherwise a reward with days gives, for days = 7, "Thank you.
            // 7 days added.", and other cases give "Thank you.".
            val message = response.message
                ?: if (response.rewarded) response.days?.let { "Thank you. $it days added." } ?: "Thank you." else "Thank you."
            // Success is true whenever the call returns, even when nothing was rewarded.
            CommunityResult(true, response.rewarded, message)
        } catch (error: ApiException) { CommunityResult(false, false, error.assistantText) }
    }

    suspend fun checkLookupStatus(): CommunityResult {
        val token = sessionToken ?: return CommunityResult(false, false, "Sign in first.")
        return try {
            val response = api.verifyIntro(token)
            refreshCommunityStatus()
            if (response.rewarded) fetchAccount()
            // Here success comes from the server response, not from the call having returned.
            val message = response.message ?: if (response.success) "Found it." else "Not found yet. Try again in a minute."
            CommunityResult(response.success, response.rewarded, message)
        } catch (error: ApiException) { CommunityResult(false, false, error.assistantText) }
    }

    companion object {
        private const val SESSION_KEY = "account_session"
    }
}
