package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant

/** The backend's answers, as PremiumApiClient reads them. */

data class PremiumOrder(
    @JvmField val orderId: String,
    @JvmField val claimSecret: String,
    @JvmField val payUrl: String,
    @JvmField val provider: String,
    @JvmField val amountMinor: Long,
    @JvmField val currency: String,
)

data class PremiumCheckoutStatus(@JvmField val status: String, @JvmField val redeemToken: String?)

data class PremiumAccount(
    @JvmField val signedIn: Boolean,
    @JvmField val subscriptions: List<PremiumSubscription>,
    @JvmField val theme: AccountTheme?,
    @JvmField val hasTheme: Boolean,
    @JvmField val signedInWith: String?,
    @JvmField val forumUsername: String?,
    @JvmField val notificationsEnabled: Boolean,
) {
    /** The entitled subscription that runs longest, or null. */
    fun currentSubscription(): PremiumSubscription? = subscriptions.filter { it.entitled }.maxByOrNull { it.currentPeriodEnd }
}

data class PremiumSubscription(
    @JvmField val subscriptionId: String,
    @JvmField val plan: String,
    @JvmField val source: String?,
    @JvmField val status: String,
    @JvmField val entitled: Boolean,
    @JvmField val currentPeriodEnd: Instant,
    @JvmField val devices: List<PremiumDevice>,
    @JvmField val devicesMax: Int,
)

data class PremiumDevice(
    @JvmField val credentialId: String,
    @JvmField val platform: String,
    @JvmField val status: String,
    @JvmField val addedAt: Instant,
)

enum class ThemeLook(@JvmField val wire: String) {
    CLASSIC("classic"), NEW("new");

    companion object {
        fun fromWire(value: String): ThemeLook? = entries.firstOrNull { it.wire == value }
    }
}

enum class ThemeScheme(@JvmField val wire: String) {
    LIGHT("light"), DARK("dark");

    companion object {
        fun fromWire(value: String): ThemeScheme? = entries.firstOrNull { it.wire == value }
    }
}

/** A theme saved to the account; [at] is when it was chosen, in epoch milliseconds. */
data class AccountTheme(
    @JvmField val look: ThemeLook,
    @JvmField val scheme: ThemeScheme,
    @JvmField val accent: String?,
    @JvmField val at: Long?,
)

data class PremiumOnboarding(
    @JvmField val enabled: Boolean,
    @JvmField val signedIn: Boolean,
    @JvmField val steps: List<OnboardingStep>,
    @JvmField val complete: Boolean,
    @JvmField val granted: Boolean,
    @JvmField val days: Int,
    @JvmField val introUrl: String,
    @JvmField val inviteUrl: String,
) {
    /** Whether any step is done. */
    fun started(): Boolean = steps.any { it.done }

    fun remainingSteps(): Int = steps.count { !it.done }

    /** The key of the first step not done yet, or null. */
    fun currentStepId(): String? = steps.firstOrNull { !it.done }?.key
}

data class OnboardingStep(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val detail: String,
    @JvmField val done: Boolean,
)

data class PremiumPlans(
    @JvmField val plans: List<PremiumPlan>,
    @JvmField val providers: List<PaymentProvider>,
    @JvmField val orderTtlMinutes: Int,
)

data class PremiumPlan(
    @JvmField val id: String,
    @JvmField val amountMinor: Long,
    @JvmField val amountDisplay: String,
    @JvmField val currency: String,
    @JvmField val periodDays: Int,
) {
    fun isYearly(): Boolean = periodDays >= 365
}

data class PaymentProvider(@JvmField val name: String, @JvmField val anonymity: String)

/** A certificate the server signed: its serial (the device's credential id), end, PEM chain (leaf first) and renewal secret. */
data class PremiumCertificateResponse(
    @JvmField val serial: String,
    @JvmField val expiresAt: Instant,
    @JvmField val certificates: List<String>,
    @JvmField val renewalSecret: String,
)

data class PremiumSurveyResult(
    @JvmField val success: Boolean,
    @JvmField val rewarded: Boolean,
    @JvmField val message: String?,
    @JvmField val days: Int?,
)

/** A message for the community, sent by [DiscordAccountViewModel.notifyCommunity]. */
data class CommunityMessage(@JvmField val text: String)

object ApiParser {
    fun parseCertificateResponse(json: JSONObject): PremiumCertificateResponse {
        val chain = json.getJSONArray("chain")
        return PremiumCertificateResponse(
            json.getString("credential_id"),
            JsonUtil.parseInstant(json.getString("not_after")),
            List(chain.length()) { chain.getString(it) },
            json.getString("renewal_secret"),
        )
    }

    /** [allowTestCode] is what the intro check passes; the answer is read the same way for both. */
    @Suppress("UNUSED_PARAMETER")
    fun parseSurveyResult(json: JSONObject, allowTestCode: Boolean): PremiumSurveyResult =
        PremiumSurveyResult(
            json.optBoolean("success"),
            json.optBoolean("rewarded"),
            JsonUtil.optNullableString(json, "message"),
            if (json.has("days")) json.getInt("days") else null,
        )
}

object JsonUtil {
    fun objects(array: JSONArray?): List<JSONObject> =
        if (array == null) emptyList() else List(array.length()) { array.getJSONObject(it) }

    fun parseInstant(value: String): Instant = Instant.parse(value)

    /** The string under [key], or null when it is missing, JSON null or empty. */
    fun readString(json: JSONObject, key: String): String? = optNullableString(json, key)?.takeIf { it.isNotEmpty() }

    /** The string under [key], or null when it is missing or JSON null. */
    fun optNullableString(json: JSONObject, key: String): String? = if (json.isNull(key)) null else json.optString(key)

    fun toJsonObject(map: Map<String, *>): JSONObject = JSONObject(map)

    fun mediaType(value: String): MediaType = value.toMediaType()
}
