/*
 * Manages in-app updates of the running package, and publishes progress through a Compose
 * MutableState of UpdateState. checkForUpdates starts a check job through UpdateJobs, but only
 * when no job is active, no download or install is under way, and the throttle allows it.
 * startInstall starts an install job for the UpdateInfo of an actionable state. downloadUpdate
 * writes an APK into the cache while hashing it, then checks its hash, package, version and
 * signer. installApk streams a file into a PackageInstaller session and commits it with a
 * broadcast to UpdateInstallReceiver. job is shared between the two start paths.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import free.vpn.premium.update.UpdateInstallReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Objects;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UpdateManager {

    // Package info flags: signing certificates on API 28+, signatures before.
    public static final int signatureFlags = (Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES);
    public static volatile UpdateManager instance;
    public final Context context;
    public final CoroutineScope scope;
    public final SharedPreferences prefs;
    /**
     * Holds the current UpdateState and is read and written only through getState and setState.
     * With structural equality, setting an equal state does not count as a change.
     */
    public final MutableState state;
    public final MutableState pendingFlag;
    /**
     * Read once at construction. A downloaded APK must have a strictly higher version code than
     * this.
     */
    public final long installedVersionCode;
    /**
     * The HTTP client is built on first use, which is the first call to downloadUpdate.
     */
    public final Lazy<OkHttpClient> downloader;
    /**
     * The most recent check or install job. An active job blocks new checks, and startInstall
     * cancels it before starting an install.
     */
    public Job job;

    /**
     * Throws NameNotFoundException if the app's own package info cannot be read, because
     * installedVersionCode needs it.
     */
    public UpdateManager(Application application, CoroutineScope scope) throws PackageManager.NameNotFoundException {
        this.scope = scope;
        context = application.getApplicationContext();
        prefs = context.getSharedPreferences("updates", Context.MODE_PRIVATE);

        state = SnapshotStateKt.mutableStateOf(Idle.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        pendingFlag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        installedVersionCode = PackageUtils.getVersionCode(getInstalledPackageInfo());
        downloader = LazyKt.lazy(() -> PremiumApiClient.pinnedClient(context));
    }

    /**
     * force skips only the time throttle. An active job or a downloading or installing state still
     * blocks the call.
     */
    public final void checkForUpdates(boolean force) {
        Job job = this.job;

        if (job != null && job.isActive()) {
            return;
        }

        if (getState() instanceof UpdateDownloading) {
            return;
        }

        if (getState() instanceof UpdateInstalling) {
            return;
        }

        long now = System.currentTimeMillis();
        // Unless forced, check at most once every six hours.
        if (force || now - prefs.getLong("last_check", 0L) >= 21600000L) {
            this.job = UpdateJobs.check(this, force, now);
        }
    }

    /**
     * Any state other than UpdateAvailable is just reset to Idle.
     */
    public final void dismissUpdate() {
        UpdateState current = getState();
        UpdateAvailable state = current instanceof UpdateAvailable ? (UpdateAvailable) current : null;

        if (state == null) {
            setState(Idle.INSTANCE);
            return;
        }

        // Required updates cannot be dismissed: the state stays as it is and nothing is recorded.
        if (state.required) {
            return;
        }

        Analytics.logEvent("dismissed");
        // Records the dismissed version code in prefs before returning to Idle.
        prefs.edit().putLong("dismissed_version", state.info.versionCode).apply();
        setState(Idle.INSTANCE);
    }

    public final File downloadUpdate(UpdateInfo info) throws PackageManager.NameNotFoundException, IOException, NoSuchAlgorithmException, UpdateException {
        Context context = this.context;
        File dir = new File(context.getCacheDir(), "updates");

        // Every file in the updates directory is deleted first, so at most the one new APK stays
        // there.
        dir.mkdirs();

        File[] contents = dir.listFiles();
        if (contents != null) {
            for (File f : contents) {
                f.delete();
            }
        }

        File target = new File(dir, "update-" + info.versionCode + ".apk");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        OkHttpClient engine = downloader.getValue();
        Request.Builder builder = new Request.Builder();

        builder.url(info.url);

        Request request = builder.build();
        Response response = engine.newCall(request).execute();
        Throwable responseFailure = null;

        try {
            if (!response.isSuccessful()) {
                throw new UpdateException("The download did not finish. Try again.");
            }

            ResponseBody body = response.body();
            Long contentLength = body.contentLength();
            // A length of 0 or less is treated as unknown. Progress then stays at 0 and only the
            // running-total limit applies.
            if (contentLength <= 0L) {
                contentLength = null;
            }

            long expectedLength = contentLength != null ? contentLength.longValue() : 0L;

            // A declared length over 64 MiB (67108864 bytes) is rejected before any byte is read.
            if (expectedLength > 67108864L) {
                throw new UpdateException("That update is not one of ours.");
            }

            InputStream input = body.source().inputStream();
            Throwable inputFailure = null;

            try {
                FileOutputStream output = new FileOutputStream(target);
                Throwable outputFailure = null;

                try {
                    byte[] buffer = new byte[65536];
                    long total = 0L;
                    int progress = -1;
                    int read = input.read(buffer);

                    while (read >= 0) {
                        total += read;
                        // The limit is checked again as bytes arrive, because the declared length
                        // may be missing or different from the real size.
                        if (total > 67108864L) {
                            throw new UpdateException("That update is not one of ours.");
                        }

                        // Each chunk is hashed and written in the same step, so the digest covers
                        // exactly the bytes in the file.
                        digest.update(buffer, 0, read);
                        output.write(buffer, 0, read);

                        int value = 0;
                        if (contentLength != null) {
                            // Example: with a declared 1,000,000 bytes, the first 65,536 bytes
                            // give 6%. Progress is only reported when the whole percent changes.
                            value = RangesKt.coerceIn((int) (total * 100L / contentLength), 0, 100);
                        }

                        if (value != progress) {
                            UpdateJobs.progress(this, info, value);
                            progress = value;
                        }

                        read = input.read(buffer);
                    }
                } catch (Throwable t) {
                    outputFailure = t;
                    throw t;
                } finally {
                    // closeFinally closes the output, then the input, then the response. A failure
                    // while closing is attached to any earlier failure instead of replacing it.
                    CloseableKt.closeFinally(output, outputFailure);
                }
            } catch (Throwable t) {
                inputFailure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(input, inputFailure);
            }
        } catch (Throwable t) {
            responseFailure = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(response, responseFailure);
        }

        byte[] bytes = digest.digest();

        // Builds lower-case hex with two digits per byte and no separators, so info.sha256 must
        // match exactly as 64 lower-case characters.
        StringBuilder sb = new StringBuilder();
        sb.append("");
        int n = 0;

        for (byte b : bytes) {
            if (++n > 1) {
                sb.append("");
            }

            String value = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            sb.append(value);
        }

        sb.append("");
        String actual = sb.toString();

        if (!actual.equals(info.sha256)) {
            // A file with the wrong hash is deleted before the error, which carries the "bad_hash"
            // code.
            target.delete();
            throw new UpdateException("The download was damaged. Try again.", "bad_hash");
        }

        PackageManager packageManager = context.getPackageManager();
        String path = target.getPath();
        // The APK is read back as an archive. If it cannot be read as a package, it is rejected.
        PackageInfo approvedInfo = PackageUtils.getArchiveInfo(packageManager, path);

        if (approvedInfo == null) {
            throw new UpdateException("That update is not one of ours.");
        }

        // The package name must be this app's, the version code must equal the advertised one, and
        // it must be above the installed one. A downgrade or a same-version file is rejected.
        if (!Objects.equals(approvedInfo.packageName, context.getPackageName()) || PackageUtils.getVersionCode(approvedInfo) != info.versionCode || PackageUtils.getVersionCode(approvedInfo) <= this.installedVersionCode) {
            target.delete();
            throw new UpdateException("That update is not one of ours.");
        }

        // Compares the archive's signatures with the installed app's. A mismatch deletes the file
        // and fails with "bad_signer".
        if (!PackageUtils.getSignatures(approvedInfo).equals(PackageUtils.getSignatures(getInstalledPackageInfo()))) {
            target.delete();
            throw new UpdateException("That update is not signed by us, so it was not installed.", "bad_signer");
        }

        return target;
    }

    public final UpdateState getState() {
        return (UpdateState) state.getValue();
    }

    /**
     * Streams the file into a new install session and commits it. The install result comes later,
     * as a broadcast to UpdateInstallReceiver.
     */
    public final void installApk(File file) throws IOException {
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        PackageInstaller packageInstaller = packageManager.getPackageInstaller();

        // Mode 1 is a full install, and the session is tied to this app's package name and the
        // file's size.
        PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(1);

        sessionParams.setAppPackageName(context.getPackageName());
        sessionParams.setSize(file.length());

        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and up, 2 asks for the install to go ahead without user action when the
            // system allows it.
            sessionParams.setRequireUserAction(2);
        }

        int sessionId = packageInstaller.createSession(sessionParams);
        PackageInstaller.Session session = packageInstaller.openSession(sessionId);
        Throwable sessionFailure = null;

        try {
            OutputStream output = session.openWrite("base.apk", 0L, file.length());
            Throwable outputFailure = null;

            try {
                FileInputStream input = new FileInputStream(file);
                Throwable inputFailure = null;

                try {
                    byte[] buffer = new byte[8192];
                    for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                        output.write(buffer, 0, read);
                    }
                } catch (Throwable t) {
                    inputFailure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(input, inputFailure);
                }

                // fsync flushes the written bytes to the session, and the stream is then closed
                // before commit.
                session.fsync(output);
            } catch (Throwable t) {
                outputFailure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(output, outputFailure);
            }

            // FLAG_MUTABLE on API 31+, combined with FLAG_UPDATE_CURRENT.
            int mutableFlag = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
            Intent intent = new Intent(context, UpdateInstallReceiver.class);

            // Using sessionId as the request code gives each session its own PendingIntent.
            // FLAG_UPDATE_CURRENT replaces the extras of any matching one.
            session.commit(PendingIntent.getBroadcast(context, sessionId, intent.setPackage(context.getPackageName()), mutableFlag | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
        } catch (Throwable t) {
            sessionFailure = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(session, sessionFailure);
        }
    }

    /**
     * Reads this app's own package info with the signature flags, and throws NameNotFoundException
     * if it is not found.
     */
    public final PackageInfo getInstalledPackageInfo() throws PackageManager.NameNotFoundException {
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();

        int sdkInt = Build.VERSION.SDK_INT;
        String packageName = context.getPackageName();
        int flags = signatureFlags;
        PackageInfo packageInfo;

        // API 33 and up uses the PackageInfoFlags overload. Older versions pass the int flags
        // directly.
        if (sdkInt >= 33) {
            PackageManager.PackageInfoFlags flagsObj = PackageManager.PackageInfoFlags.of(flags);
            packageInfo = packageManager.getPackageInfo(packageName, flagsObj);
        } else {
            packageInfo = packageManager.getPackageInfo(packageName, flags);
        }

        return packageInfo;
    }

    /**
     * Before API 26 there is no per-app permission to check, so this returns true.
     */
    public final boolean canInstallPackages() {
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = this.context;

        if (sdkInt >= 26) {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.canRequestPackageInstalls();
        }

        return true;
    }

    public final void setState(UpdateState state) {
        this.state.setValue(state);
    }

    /**
     * Only UpdateAvailable, PermissionRequired, or UpdateFailed with a non-null info can start an
     * install. Any other state does nothing.
     */
    public final void startInstall() {
        UpdateState current = getState();
        UpdateInfo info;

        if (current instanceof UpdateAvailable) {
            info = ((UpdateAvailable) current).info;
        } else if (current instanceof PermissionRequired) {
            info = ((PermissionRequired) current).info;
        } else {
            if (!(current instanceof UpdateFailed)) {
                return;
            }

            info = ((UpdateFailed) current).info;

            if (info == null) {
                return;
            }
        }

        // Without install permission, the state moves to PermissionRequired and the settings
        // screen for this package opens. The new-task flag is needed because this is the
        // application context.
        if (!canInstallPackages()) {
            Analytics.logEvent("needs_permission");
            setState(new PermissionRequired(info));
            Context context = this.context;
            Uri uri = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            return;
        }

        // Any earlier job, such as a running check, is cancelled so that only the install job
        // remains in job.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }

        Analytics.logEvent("started");
        this.job = UpdateJobs.install(this, info);
    }
}
