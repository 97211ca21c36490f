// Stand-in for the app's backend (https://backend.example) and its browser sign-in pages (https://api.acme.example): an HTTPS server on 127.0.0.1 that keeps orders, accounts, subscriptions and certificates in memory and signs the app's CSRs with the test CA in stubs/host/backend-ca.pem.
package free.vpn.premium.host

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.ExtendedKeyUsage
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.asn1.x509.KeyPurposeId
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils
import org.bouncycastle.openssl.PEMParser
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter
import org.bouncycastle.openssl.jcajce.JcaPEMWriter
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.pkcs.PKCS10CertificationRequest
import org.json.JSONArray
import org.json.JSONObject
import java.io.Closeable
import java.io.File
import java.io.StringReader
import java.io.StringWriter
import java.math.BigInteger
import java.net.InetAddress
import java.net.URI
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

data class Plan(val id: String, val amountMinor: Long, val amountDisplay: String, val currency: String, val periodDays: Int)

data class BillingProvider(val name: String, val anonymity: String)

class Account(val id: String, val signedInWith: String, val username: String) {
    var disabled = false
    var deleted = false
    var theme: JSONObject? = null
    var notificationsEnabled = true
    var discordLinked = false
    /** The user posted an introduction in the forum (a test's own call: [StandInBackend.postIntroduction]). */
    var introPosted = false
    var introVerified = false
    var surveySubmitted = false
    var rewarded = false
    /** Account loads answered without a theme, and theme saves received. */
    var themelessLoads = 0
    var themeSaves = 0
}

/** [source]: "grant", "code" (an access code), or the payment provider of an order. */
class Subscription(val id: String, var accountId: String?, val plan: String, val source: String, var periodEnd: Instant) {
    val devicesMax = 5
    var refunded = false
    fun status(now: Instant) = when {
        refunded -> "refunded"
        periodEnd <= now -> "expired"
        else -> "active"
    }
    fun entitled(now: Instant) = status(now) == "active"
}

class Order(
    val id: String, val claimSecret: String, val plan: Plan, val provider: String, val returnUrl: String?, val createdAt: Instant,
) {
    /** pending, ready (paid), expired or refunded. */
    var status = "pending"
    var redeemToken: String? = null
    var subscriptionId: String? = null
}

/** A code that POST v1/cert/redeem takes: an access code, an order's redeem token, or an account's enroll token. */
class RedeemToken(val value: String, val kind: String, val subscriptionId: String, val expiresAt: Instant) {
    var used = false
}

/** A certificate the stand-in signed. [state]: active, revoked, expired, replaced (renewed) or removed (from the account). */
class IssuedCertificate(
    val credentialId: String, val subscriptionId: String, val platform: String, val subject: String,
    val addedAt: Instant, val notAfter: Instant, val chain: List<String>, val renewalSecret: String,
) {
    var state = "active"
    fun state(now: Instant) = if (state == "active" && notAfter <= now) "expired" else state
}

/** A code for POST v1/account/redeem: grants [plan] to the account that redeems it. */
class AccountCode(val code: String, val plan: String) {
    var redeemedBy: String? = null
    var note: String? = null
}

data class AnalyticsEvent(val install: String, val name: String, val params: Map<String, String>, val premium: Boolean, val at: Long)

data class CommunityNotification(val accountId: String, val text: String)

data class SurveySubmission(val accountId: String, val answers: JSONObject)

class PublishedUpdate(
    val versionCode: Long, val minVersionCode: Long, val version: String, val notes: String,
    val url: String, val sha256: String, val apk: ByteArray,
)

/** A refusal, rendered as `{"error":{"code","message"}}`. */
class ApiError(val status: Int, val code: String, message: String, val retryAfterSeconds: Long? = null) : Exception(message)

class StandInBackend(private val caPemPath: String = "stubs/host/backend-ca.pem") : Closeable {
    companion object {
        /** The versionCode of the app in this build (its manifest). */
        const val CURRENT_VERSION_CODE = 9L

        /** The setting that points the app at a backend (read by PremiumApiClient). */
        const val BACKEND_PROPERTY = "vpnfree.backend"

        /** Starts a stand-in with an empty device keystore and points the app at it; [close] points it back. */
        fun startForApp(): StandInBackend {
            FakeAndroidKeyStore.install()
            FakeAndroidKeyStore.clear()
            return StandInBackend().start().also { System.setProperty(BACKEND_PROPERTY, it.baseUrl) }
        }
    }

    private val lock = Any()
    private val random = SecureRandom()
    private val server = MockWebServer()
    private lateinit var caCert: X509Certificate
    private lateinit var caKey: PrivateKey

    /** Used for every time-based rule (token expiry, order lifetime, subscription and certificate ends). */
    @Volatile var clock: Clock = Clock.systemUTC()
    /** Lifetime of the certificates signed from now on. */
    @Volatile var certificateLifetime: Duration = Duration.ofDays(90)
    @Volatile var discordLoginEnabled = true
    val orderTtlMinutes = 120
    val rewardDays = 30

    val plans = listOf(
        Plan("premium_monthly", 499, "$4.99", "USD", 30),
        Plan("premium_yearly", 3999, "$39.99", "USD", 365),
    )
    val providers = listOf(BillingProvider("stripe", "low"), BillingProvider("crypto", "high"))

    private val accountMap = LinkedHashMap<String, Account>()
    private val sessionMap = LinkedHashMap<String, String>()
    private val signIns = HashMap<String, SignIn>()
    private val subscriptionMap = LinkedHashMap<String, Subscription>()
    private val orderMap = LinkedHashMap<String, Order>()
    private val tokenMap = LinkedHashMap<String, RedeemToken>()
    private val certificateMap = LinkedHashMap<String, IssuedCertificate>()
    private val accountCodes = LinkedHashMap<String, AccountCode>()
    private val eventList = ArrayList<AnalyticsEvent>()
    private val notificationList = ArrayList<CommunityNotification>()
    private val surveyList = ArrayList<SurveySubmission>()
    private val deletedList = ArrayList<String>()
    private val removedList = ArrayList<String>()
    private val failures = HashMap<String, ArrayDeque<ApiError>>()
    @Volatile private var update: PublishedUpdate? = null
    private var counter = 0

    private class SignIn(val code: String, val challenge: String, val accountId: String, val at: Instant) {
        var used = false
    }

    // ---- Test-facing API ----

    /** Set once started: MockWebServer's port getter waits on the lock that its shutdown holds while requests finish. */
    var baseUrl = ""
        private set
    val caCertificate: X509Certificate get() = caCert

    fun start(): StandInBackend {
        loadCa()
        server.useHttps(serverSslContext().socketFactory, false)
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "https://127.0.0.1:${server.port}"
        // The release it serves until a test publishes another: the app's own version.
        publishUpdate(CURRENT_VERSION_CODE, "1.0", ByteArray(0))
        return this
    }

    override fun close() {
        if (System.getProperty(BACKEND_PROPERTY) == baseUrl) System.clearProperty(BACKEND_PROPERTY)
        server.shutdown()
    }

    /** Trusts only the test CA, as the app does. */
    fun trustManager(): X509TrustManager {
        val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("ca", caCert) }
        return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /** An OkHttp client that trusts the stand-in (and nothing else) and does not follow redirects. */
    fun httpClient(): OkHttpClient {
        val trust = trustManager()
        val context = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }
        return OkHttpClient.Builder().sslSocketFactory(context.socketFactory, trust).followRedirects(false).build()
    }

    /** A new access code (redeem token) for [plan], as a purchase page would show it. */
    fun issueAccessCode(plan: String = "premium_monthly", validFor: Duration = Duration.ofHours(24)): String = synchronized(lock) {
        val sub = newSubscription(null, plan(plan), "code")
        newToken("access", sub.id, validFor).value
    }

    fun markPaid(orderId: String): String = synchronized(lock) {
        val order = order(orderId)
        check(order.status == "pending") { "order $orderId is ${order.status}" }
        val sub = newSubscription(null, order.plan, order.provider)
        order.subscriptionId = sub.id
        order.status = "ready"
        newToken("order", sub.id, Duration.ofHours(24)).value.also { order.redeemToken = it }
    }

    fun markExpired(orderId: String) = synchronized(lock) { order(orderId).status = "expired" }

    /** Refunds the order: its subscription ends and the certificates signed under it are revoked. */
    fun markRefunded(orderId: String) = synchronized(lock) {
        val order = order(orderId)
        order.status = "refunded"
        order.subscriptionId?.let { subId ->
            subscriptionMap[subId]?.refunded = true
            certificateMap.values.filter { it.subscriptionId == subId && it.state == "active" }.forEach { it.state = "revoked" }
        }
    }

    /** [account]: an account id, a session token or a username. Returns the subscription id. */
    fun grantSubscription(account: String, plan: String = "premium_monthly"): String = synchronized(lock) {
        newSubscription(account(account).id, plan(plan), "grant").id
    }

    /** A code the account can redeem with POST v1/account/redeem. */
    fun issueAccountCode(plan: String = "premium_monthly"): String = synchronized(lock) {
        AccountCode("GIFT-" + randomCode(), plan(plan).id).also { accountCodes[it.code] = it }.code
    }

    fun revoke(credentialId: String) = synchronized(lock) { certificate(credentialId).state = "revoked" }
    fun expire(credentialId: String) = synchronized(lock) { certificate(credentialId).state = "expired" }
    fun disableAccount(account: String) = synchronized(lock) { account(account).disabled = true }
    fun enableAccount(account: String) = synchronized(lock) { account(account).disabled = false }
    /** The user posts an introduction in the forum; verify-intro then finds it. */
    fun postIntroduction(account: String) = synchronized(lock) { account(account).introPosted = true }

    /** The next [times] requests to [path] (e.g. "v1/cert/redeem") fail with [status] and [code]. */
    fun failNext(path: String, status: Int, code: String, retryAfterSeconds: Long? = null, times: Int = 1) = synchronized(lock) {
        val queue = failures.getOrPut(path.trim('/')) { ArrayDeque() }
        repeat(times) { queue.add(ApiError(status, code, "Failure asked for by the test.", retryAfterSeconds)) }
    }

    fun rateLimit(path: String, retryAfterSeconds: Long, times: Int = 1) =
        failNext(path, 429, "rate_limited", retryAfterSeconds, times)

    /** Serves [apk] as update [versionCode] from GET v1/app/update; [sha256] defaults to the APK's real digest. */
    fun publishUpdate(
        versionCode: Long, version: String, apk: ByteArray, notes: String = "", minVersionCode: Long = 0, sha256: String? = null,
    ): PublishedUpdate {
        val digest = sha256 ?: MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        return PublishedUpdate(versionCode, minVersionCode, version, notes, "$baseUrl/downloads/vpnfree-premium-$versionCode.apk", digest, apk)
            .also { update = it }
    }

    fun withdrawUpdate() { update = null }

    /**
     * Acts as the browser: requests the login page the app opened (its host is replaced by the stand-in's),
     * signs in as [user] and returns the one-time code from the redirect to vpnfree-premium://auth.
     */
    fun signInCode(loginUrl: String, user: String = "tester"): String {
        val opened = loginUrl.toHttpUrl()
        val url = baseUrl.toHttpUrl().newBuilder().encodedPath(opened.encodedPath).encodedQuery(opened.encodedQuery)
            .addQueryParameter("user", user).build()
        httpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val location = response.header("Location")
            check(response.code == 302 && location != null) { "login page answered ${response.code}: ${response.body?.string()}" }
            return query(URI(location).rawQuery)["code"] ?: error("no code in $location")
        }
    }

    /** Signs [user] in through the real PKCE flow (login page, then v1/account/app-token) and returns the session token. */
    fun newSession(user: String = "tester", provider: String = "forum"): String {
        val verifier = randomId(48)
        val page = if (provider == "discord") "v1/account/discord/login" else "v1/account/login"
        val code = signInCode("$baseUrl/$page?client=app&code_challenge=${challengeOf(verifier)}", user)
        val body = JSONObject().put("code", code).put("code_verifier", verifier).toString()
        val request = Request.Builder().url("$baseUrl/v1/account/app-token")
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        httpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getString("token") }
    }

    val accounts: List<Account> get() = synchronized(lock) { accountMap.values.toList() }
    val orders: List<Order> get() = synchronized(lock) { orderMap.values.toList() }
    val subscriptions: List<Subscription> get() = synchronized(lock) { subscriptionMap.values.toList() }
    val certificates: List<IssuedCertificate> get() = synchronized(lock) { certificateMap.values.toList() }
    val events: List<AnalyticsEvent> get() = synchronized(lock) { eventList.toList() }
    val notifications: List<CommunityNotification> get() = synchronized(lock) { notificationList.toList() }
    val surveyAnswers: List<SurveySubmission> get() = synchronized(lock) { surveyList.toList() }
    val deletedAccounts: List<String> get() = synchronized(lock) { deletedList.toList() }
    val removedDevices: List<String> get() = synchronized(lock) { removedList.toList() }
    val redeemedAccountCodes: List<AccountCode> get() = synchronized(lock) { accountCodes.values.filter { it.redeemedBy != null } }
    val sessions: Map<String, String> get() = synchronized(lock) { HashMap(sessionMap) }
    /** [Account.themelessLoads] and [Account.themeSaves] of [ref], read together. */
    fun themeTraffic(ref: String): Pair<Int, Int> = synchronized(lock) { account(ref).let { it.themelessLoads to it.themeSaves } }
    fun order(orderId: String): Order = synchronized(lock) { orderMap[orderId.lowercase()] ?: error("no order $orderId") }
    fun certificate(credentialId: String): IssuedCertificate = synchronized(lock) { certificateMap[credentialId] ?: error("no certificate $credentialId") }
    fun account(ref: String): Account = synchronized(lock) {
        accountMap[ref] ?: sessionMap[ref]?.let { accountMap[it] } ?: accountMap.values.firstOrNull { it.username == ref }
            ?: error("no account $ref")
    }

    // ---- Dispatch ----

    private fun handle(request: RecordedRequest): MockResponse = synchronized(lock) {
        val url = request.requestUrl!!
        val path = url.encodedPath.trim('/')
        val method = request.method ?: "GET"
        try {
            failures[path]?.removeFirstOrNull()?.let { throw it }
            val body = if (method == "POST") parseBody(request) else JSONObject()
            val parts = path.split('/')
            when {
                method == "GET" && path == "v1/plans" -> json(plansJson())
                method == "POST" && path == "v1/checkout" -> json(checkout(body))
                method == "GET" && parts.size == 3 && path.startsWith("v1/checkout/") -> json(checkoutStatus(parts[2], request))
                method == "POST" && path == "v1/billing/stripe/portal" -> json(portal(body, request))
                method == "POST" && path == "v1/cert/redeem" -> json(redeem(body))
                method == "POST" && path == "v1/cert/renew" -> json(renew(body))
                method == "GET" && path == "v1/cert/status" -> json(certStatus(request))
                method == "GET" && (path == "v1/account/login" || path == "v1/account/discord/login") -> loginPage(url.queryParameter("client"), url.queryParameter("code_challenge"), url.queryParameter("user"), path.contains("discord"))
                method == "POST" && path == "v1/account/app-token" -> json(appToken(body))
                method == "GET" && path == "v1/account" -> json(accountJson(session(request)))
                method == "GET" && path == "v1/account/onboarding" -> json(onboarding(optionalSession(request)))
                method == "POST" && path == "v1/account/link" -> json(link(session(request), body, request))
                method == "POST" && path == "v1/account/enroll-token" -> json(enrollToken(session(request), body))
                method == "POST" && path == "v1/account/logout" -> json(logout(request))
                method == "POST" && path == "v1/account/preferences" -> json(preferences(session(request), body))
                method == "POST" && path == "v1/account/survey" -> json(survey(session(request), body))
                method == "POST" && path == "v1/account/onboarding/verify-intro" -> json(verifyIntro(session(request)))
                method == "POST" && path == "v1/account/delete" -> json(deleteAccount(request))
                method == "POST" && parts.size == 5 && path.startsWith("v1/account/devices/") && parts[4] == "remove" -> json(removeDevice(session(request), parts[3]))
                method == "POST" && path == "v1/account/discord/link" -> json(discordLink(session(request)))
                method == "GET" && path == "v1/account/discord/authorize" -> discordAuthorize(url.queryParameter("state"))
                method == "POST" && path == "v1/account/redeem" -> json(accountRedeem(session(request), body))
                method == "POST" && path == "v1/account/community/notify" -> json(notify(session(request), body))
                method == "POST" && path == "v1/events" -> json(recordEvents(body))
                method == "GET" && path == "v1/app/update" -> json(updateJson())
                method == "GET" && path.startsWith("downloads/") -> apk(path)
                method == "GET" && parts.size == 2 && parts[0] == "pay" -> payPage(parts[1])
                method == "GET" && parts.size == 3 && path.startsWith("billing/portal/") -> page("Billing", "Billing for order ${parts[2]}. <a href=\"${url.queryParameter("return_url").orEmpty()}\">Back to the app</a>")
                method == "GET" && path == "community/intro" -> page("Introductions", "Say hello in the introductions thread.")
                method == "GET" && path == "community/invite" -> page("Community", "You are invited to the community.")
                else -> throw ApiError(404, "not_found", "No such endpoint: $method /$path")
            }
        } catch (e: ApiError) {
            errorResponse(e)
        } catch (e: org.json.JSONException) {
            errorResponse(ApiError(400, "invalid_request", e.message ?: "Bad JSON"))
        }
    }

    // ---- Catalogue and checkout ----

    private fun plansJson() = JSONObject()
        .put("plans", JSONArray(plans.map {
            JSONObject().put("id", it.id).put("amount_minor", it.amountMinor).put("amount_display", it.amountDisplay)
                .put("currency", it.currency).put("period_days", it.periodDays)
        }))
        .put("providers", JSONArray(providers.map { JSONObject().put("name", it.name).put("anonymity", it.anonymity) }))
        .put("order_ttl_minutes", orderTtlMinutes)

    private fun checkout(body: JSONObject): JSONObject {
        val plan = plans.firstOrNull { it.id == body.getString("plan") } ?: throw ApiError(404, "not_found", "Unknown plan.")
        val provider = body.optString("provider").ifEmpty { providers.first().name }
        if (providers.none { it.name == provider }) throw ApiError(403, "provider_disabled", "Unknown provider $provider.")
        val order = Order("ord_" + randomHex(12), randomId(24), plan, provider, body.optString("return_url").ifEmpty { null }, now())
        orderMap[order.id] = order
        return JSONObject().put("order_id", order.id).put("claim_secret", order.claimSecret).put("pay_url", "$baseUrl/pay/${order.id}")
            .put("provider", provider).put("amount_minor", plan.amountMinor).put("currency", plan.currency)
    }

    private fun claimedOrder(orderId: String, request: RecordedRequest): Order {
        val order = orderMap[orderId.trim().lowercase()]
        if (order == null || order.claimSecret != request.getHeader("X-Claim-Secret")?.trim()) throw ApiError(404, "not_found", "No such order.")
        if (order.status == "pending" && order.createdAt.plus(Duration.ofMinutes(orderTtlMinutes.toLong())) <= now()) order.status = "expired"
        return order
    }

    private fun checkoutStatus(orderId: String, request: RecordedRequest): JSONObject {
        val order = claimedOrder(orderId, request)
        return JSONObject().put("order_id", order.id).put("status", order.status).put("plan", order.plan.id)
            .put("redeem_token", order.redeemToken.takeIf { order.status == "ready" } ?: JSONObject.NULL)
    }

    private fun portal(body: JSONObject, request: RecordedRequest): JSONObject {
        val order = claimedOrder(body.getString("order_id"), request)
        if (order.provider != "stripe") throw ApiError(404, "not_found", "This order was not paid with Stripe.")
        if (order.subscriptionId == null) throw ApiError(403, "subscription_inactive", "This order is not paid.")
        val back = java.net.URLEncoder.encode(body.optString("return_url"), "UTF-8")
        return JSONObject().put("url", "$baseUrl/billing/portal/${order.id}?return_url=$back")
    }

    // ---- Certificates ----

    private fun redeem(body: JSONObject): JSONObject {
        val token = tokenMap[body.getString("redeem_token").trim().uppercase()] ?: throw ApiError(400, "token_unknown", "Unknown code.")
        if (token.used) throw ApiError(409, "token_used", "That code was used.")
        if (token.expiresAt <= now()) throw ApiError(410, "token_expired", "That code has expired.")
        val sub = subscriptionMap.getValue(token.subscriptionId)
        if (!sub.entitled(now())) throw ApiError(403, "subscription_inactive", "The subscription is not active.")
        val csr = parseCsr(body.getString("csr"))
        val active = devices(sub)
        if (active.size >= sub.devicesMax) throw ApiError(409, "device_limit_reached", "Device limit reached.")
        val since = now().minus(Duration.ofDays(30))
        if (certificateMap.values.count { it.subscriptionId == sub.id && it.addedAt > since } >= sub.devicesMax * 2) {
            throw ApiError(409, "device_churn_limit_reached", "Too many devices this month.")
        }
        token.used = true
        return certificateJson(sign(csr, sub.id, body.optString("platform").ifEmpty { "android" }, now()))
    }

    private fun renew(body: JSONObject): JSONObject {
        val old = bySecret(body.getString("renewal_secret"))
        when (old.state(now())) {
            "revoked" -> throw ApiError(403, "credential_revoked", "This credential was revoked.")
            "active" -> Unit
            else -> throw ApiError(401, "auth_failed", "This credential can no longer be renewed.")
        }
        if (subscriptionMap[old.subscriptionId]?.entitled(now()) != true) throw ApiError(403, "subscription_inactive", "The subscription is not active.")
        val csr = parseCsr(body.getString("csr"))
        old.state = "replaced"
        return certificateJson(sign(csr, old.subscriptionId, old.platform, old.addedAt))
    }

    private fun certStatus(request: RecordedRequest): JSONObject {
        val cert = bySecret(request.getHeader("X-Renewal-Secret").orEmpty())
        val state = when (cert.state(now())) { "active" -> "active"; "expired" -> "expired"; else -> "revoked" }
        return JSONObject().put("credential_id", cert.credentialId).put("state", state).put("not_after", iso(cert.notAfter))
    }

    private fun bySecret(secret: String): IssuedCertificate =
        certificateMap.values.firstOrNull { secret.isNotEmpty() && it.renewalSecret == secret && it.state != "replaced" }
            ?: throw ApiError(401, "auth_failed", "Unknown renewal secret.")

    private fun parseCsr(pem: String): PKCS10CertificationRequest {
        val csr = runCatching { PEMParser(StringReader(pem)).use { it.readObject() } as PKCS10CertificationRequest }.getOrNull()
            ?: throw ApiError(400, "invalid_csr", "Not a PEM PKCS#10 request.")
        val valid = runCatching {
            val algorithm = if (csr.subjectPublicKeyInfo.algorithm.algorithm.id == "1.2.840.10045.2.1") "EC" else "RSA"
            val key = KeyFactory.getInstance(algorithm).generatePublic(X509EncodedKeySpec(csr.subjectPublicKeyInfo.encoded))
            csr.isSignatureValid(JcaContentVerifierProviderBuilder().build(key))
        }.getOrDefault(false)
        if (!valid) throw ApiError(400, "invalid_csr", "The request's signature does not verify.")
        return csr
    }

    private fun sign(csr: PKCS10CertificationRequest, subscriptionId: String, platform: String, addedAt: Instant): IssuedCertificate {
        val start = now().truncatedTo(ChronoUnit.SECONDS)
        val end = start.plus(certificateLifetime)
        val serial = BigInteger(63, random).add(BigInteger.ONE)
        val builder = X509v3CertificateBuilder(
            X500Name.getInstance(caCert.subjectX500Principal.encoded), serial, Date.from(start.minusSeconds(60)), Date.from(end),
            csr.subject, csr.subjectPublicKeyInfo,
        )
        val ext = JcaX509ExtensionUtils()
        builder.addExtension(Extension.basicConstraints, true, BasicConstraints(false))
        builder.addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.digitalSignature))
        builder.addExtension(Extension.extendedKeyUsage, false, ExtendedKeyUsage(KeyPurposeId.id_kp_clientAuth))
        builder.addExtension(Extension.authorityKeyIdentifier, false, ext.createAuthorityKeyIdentifier(caCert))
        builder.addExtension(Extension.subjectKeyIdentifier, false, ext.createSubjectKeyIdentifier(csr.subjectPublicKeyInfo))
        val leaf = toX509(builder.build(JcaContentSignerBuilder("SHA256withECDSA").build(caKey)))
        val cert = IssuedCertificate(
            serial.toString(), subscriptionId, platform, csr.subject.toString(), addedAt, end,
            listOf(pem(leaf), pem(caCert)), randomId(32),
        )
        certificateMap[cert.credentialId] = cert
        return cert
    }

    private fun certificateJson(cert: IssuedCertificate) = JSONObject().put("credential_id", cert.credentialId)
        .put("not_after", iso(cert.notAfter)).put("chain", JSONArray(cert.chain)).put("renewal_secret", cert.renewalSecret)

    // ---- Sign-in and sessions ----

    private fun loginPage(client: String?, challenge: String?, user: String?, discord: Boolean): MockResponse {
        if (client != "app" || challenge.isNullOrEmpty() || !challenge.matches(Regex("[A-Za-z0-9_-]{43}"))) {
            return page("Sign in", "This sign-in link is not valid.", 400)
        }
        val provider = if (discord) "discord" else "forum"
        val name = user ?: "tester"
        val account = accountMap.values.firstOrNull { it.signedInWith == provider && it.username == name && !it.deleted }
            ?: Account("acct_" + (++counter), provider, name).also { accountMap[it.id] = it }
        val signIn = SignIn(randomId(24), challenge, account.id, now())
        signIns[signIn.code] = signIn
        return MockResponse().setResponseCode(302).setHeader("Location", "vpnfree-premium://auth?code=${signIn.code}")
            .setBody("Signed in. Returning to the app.")
    }

    private fun appToken(body: JSONObject): JSONObject {
        val signIn = signIns[body.getString("code")] ?: throw ApiError(400, "sso_rejected", "Unknown sign-in code.")
        if (signIn.used) throw ApiError(400, "sso_replayed", "This sign-in code was already used.")
        if (signIn.at.plus(Duration.ofMinutes(10)) <= now()) throw ApiError(400, "sso_rejected", "This sign-in code has expired.")
        if (challengeOf(body.getString("code_verifier")) != signIn.challenge) throw ApiError(400, "sso_rejected", "The code verifier does not match.")
        signIn.used = true
        val token = randomId(32)
        sessionMap[token] = signIn.accountId
        return JSONObject().put("token", token)
    }

    private fun bearer(request: RecordedRequest): String? =
        request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()?.ifEmpty { null }

    private fun session(request: RecordedRequest): Account {
        val token = bearer(request) ?: throw ApiError(401, "auth_required", "Sign in first.")
        val account = sessionMap[token]?.let { accountMap[it] } ?: throw ApiError(401, "unauthorized", "Unknown session.")
        if (account.disabled) throw ApiError(403, "forbidden", "This account is disabled.")
        return account
    }

    /** No token: signed out. An unknown token: signed out too (the app then drops it). */
    private fun optionalSession(request: RecordedRequest): Account? {
        val token = bearer(request) ?: return null
        val account = sessionMap[token]?.let { accountMap[it] } ?: return null
        if (account.disabled) throw ApiError(403, "forbidden", "This account is disabled.")
        return account
    }

    private fun logout(request: RecordedRequest): JSONObject {
        val token = bearer(request) ?: throw ApiError(401, "auth_required", "Sign in first.")
        sessionMap.remove(token) ?: throw ApiError(401, "unauthorized", "Unknown session.")
        return JSONObject().put("ok", true)
    }

    private fun deleteAccount(request: RecordedRequest): JSONObject {
        val account = session(request)
        account.deleted = true
        sessionMap.values.removeAll { it == account.id }
        deletedList += account.id
        return JSONObject().put("ok", true)
    }

    // ---- Account ----

    private fun accountJson(account: Account): JSONObject {
        val json = JSONObject().put("signed_in", true).put("account_id", account.id)
            .put("signed_in_with", account.signedInWith)
            .put("forum_username", if (account.signedInWith == "forum") account.username else JSONObject.NULL)
            .put("discord_linked", account.discordLinked || account.signedInWith == "discord")
            .put("notifications_enabled", account.notificationsEnabled)
            .put("subscriptions", JSONArray(subscriptionMap.values.filter { it.accountId == account.id }.map { subscriptionJson(it) }))
        account.theme?.let { json.put("theme", it) }
        if (account.theme == null) account.themelessLoads++
        return json
    }

    private fun subscriptionJson(sub: Subscription) = JSONObject().put("subscription_id", sub.id).put("plan", sub.plan)
        .put("source", sub.source).put("status", sub.status(now())).put("entitled", sub.entitled(now()))
        .put("current_period_end", iso(sub.periodEnd)).put("devices_max", sub.devicesMax)
        .put("devices", JSONArray(devices(sub).map {
            JSONObject().put("credential_id", it.credentialId).put("platform", it.platform).put("status", it.state(now()))
                .put("added_at", iso(it.addedAt))
        }))

    /** The subscription's devices: its certificates that were not renewed away or removed. */
    private fun devices(sub: Subscription) =
        certificateMap.values.filter { it.subscriptionId == sub.id && it.state != "replaced" && it.state != "removed" }

    private fun link(account: Account, body: JSONObject, request: RecordedRequest): JSONObject {
        val order = claimedOrder(body.getString("order_id"), request)
        val sub = order.subscriptionId?.let { subscriptionMap[it] } ?: throw ApiError(403, "subscription_inactive", "This order is not paid.")
        if (sub.accountId != null && sub.accountId != account.id) throw ApiError(409, "already_linked", "Linked to another account.")
        sub.accountId = account.id
        return JSONObject().put("subscription_id", sub.id)
    }

    private fun enrollToken(account: Account, body: JSONObject): JSONObject {
        val mine = subscriptionMap.values.filter { it.accountId == account.id }
        val sub = if (body.has("subscription_id")) {
            mine.firstOrNull { it.id == body.getString("subscription_id") } ?: throw ApiError(404, "not_found", "No such subscription.")
        } else {
            mine.firstOrNull { it.entitled(now()) } ?: throw ApiError(403, "subscription_inactive", "No active subscription.")
        }
        if (!sub.entitled(now())) throw ApiError(403, "subscription_inactive", "The subscription is not active.")
        if (devices(sub).count { it.state(now()) == "active" } >= sub.devicesMax) throw ApiError(409, "device_limit_reached", "Device limit reached.")
        return JSONObject().put("redeem_token", newToken("enroll", sub.id, Duration.ofMinutes(30)).value)
    }

    private fun removeDevice(account: Account, credentialId: String): JSONObject {
        val cert = certificateMap[credentialId]
        val sub = cert?.let { subscriptionMap[it.subscriptionId] }
        if (cert == null || sub?.accountId != account.id || cert.state == "replaced" || cert.state == "removed") {
            throw ApiError(404, "not_found", "No such device.")
        }
        cert.state = "removed"
        removedList += credentialId
        return JSONObject().put("ok", true)
    }

    private fun preferences(account: Account, body: JSONObject): JSONObject {
        account.themeSaves++
        val theme = body.getJSONObject("theme")
        if (theme.optString("look") !in setOf("classic", "new") || theme.optString("scheme") !in setOf("light", "dark") || theme.optLong("at") <= 0) {
            throw ApiError(400, "invalid_request", "Bad theme.")
        }
        account.theme = JSONObject().put("look", theme.getString("look")).put("scheme", theme.getString("scheme"))
            .put("at", theme.getLong("at")).put("accent", theme.opt("accent") ?: JSONObject.NULL)
        return JSONObject().put("ok", true)
    }

    private fun discordLink(account: Account): JSONObject =
        JSONObject().put("authorize_url", "$baseUrl/v1/account/discord/authorize?state=${account.id}")

    private fun discordAuthorize(state: String?): MockResponse {
        val account = state?.let { accountMap[it] } ?: return page("Discord", "Unknown link request.", 400)
        account.discordLinked = true
        return page("Discord", "Discord is now linked to ${account.username}.")
    }

    private fun accountRedeem(account: Account, body: JSONObject): JSONObject {
        val code = accountCodes[body.getString("code").trim().uppercase()] ?: throw ApiError(404, "not_found", "Unknown code.")
        if (code.redeemedBy != null) throw ApiError(409, "token_used", "That code was used.")
        code.redeemedBy = account.id
        code.note = body.optString("note").takeIf { body.has("note") && !body.isNull("note") }
        return JSONObject().put("subscription_id", newSubscription(account.id, plan(code.plan), "grant").id)
    }

    private fun notify(account: Account, body: JSONObject): JSONObject {
        val text = body.getString("text").ifBlank { throw ApiError(400, "invalid_request", "Empty message.") }
        notificationList += CommunityNotification(account.id, text)
        return JSONObject().put("ok", true)
    }

    // ---- Free Premium ----

    private fun onboarding(account: Account?): JSONObject {
        val steps = listOf(
            Triple("account", "Sign in", "Sign in with the forum or Discord.") to (account != null),
            Triple("intro", "Introduce yourself", "Post a short hello in the introductions thread.") to (account?.introVerified == true),
            Triple("survey", "Answer the survey", "Tell us how the free VPN works for you.") to (account?.surveySubmitted == true),
        )
        return JSONObject().put("enabled", true).put("signed_in", account != null).put("discord_login", discordLoginEnabled)
            .put("steps", JSONArray(steps.map { (s, done) ->
                JSONObject().put("key", s.first).put("title", s.second).put("detail", s.third).put("done", done)
            }))
            .put("complete", steps.all { it.second }).put("granted", account?.rewarded == true).put("days", rewardDays)
            .put("intro_url", "$baseUrl/community/intro").put("invite_url", "$baseUrl/community/invite")
    }

    private fun verifyIntro(account: Account): JSONObject {
        if (!account.introPosted) return JSONObject().put("success", false).put("rewarded", false)
        account.introVerified = true
        return rewardIfComplete(account, JSONObject().put("success", true))
    }

    private fun survey(account: Account, body: JSONObject): JSONObject {
        val answers = body.getJSONObject("answers")
        if (answers.length() == 0) throw ApiError(400, "invalid_request", "No answers.")
        surveyList += SurveySubmission(account.id, answers)
        account.surveySubmitted = true
        return rewardIfComplete(account, JSONObject().put("success", true))
    }

    private fun rewardIfComplete(account: Account, result: JSONObject): JSONObject {
        if (account.rewarded || !account.introVerified || !account.surveySubmitted) return result.put("rewarded", false)
        account.rewarded = true
        val sub = Subscription("sub_" + (++counter), account.id, "premium_monthly", "grant", now().plus(Duration.ofDays(rewardDays.toLong())))
        subscriptionMap[sub.id] = sub
        return result.put("rewarded", true).put("days", rewardDays)
    }

    // ---- Analytics and updates ----

    private fun recordEvents(body: JSONObject): JSONObject {
        val install = body.getString("install")
        val list = body.getJSONArray("events")
        for (i in 0 until list.length()) {
            val e = list.getJSONObject(i)
            val params = e.optJSONObject("params")?.let { p -> p.keys().asSequence().associateWith { p.getString(it) } }.orEmpty()
            eventList += AnalyticsEvent(install, e.getString("name"), params, e.optBoolean("premium"), e.optLong("at"))
        }
        return JSONObject().put("accepted", list.length())
    }

    private fun updateJson(): JSONObject {
        val u = update ?: throw ApiError(404, "not_found", "No update published.")
        return JSONObject().put("version_code", u.versionCode).put("min_version_code", u.minVersionCode).put("version", u.version)
            .put("notes", u.notes).put("url", u.url).put("sha256", u.sha256)
    }

    private fun apk(path: String): MockResponse {
        val u = update?.takeIf { it.url.endsWith("/$path") } ?: throw ApiError(404, "not_found", "No such file.")
        return MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(Buffer().write(u.apk))
    }

    private fun payPage(orderId: String): MockResponse {
        val order = orderMap[orderId] ?: return page("Payment", "No such order.", 404)
        return page("Payment", "Order ${order.id}: ${order.plan.amountDisplay} by ${order.provider}. Status: ${order.status}.")
    }

    // ---- Helpers ----

    private fun now(): Instant = clock.instant()
    private fun iso(instant: Instant) = instant.truncatedTo(ChronoUnit.SECONDS).toString()
    private fun randomBytes(n: Int) = ByteArray(n).also { random.nextBytes(it) }
    private fun randomId(bytes: Int) = Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes(bytes))
    private fun randomHex(bytes: Int) = randomBytes(bytes).joinToString("") { "%02x".format(it) }
    private fun randomCode(): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        return (0 until 3).joinToString("-") { (0 until 4).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("") }
    }
    private fun challengeOf(verifier: String) =
        Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

    private fun plan(id: String) = plans.firstOrNull { it.id == id } ?: error("no plan $id")

    private fun newSubscription(accountId: String?, plan: Plan, source: String) =
        Subscription("sub_" + (++counter), accountId, plan.id, source, now().plus(Duration.ofDays(plan.periodDays.toLong())))
            .also { subscriptionMap[it.id] = it }

    private fun newToken(kind: String, subscriptionId: String, validFor: Duration) =
        RedeemToken("HP-" + randomCode(), kind, subscriptionId, now().plus(validFor)).also { tokenMap[it.value] = it }

    private fun parseBody(request: RecordedRequest): JSONObject {
        val text = request.body.readUtf8()
        return if (text.isBlank()) JSONObject() else JSONObject(text)
    }

    private fun json(body: JSONObject) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
        .setHeader("Cache-Control", "no-store").setBody(body.toString())

    private fun errorResponse(e: ApiError): MockResponse {
        val body = JSONObject().put("error", JSONObject().put("code", e.code).put("message", e.message))
        return json(body).setResponseCode(e.status).apply { e.retryAfterSeconds?.let { setHeader("Retry-After", it.toString()) } }
    }

    private fun page(title: String, text: String, status: Int = 200) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<!doctype html><html><head><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>")

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun pem(cert: X509Certificate) = StringWriter().also { w -> JcaPEMWriter(w).use { it.writeObject(cert) } }.toString()
    private fun toX509(holder: X509CertificateHolder) = JcaX509CertificateConverter().getCertificate(holder)

    private fun loadCa() {
        PEMParser(File(caPemPath).reader()).use { parser ->
            generateSequence { parser.readObject() }.forEach {
                when (it) {
                    is X509CertificateHolder -> caCert = toX509(it)
                    is PrivateKeyInfo -> caKey = JcaPEMKeyConverter().getPrivateKey(it)
                }
            }
        }
    }

    /** A server certificate for 127.0.0.1 and localhost, made now and signed by the test CA. */
    private fun serverSslContext(): SSLContext {
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val start = Instant.now()
        val builder = X509v3CertificateBuilder(
            X500Name.getInstance(caCert.subjectX500Principal.encoded), BigInteger(63, random), Date.from(start.minusSeconds(3600)),
            Date.from(start.plus(Duration.ofDays(30))), X500Name("CN=127.0.0.1"), SubjectPublicKeyInfo.getInstance(keys.public.encoded),
        )
        val ext = JcaX509ExtensionUtils()
        builder.addExtension(Extension.subjectAlternativeName, false,
            GeneralNames(arrayOf(GeneralName(GeneralName.iPAddress, "127.0.0.1"), GeneralName(GeneralName.dNSName, "localhost"))))
        builder.addExtension(Extension.basicConstraints, true, BasicConstraints(false))
        builder.addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.digitalSignature))
        builder.addExtension(Extension.extendedKeyUsage, false, ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth))
        builder.addExtension(Extension.authorityKeyIdentifier, false, ext.createAuthorityKeyIdentifier(caCert))
        val leaf = toX509(builder.build(JcaContentSignerBuilder("SHA256withECDSA").build(caKey)))
        val password = "stand-in".toCharArray()
        val store = KeyStore.getInstance("PKCS12").apply { load(null); setKeyEntry("server", keys.private, password, arrayOf(leaf, caCert)) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }
}
