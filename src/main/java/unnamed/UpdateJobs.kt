package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

/** The coroutine bodies of [UpdateManager]: the check, the install job and the progress post, each launched in its scope. */
object UpdateJobs {
    private const val CHECK_FAILED = "The update check did not finish. Try again."
    private const val DOWNLOAD_FAILED = "The download did not finish. Try again."

    /**
     * Asks the backend for the current update. Up to date sets the manager's "up to date" flag; a newer version is offered,
     * required when the installed one is below the oldest still supported. Unless [force]d or required, a version the user
     * dismissed is not offered again. A failure leaves the state alone, or shows it when [force]d.
     */
    @JvmStatic
    fun check(manager: UpdateManager, force: Boolean, now: Long): Job = manager.scope.launch {
        manager.prefs.edit().putLong("last_check", now).apply()
        val info = try {
            fetchUpdateInfo(manager.context)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A network failure has a message worth showing; anything else (an HTTP error, a malformed answer) does not.
            if (force) manager.setState(UpdateFailed(null, (e as? ApiException)?.takeIf { it.isTransient() }?.message ?: CHECK_FAILED))
            return@launch
        }
        val upToDate = flag(manager)
        if (info.versionCode <= manager.installedVersionCode) {
            upToDate.value = true
            manager.setState(Idle)
            return@launch
        }
        upToDate.value = false
        val required = manager.installedVersionCode < info.latestVersionCode
        if (!force && !required && manager.prefs.getLong("dismissed_version", -1L) == info.versionCode) return@launch
        manager.setState(UpdateAvailable(info, required))
    }

    /** Downloads and verifies [info]'s APK off the main thread, then hands it to the package installer. */
    @JvmStatic
    fun install(manager: UpdateManager, info: UpdateInfo): Job = manager.scope.launch {
        manager.setState(UpdateDownloading(info, 0))
        try {
            val file = withContext(Dispatchers.IO) { manager.downloadUpdate(info) }
            manager.setState(UpdateInstalling(info))
            withContext(Dispatchers.IO) { manager.installApk(file) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: UpdateException) {
            Analytics.logEvent(e.code ?: "failed")
            manager.setState(UpdateFailed(info, e.message ?: DOWNLOAD_FAILED))
        } catch (e: Exception) {
            manager.setState(UpdateFailed(info, DOWNLOAD_FAILED))
        }
    }

    /** Shows the download's progress, on the main thread, while the download is still the current state. */
    @JvmStatic
    fun progress(manager: UpdateManager, info: UpdateInfo, percent: Int): Job = manager.scope.launch(Dispatchers.Main) {
        if (manager.getState() is UpdateDownloading) manager.setState(UpdateDownloading(info, percent))
    }

    /** GET v1/app/update: `{"version_code", "min_version_code", "version", "notes", "url", "sha256"}`. */
    private suspend fun fetchUpdateInfo(context: Context): UpdateInfo =
        parseUpdateInfo(PremiumApiClient(context).request("GET", "v1/app/update"))

    private fun parseUpdateInfo(json: JSONObject): UpdateInfo = UpdateInfo(
        json.getLong("version_code"),
        json.optLong("min_version_code", 0L),
        json.optString("version"),
        json.optString("notes"),
        json.getString("url"),
        // downloadUpdate compares lowercase hex.
        json.getString("sha256").trim().lowercase(Locale.ROOT),
    )

    @Suppress("UNCHECKED_CAST")
    private fun flag(manager: UpdateManager) = manager.pendingFlag as MutableState<Boolean>
}
