package unnamed

/** Where [FlowViewModel] is: the screen shown, the main screen's tab, how a setup started and how far it got. */
enum class Screen { WELCOME, MAIN, FREE, PLANS, SETUP, CHECKOUT }

enum class Tab { BROWSE, ACCOUNT }

enum class AccountStep { PURCHASE, ACCOUNT, ACCESS_CODE }

enum class EnrollStage { VERIFY, CERTIFICATE, READY }

sealed class Status {
    object None : Status()
    data class Progress(@JvmField val stage: EnrollStage) : Status()
    object Done : Status()
    data class Failed(@JvmField val stage: EnrollStage, @JvmField val message: String) : Status()
}
