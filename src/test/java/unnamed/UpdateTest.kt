/*
 * Drives UpdateManager through checks, downloads, dismissals and install results against
 * StandInBackend under Robolectric, with DeviceApkShadows letting the platform parse the APKs that
 * TestApks builds. setUp gives the installed app the release certificate and install permission,
 * then publishes a fresh manager. Each test publishes an update, runs a manager call, lets settle
 * finish the job and asserts the resulting UpdateState. installResult skips the download and feeds
 * a status straight to UpdateInstallReceiver.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import free.vpn.premium.host.PublishedUpdate
import free.vpn.premium.host.StandInBackend
import free.vpn.premium.update.UpdateInstallReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The self-update jobs (check, download and install, dismiss, install results) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceApkShadows.FrameworkSigningInfo::class, DeviceApkShadows.NotIncremental::class, DeviceApkShadows.ReadInsteadOfMap::class])
class UpdateTest {
    private lateinit var backend: StandInBackend
    private lateinit var scope: CoroutineScope
    private lateinit var manager: UpdateManager
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = StandInBackend.startForApp()
        // The installed app (version 9, from the manifest) is signed with the release key.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo(2, listOf(Signature(release.certificate.encoded)), null, null)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Dispatchers.Main work runs only when the test idles the main looper, which settle and
        // the other tests do; SupervisorJob keeps one failed child from cancelling the scope.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // tearDown clears the shared instance so no later test reaches this manager.
        manager = UpdateManager(app, scope).also { UpdateManager.instance = it }
    }

    @After
    fun tearDown() {
        // Cancelling the scope first stops any running job before the backend it talks to is
        // closed.
        scope.cancel()
        UpdateManager.instance = null
        backend.close()
    }

    /** Runs the manager's job, and what it posts to the main thread, to the end. */
    private fun settle() {
        val deadline = System.currentTimeMillis() + 15_000
        // A null job counts as finished, so a call that starts no job returns at once; otherwise
        // the loop idles the main looper in 20 ms steps and sleeps briefly so background work can
        // move, failing after 15 seconds.
        while (manager.job?.isCompleted == false) {
            check(System.currentTimeMillis() < deadline) { "the update job did not end" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        // A last idle runs whatever the job posted to the main thread as it ended.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The default version 10 is one above the installed 9, with no minimum and no digest given.
     */
    private fun publish(apk: ByteArray, versionCode: Long = 10, minVersionCode: Long = 0, sha256: String? = null) =
        backend.publishUpdate(versionCode, "1.$versionCode", apk, "Faster sign-in.", minVersionCode, sha256)

    private fun PublishedUpdate.info() = UpdateInfo(versionCode, minVersionCode, version, notes, url, sha256)

    private fun runCheck(force: Boolean): UpdateState {
        manager.checkForUpdates(force)
        settle()
        return manager.getState()
    }

    private fun offered(update: PublishedUpdate): UpdateInfo {
        // A forced check must offer the update as not required; the info is returned for later
        // assertions.
        assertEquals(UpdateAvailable(update.info(), false), runCheck(force = true))
        return update.info()
    }

    @Test
    fun checkOffersANewerVersion() {
        val update = publish(TestApks.build(release, 10))
        assertEquals(UpdateAvailable(update.info(), false), runCheck(force = false))
        assertEquals(false, manager.pendingFlag.value)
        assertTrue(manager.prefs.getLong("last_check", 0) > 0)
    }

    @Test
    fun checkRunsAtMostEverySixHoursUnlessForced() {
        val update = publish(TestApks.build(release, 10))
        // Five hours since the last check is inside the six-hour window, so the unforced check
        // starts no job at all.
        manager.prefs.edit().putLong("last_check", System.currentTimeMillis() - Duration.ofHours(5).toMillis()).apply()
        assertEquals(Idle, runCheck(force = false))
        assertNull(manager.job)
        assertEquals(UpdateAvailable(update.info(), false), runCheck(force = true))
    }

    @Test
    fun dismissedVersionIsOfferedOnlyWhenForced() {
        val update = publish(TestApks.build(release, 10))
        // Dismissing version 10 hides only an unforced offer of that same version.
        manager.prefs.edit().putLong("dismissed_version", 10).apply()
        assertEquals(Idle, runCheck(force = false))
        assertEquals(UpdateAvailable(update.info(), false), runCheck(force = true))
    }

    @Test
    fun updateBelowTheMinimumIsRequiredAndCannotBeDismissed() {
        // A minimum of 10 is above the installed 9, so the offer is required, ignores the
        // dismissed version and survives dismissUpdate.
        val update = publish(TestApks.build(release, 10), minVersionCode = 10)
        manager.prefs.edit().putLong("dismissed_version", 10).apply()
        assertEquals(UpdateAvailable(update.info(), true), runCheck(force = false))
        manager.dismissUpdate()
        assertEquals(UpdateAvailable(update.info(), true), manager.getState())
    }

    @Test
    fun sameVersionIsUpToDate() {
        publish(TestApks.build(release, 9), versionCode = 9)
        assertEquals(Idle, runCheck(force = true))
        // pendingFlag is true here, where an offered newer version left it false.
        assertEquals(true, manager.pendingFlag.value)
    }

    @Test
    fun failedCheckShowsOnlyWhenForced() {
        // Nothing published: the stand-in answers 404.
        backend.withdrawUpdate()
        // An unforced failure stays quiet; only the forced check reports it, with no update info.
        assertEquals(Idle, runCheck(force = false))
        assertEquals(UpdateFailed(null, "The update check did not finish. Try again."), runCheck(force = true))
    }

    @Test
    fun dismissRemembersTheVersion() {
        offered(publish(TestApks.build(release, 10)))
        manager.dismissUpdate()
        assertEquals(Idle, manager.getState())
        assertEquals(10L, manager.prefs.getLong("dismissed_version", 0))
    }

    @Test
    fun installDownloadsVerifiesAndCommitsASessionToTheReceiver() {
        val info = offered(publish(TestApks.build(release, 10)))
        manager.startInstall()
        settle()
        // The download is cached under the app's cache directory with the version in its name.
        assertTrue(File(app.cacheDir, "updates/update-10.apk").exists())
        assertEquals("free.vpn.premium", app.packageManager.packageInstaller.allSessions.single().appPackageName)
        val receiver = ComponentName(app, UpdateInstallReceiver::class.java)
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.component == receiver })
        // Robolectric's installer reports the commit with no status at all, which the receiver reads as a refusal.
        assertEquals(UpdateFailed(info, "Android would not take the update. Try again."), manager.getState())
    }

    @Test
    fun progressShowsOnlyWhileDownloading() {
        manager.setState(UpdateDownloading(sample, 0))
        // The looper is idled so anything progress posted to the main thread has run before the
        // state is read; progress applies only while the state is UpdateDownloading, so the 100
        // sent after UpdateInstalling changes nothing.
        UpdateJobs.progress(manager, sample, 40)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UpdateDownloading(sample, 40), manager.getState())
        manager.setState(UpdateInstalling(sample))
        UpdateJobs.progress(manager, sample, 100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UpdateInstalling(sample), manager.getState())
    }

    @Test
    fun downloadIsRejectedUnlessEveryCheckPasses() {
        val notOurs = "That update is not one of ours."
        // Each offer has its own version, so each download has its own file name: Robolectric caches an APK's manifest by path.
        val rejections = listOf<Pair<() -> PublishedUpdate, String>>(
            { publish(TestApks.build(release, 10), sha256 = "0".repeat(64)) } to "The download was damaged. Try again.",
            { publish(TestApks.build(release, 11, packageName = "free.vpn.other"), versionCode = 11) } to notOurs,
            { publish(TestApks.build(release, 13), versionCode = 12) } to notOurs,
            { publish(TestApks.build(ApkSigner("someone else"), 14), versionCode = 14) } to
                "That update is not signed by us, so it was not installed.",
            { publish(ByteArray(64 * 1024 * 1024 + 1), versionCode = 15) } to notOurs,
        )
        // The cases, in order, are: a published digest unlike the APK's, another package, an APK
        // whose version differs from the published one, another signer, and one byte over 64 MiB
        // of zeros. Each case gets a forced offer, an install and its own failure message.
        for ((update, message) in rejections) {
            val info = offered(update())
            manager.startInstall()
            settle()
            assertEquals(UpdateFailed(info, message), manager.getState())
        }
        // No rejected download may leave an installer session behind.
        assertTrue(app.packageManager.packageInstaller.allSessions.isEmpty())
    }

    @Test
    fun missingPermissionOpensTheSettings() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        val info = offered(publish(TestApks.build(release, 10)))
        // Without the permission no job starts, so the state is read at once without settle.
        manager.startInstall()
        assertEquals(PermissionRequired(info), manager.getState())
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.action)
        assertEquals(Uri.parse("package:free.vpn.premium"), settings.data)
    }

    /** What the manager shows after the receiver got [status] for the session installing [sample]. */
    private fun installResult(status: Int, prompt: Intent? = null): UpdateState {
        manager.setState(UpdateInstalling(sample))
        // The receiver is called directly with the status, plus the prompt as EXTRA_INTENT when
        // one is given.
        val intent = Intent().putExtra(PackageInstaller.EXTRA_STATUS, status)
        prompt?.let { intent.putExtra(Intent.EXTRA_INTENT, it) }
        UpdateInstallReceiver().onReceive(app, intent)
        return manager.getState()
    }

    @Test
    fun receiverActsOnEachInstallStatus() {
        val prompt = Intent("android.content.pm.action.CONFIRM_INSTALL")
        // Pending user action keeps the installing state and starts the prompt; NEW_TASK is needed
        // because a receiver's context is not an activity.
        assertEquals(UpdateInstalling(sample), installResult(PackageInstaller.STATUS_PENDING_USER_ACTION, prompt))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(prompt.action, started.action)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(Idle, installResult(PackageInstaller.STATUS_SUCCESS))
        // An aborted install returns to the offer rather than failing.
        assertEquals(UpdateAvailable(sample, false), installResult(PackageInstaller.STATUS_FAILURE_ABORTED))
        assertEquals(
            UpdateFailed(sample, "Android would not take the update. Try again."),
            installResult(PackageInstaller.STATUS_FAILURE_INVALID),
        )
    }

    companion object {
        /**
         * Lazy, so the key and certificate are generated once, and only when a test needs them.
         */
        private val release by lazy { ApkSigner("VPN.free Premium release") }
        private val sample = UpdateInfo(10, 0, "1.10", "", "https://example.invalid/app.apk", "0".repeat(64))
    }
}
