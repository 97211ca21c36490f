package unnamed

/** The update the server offers. [latestVersionCode] is the oldest version still served: below it the update is required. */
data class UpdateInfo(
    @JvmField val versionCode: Long,
    @JvmField val latestVersionCode: Long,
    @JvmField val version: String,
    @JvmField val notes: String,
    @JvmField val url: String,
    @JvmField val sha256: String,
)

/** Where [UpdateManager] is; the update banner shows every state but [Idle]. */
sealed class UpdateState

object Idle : UpdateState()

data class UpdateAvailable(@JvmField val info: UpdateInfo, @JvmField val required: Boolean) : UpdateState()

/** Waiting for the user to allow this app to install packages. */
data class PermissionRequired(@JvmField val info: UpdateInfo) : UpdateState()

data class UpdateDownloading(@JvmField val info: UpdateInfo, @JvmField val percent: Int) : UpdateState()

data class UpdateInstalling(@JvmField val info: UpdateInfo) : UpdateState()

/** [info] is null when the failure came before any update was known (a failed check). */
data class UpdateFailed(@JvmField val info: UpdateInfo?, @JvmField val message: String) : UpdateState()

/** A download that failed a check; [code] is what Analytics records. */
class UpdateException @JvmOverloads constructor(message: String, @JvmField val code: String? = null) : Exception(message)
