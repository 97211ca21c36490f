package unnamed

/** Where a web checkout is. The UI reads EXPIRED and REFUNDED by ordinal as the ended states. */
enum class SignState { WAITING, PENDING, CLAIMING, EXPIRED, REFUNDED }

/** The checkout model's plan list. */
sealed class PlansState

object PlansLoading : PlansState()

data class PlansLoaded(@JvmField val plans: PremiumPlans) : PlansState()

data class PlansError(@JvmField val message: String) : PlansState()

/** Receives the redeem token of a paid checkout. */
fun interface SessionHandler {
    fun signIn(token: String)
}

fun interface AccountListener {
    fun onAccount(account: PremiumAccount)
}

data class CommunityResult(@JvmField val success: Boolean, @JvmField val rewarded: Boolean, @JvmField val message: String)
