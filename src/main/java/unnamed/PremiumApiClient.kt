/*
 * Wraps a JSON-over-HTTPS backend for checkout, account, onboarding, plan and device-certificate
 * calls, turning each reply into the app's model types. Every public suspend method builds a path
 * and an optional JSON body, then passes them through request, which moves to Dispatchers.IO and
 * hands off to the inner HttpClient; sendEvents skips that hop and blocks its caller. HttpClient
 * makes one OkHttp call on a client built by pinnedClient. It throws ApiException for network
 * failures and for non-2xx replies (via toApiException), and otherwise returns the parsed body.
 * Order and renewal secrets travel in X-Claim-Secret or X-Renewal-Secret headers, and calls given
 * an auth token add a bearer header.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.util.Locale

class PremiumApiClient(context: Context) {
    /** The system property vpnfree.backend points the app at another backend (the stand-in, on this machine). */
    private val baseUrl = System.getProperty("vpnfree.backend") ?: "https://backend.example"
    /**
     * Keeps the application context rather than the one passed in, so the client does not hold a
     * shorter-lived context such as an Activity; HttpClient reads it when it first builds the
     * pinned OkHttp client.
     */
    private val appContext = context.applicationContext
    /**
     * Built lazily, so the pinned trust setup and the OkHttp client are created on the first
     * request rather than at construction, then shared by all later calls.
     */
    private val client by lazy { HttpClient() }

    /**
     * The optional provider and return URL are put into the body only when non-null. The order id,
     * claim secret and pay URL are required in the reply (getString throws JSONException if one is
     * missing), while the other fields fall back to empty or zero.
     */
    suspend fun createCheckout(plan: String, provider: String?, returnUrl: String?): PremiumOrder {
        val body = JSONObject().put("plan", plan)
        provider?.let { body.put("provider", it) }
        returnUrl?.let { body.put("return_url", it) }
        val json = request("POST", "v1/checkout", body)
        return PremiumOrder(
            json.getString("order_id"),
            json.getString("claim_secret"),
            json.getString("pay_url"),
            json.optString("provider"),
            json.optLong("amount_minor"),
            json.optString("currency"),
        )
    }

    /**
     * The order id is trimmed and lowercased before going into the path, so " AB12 " becomes ab12;
     * the claim secret goes in a header, not the URL. A redeem token that is empty or the text
     * null is reported as null.
     */
    suspend fun getCheckoutStatus(orderId: String, claimSecret: String): PremiumCheckoutStatus {
        val json = request(
            "GET",
            "v1/checkout/" + orderId.trim().lowercase(Locale.ROOT),
            headers = mapOf("X-Claim-Secret" to claimSecret.trim()),
        )
        return PremiumCheckoutStatus(
            json.optString("status"),
            json.optString("redeem_token").takeIf { it.isNotEmpty() && it != "null" },
        )
    }

    /**
     * The reply is ignored, so success means only that no exception was thrown. A null or blank
     * authToken sends no Authorization header.
     */
    suspend fun linkOrder(authToken: String?, orderId: String, claimSecret: String) {
        request(
            "POST",
            "v1/account/link",
            JSONObject().put("order_id", orderId.trim()),
            authToken,
            mapOf("X-Claim-Secret" to claimSecret.trim()),
        )
    }

    /**
     * Sent without an auth token; a reply lacking token throws JSONException rather than
     * ApiException.
     */
    suspend fun exchangeCodeForToken(code: String, codeVerifier: String): String =
        request(
            "POST",
            "v1/account/app-token",
            JSONObject()
                .put("code", code)
                .put("code_verifier", codeVerifier),
        ).getString("token")

    suspend fun getAccount(authToken: String): PremiumAccount {
        val json = request("GET", "v1/account", authToken = authToken)
        // subscription_id, current_period_end, credential_id and added_at are required in each
        // entry; one missing value throws JSONException and fails the whole account load.
        val subscriptions = JsonUtil.objects(json.optJSONArray("subscriptions")).map { sub ->
            PremiumSubscription(
                sub.getString("subscription_id"),
                sub.optString("plan"),
                sub.optString("source").takeIf { it.isNotEmpty() && it != "null" },
                sub.optString("status"),
                sub.optBoolean("entitled"),
                JsonUtil.parseInstant(sub.getString("current_period_end")),
                JsonUtil.objects(sub.optJSONArray("devices")).map { device ->
                    PremiumDevice(
                        device.getString("credential_id"),
                        device.optString("platform"),
                        device.optString("status"),
                        JsonUtil.parseInstant(device.getString("added_at")),
                    )
                },
                sub.optInt("devices_max"),
            )
        }
        // A saved theme only counts when look, scheme and a positive timestamp are all valid.
        val theme = json.optJSONObject("theme")?.let { themeJson ->
            ThemeLook.fromWire(themeJson.optString("look"))?.let { look ->
                ThemeScheme.fromWire(themeJson.optString("scheme"))?.let { scheme ->
                    themeJson.optLong("at", 0L).takeIf { it > 0L }?.let { at ->
                        val accent = themeJson.optString("accent").takeIf { it.isNotEmpty() && it != "null" }
                        // Accent is optional: an empty or null-text accent leaves it null without
                        // discarding the theme.
                        AccountTheme(look, scheme, accent, at)
                    }
                }
            }
        }
        // The has("theme") flag is true whenever the key is present, even if the theme above was
        // rejected and is null, so callers can tell a rejected saved theme from none at all.
        return PremiumAccount(
            json.optBoolean("signed_in"),
            subscriptions,
            theme,
            json.has("theme"),
            json.optString("signed_in_with").takeIf { it.isNotEmpty() && it != "null" },
            json.optString("forum_username").takeIf { it.isNotEmpty() && it != "null" },
            json.optBoolean("notifications_enabled"),
        )
    }

    /**
     * The order id goes into the body untrimmed and the claim secret into a trimmed header; a
     * reply without url throws JSONException.
     */
    suspend fun openBillingPortal(orderId: String, claimSecret: String, returnUrl: String): String =
        request(
            "POST",
            "v1/billing/stripe/portal",
            JSONObject().put("order_id", orderId).put("return_url", returnUrl),
            headers = mapOf("X-Claim-Secret" to claimSecret.trim()),
        ).getString("url")

    /**
     * The result is nullable, read from authorize_url through JsonUtil.readString.
     */
    suspend fun linkDiscord(authToken: String?): String? =
        JsonUtil.readString(request("POST", "v1/account/discord/link", authToken = authToken), "authorize_url")

    /**
     * Any failure (network, HTTP status or parse) maps to false, and so does a reply without
     * discord_login; this call sends no auth token.
     */
    suspend fun isDiscordLoginEnabled(): Boolean = runCatching {
        request("GET", "v1/account/onboarding").optBoolean("discord_login", false)
    }.getOrDefault(false)

    /**
     * org.json drops a key that is put with a null value, so a null subscriptionId sends an empty
     * object rather than an explicit null.
     */
    suspend fun createEnrollToken(authToken: String?, subscriptionId: String?): String {
        val body = JSONObject().put("subscription_id", subscriptionId)
        return request("POST", "v1/account/enroll-token", body, authToken).getString("redeem_token")
    }

    /**
     * Errors are swallowed: the call returns normally whether or not the server accepted the
     * logout.
     */
    suspend fun logout(authToken: String?) {
        runCatching { request("POST", "v1/account/logout", authToken = authToken) }
    }

    /**
     * Steps keep server order, and their missing fields default to empty or false. intro_url and
     * invite_url fall back to empty strings when absent or null, so the model never holds null
     * URLs.
     */
    suspend fun getOnboarding(authToken: String?): PremiumOnboarding {
        val json = request("GET", "v1/account/onboarding", authToken = authToken)
        val steps = JsonUtil.objects(json.optJSONArray("steps")).map { step ->
            OnboardingStep(
                step.optString("key"),
                step.optString("title"),
                step.optString("detail"),
                step.optBoolean("done"),
            )
        }
        return PremiumOnboarding(
            json.optBoolean("enabled"),
            json.optBoolean("signed_in"),
            steps,
            json.optBoolean("complete"),
            json.optBoolean("granted"),
            json.optInt("days"),
            JsonUtil.optNullableString(json, "intro_url") ?: "",
            JsonUtil.optNullableString(json, "invite_url") ?: "",
        )
    }

    /**
     * Each plan needs all five fields (the getX calls throw JSONException otherwise), while a
     * provider needs only a name. order_ttl_minutes defaults to 120 when absent.
     */
    suspend fun getPlans(): PremiumPlans {
        val json = request("GET", "v1/plans")
        val plans = JsonUtil.objects(json.optJSONArray("plans")).map { plan ->
            PremiumPlan(
                plan.getString("id"),
                plan.getLong("amount_minor"),
                plan.getString("amount_display"),
                plan.getString("currency"),
                plan.getInt("period_days"),
            )
        }
        val providers = JsonUtil.objects(json.optJSONArray("providers")).map { provider ->
            PaymentProvider(provider.getString("name"), provider.optString("anonymity"))
        }
        return PremiumPlans(plans, providers, json.optInt("order_ttl_minutes", 120))
    }

    /**
     * Always tags the request with platform android; the reply goes through the same ApiParser
     * step as renewCertificate.
     */
    suspend fun redeemCertificate(redeemToken: String, csrPem: String): PremiumCertificateResponse =
        ApiParser.parseCertificateResponse(
            request(
                "POST",
                "v1/cert/redeem",
                JSONObject()
                    .put("redeem_token", redeemToken)
                    .put("csr", csrPem)
                    .put("platform", "android"),
            )
        )

    /**
     * Authenticates with the renewal secret in the body instead of a redeem token.
     */
    suspend fun renewCertificate(csrPem: String, renewalSecret: String): PremiumCertificateResponse =
        ApiParser.parseCertificateResponse(
            request(
                "POST",
                "v1/cert/renew",
                JSONObject()
                    .put("csr", csrPem)
                    .put("renewal_secret", renewalSecret),
            )
        )

    suspend fun getCertificateStatus(renewalSecret: String): CertificateState {
        val state = request(
            "GET",
            "v1/cert/status",
            headers = mapOf("X-Renewal-Secret" to renewalSecret),
        ).optString("state").lowercase(Locale.ROOT)
        // The state is lowercased first, so ACTIVE and Active both match. A missing or
        // unrecognised state, including an empty string, becomes UNKNOWN.
        return when (state) {
            "active" -> CertificateState.ACTIVE
            "expired" -> CertificateState.EXPIRED
            "revoked" -> CertificateState.REVOKED
            else -> CertificateState.UNKNOWN
        }
    }

    /**
     * A null at is sent as 0, and getAccount discards any theme whose at is not positive, so such
     * a theme would not come back from a later account load.
     */
    suspend fun savePreferences(authToken: String, theme: AccountTheme) {
        val themeJson = JSONObject()
            .put("look", theme.look.wire)
            .put("scheme", theme.scheme.wire)
            .put("at", theme.at ?: 0L)
        if (theme.look == ThemeLook.NEW) themeJson.put("accent", "orange")
        request("POST", "v1/account/preferences", JSONObject().put("theme", themeJson), authToken)
    }

    suspend fun submitSurvey(authToken: String, answers: Map<String, *>): PremiumSurveyResult =
        ApiParser.parseSurveyResult(
            request(
                "POST",
                "v1/account/survey",
                JSONObject().put("answers", JsonUtil.toJsonObject(answers)),
                authToken,
            ),
            allowTestCode = false,
        )

    /**
     * Sends no body, so HttpClient posts an empty JSON object. Parsing passes allowTestCode true
     * here, unlike submitSurvey.
     */
    suspend fun verifyIntro(authToken: String): PremiumSurveyResult =
        ApiParser.parseSurveyResult(
            request("POST", "v1/account/onboarding/verify-intro", authToken = authToken),
            allowTestCode = true,
        )

    /** Account-level redeem of a code (a gift or grant), with the buyer's note. */
    suspend fun redeemCode(authToken: String, code: String, note: String?) {
        // A null note is dropped from the body by JSONObject.put, leaving only code.
        request("POST", "v1/account/redeem", JSONObject().put("code", code).put("note", note), authToken)
    }

    suspend fun notifyCommunity(authToken: String, message: CommunityMessage) {
        // Only the message text is sent, and nothing is returned.
        request("POST", "v1/account/community/notify", JSONObject().put("text", message.text), authToken)
    }

    /** Blocking: called on Analytics' own thread. */
    fun sendEvents(events: JSONObject) {
        // Calls HttpClient directly, with no dispatcher switch and no auth token, so it blocks the
        // calling thread for the full round trip and throws ApiException on failure.
        client.request("POST", "v1/events", events, null, emptyMap())
    }

    internal suspend fun request(
        method: String,
        path: String,
        body: JSONObject? = null,
        authToken: String? = null,
        headers: Map<String, String> = emptyMap(),
    ): JSONObject = withContext(Dispatchers.IO) {
        // Moves the blocking OkHttp call onto Dispatchers.IO so suspend callers can run from the
        // main thread; every suspend method above goes through here.
        client.request(method, path, body, authToken, headers)
    }

    companion object {
        /**
         * Builds the user-facing error. The error.code field in a JSON body picks a fixed message,
         * and error.message is kept separately as serverMessage. A non-JSON or empty body yields
         * no server code, so the code falls back to http_ plus the status: a bare 502 becomes
         * http_502 with the trouble message.
         */
        fun toApiException(code: Int, body: String, httpCode: String?): ApiException {
            val apiError = runCatching { JSONObject(body).optJSONObject("error") }.getOrNull()
            val serverCode = apiError?.optString("code").orEmpty()
            val serverMessage = apiError?.let { JsonUtil.optNullableString(it, "message") }
            // Retry-After is read only as a whole number of seconds; the HTTP-date form or any
            // other text gives null and the generic one-minute wording.
            val retry = httpCode?.toLongOrNull()
            val message = when (serverCode) {
                "not_found" -> "Harbor Plus could not find that. Check what you entered."
                "token_expired" -> "That access code has expired. They are good for 24 hours; get a new one from your purchase page."
                "token_used" -> "That access code has already been used. Each code sets up one device. If this phone lost its certificate, get a fresh code."
                "token_unknown" -> "That access code is not one of ours. Check it against your purchase page; it is easy to miss a character."
                "provider_disabled" -> "Payments are switched off right now. Try again later."
                "already_linked" -> "That purchase already belongs to another community account."
                "forbidden" -> "This community account is disabled."
                "auth_required", "unauthorized" -> "Your community sign-in has ended. Sign in again."
                "subscription_inactive" -> "Your subscription is not active right now, so no new certificate can be issued."
                "device_limit_reached" -> "This subscription already has the most devices it can hold. Remove one in Account, then try again."
                "device_churn_limit_reached" -> "Too many devices were added to this subscription this month. It frees up again within 30 days."
                "auth_failed" -> "This phone could not prove which certificate it holds. Set it up again with a fresh code."
                "invalid_csr" -> "This phone built a certificate request the server would not accept. That is a bug in the app, not something you did. Please report it."
                "credential_revoked" -> "This phone's access was withdrawn. If your subscription is still active, set it up again from Account."
                "rate_limited" -> {
                    // Worked cases: 1 or less gives a moment, 45 gives 45 seconds, 90 gives a
                    // minute, and 150 gives 2 minutes because the division truncates.
                    if (retry != null) {
                        val wait = retry
                        "Too many attempts. Wait " + when {
                            wait <= 1 -> "a moment"
                            wait < 60 -> "$wait seconds"
                            wait < 120 -> "a minute"
                            else -> "${wait / 60} minutes"
                        } + " and try again."
                    } else {
                        "Too many attempts. Wait a minute and try again."
                    }
                }
                "sso_rejected", "sso_replayed" -> "That sign-in could not be completed. Start it again."
                "internal" -> "Harbor Plus had a problem. Try once more; if it happens again, please report it."
                else -> when {
                    // This status-based fallback applies only when the server code is empty or
                    // unlisted: 500 and above reads as a server problem, and everything else as a
                    // refusal.
                    code >= 500 -> "Harbor Plus is having trouble right now. Try again shortly."
                    else -> "Harbor Plus refused the request. Please try again."
                }
            }
            return ApiException(
                serverCode.ifEmpty { "http_$code" },
                code,
                message,
                serverMessage = serverMessage,
            )
        }

        /**
         * Shared content type for every POST body built in HttpClient.
         */
        val JSON_MEDIA_TYPE = JsonUtil.mediaType("application/json; charset=utf-8")

        /** The app's HTTP client: it trusts only the CAs pinned in res/raw. */
        @JvmStatic
        fun pinnedClient(context: Context): OkHttpClient {
            // The same trust manager goes to both the SSL context and sslSocketFactory, because
            // OkHttp also uses it to check and clean certificate chains.
            val trustManager = PinnedTrustHelper.createTrustManager(context)
            return OkHttpClient.Builder()
                .sslSocketFactory(PinnedTrustHelper.createSslContext(context, trustManager).socketFactory, trustManager)
                .build()
        }
    }

    private inner class HttpClient {
        /**
         * Created once per HttpClient, which is itself created once per PremiumApiClient through
         * the lazy client field.
         */
        private val http = pinnedClient(appContext)

        fun request(
            method: String,
            path: String,
            body: JSONObject?,
            authToken: String?,
            headers: Map<String, String>,
        ): JSONObject {
            val builder = Request.Builder()
                .url("$baseUrl/${path.removePrefix("/")}")
                .header("Accept", "application/json")
                .header("Pragma", "no-cache")
                .cacheControl(CacheControl.FORCE_NETWORK)

            headers.forEach { (name, value) -> builder.header(name, value) }
            // Set after the caller headers, so a bearer token replaces any Authorization entry in
            // headers. A null or blank token sends none, and the token is trimmed.
            authToken?.takeIf { it.isNotBlank() }?.let { builder.header("Authorization", "Bearer ${it.trim()}") }

            // Every POST carries a JSON body, an empty object when none was given; other methods
            // send no body, which OkHttp requires for GET.
            val requestBody = if (method == "POST") {
                (body ?: JSONObject()).toString().toRequestBody(PremiumApiClient.JSON_MEDIA_TYPE)
            } else {
                null
            }
            builder.method(method, requestBody)

            val call = http.newCall(builder.build())
            // No answer at all (offline, DNS, TLS) is an ApiException too, with status 0, so that
            // callers catching ApiException see it and treat it as transient.
            val executed = try { call.execute() } catch (e: IOException) {
                throw ApiException("network", 0, "Harbor Plus could not be reached. Check the connection and try again.")
            }
            // use closes the response on every path. The body is read before the status check so
            // that error replies can be parsed for their code.
            executed.use { response ->
                val rawBody = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    throw toApiException(response.code, rawBody, response.header("Retry-After"))
                }
                // An empty successful body becomes an empty object; a non-JSON body throws
                // JSONException, not ApiException.
                return if (rawBody.isEmpty()) JSONObject() else JSONObject(rawBody)
            }
        }
    }
}
