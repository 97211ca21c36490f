package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What UpdateManager reads from package infos: version code, an APK's own info, signers. */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static long getVersionCode(PackageInfo info) {
        return PackageInfoCompat.getLongVersionCode(info);
    }

    /** The info of the APK at path, read with UpdateManager's signing flags; null when it is no valid package. */
    @SuppressWarnings("deprecation")
    public static PackageInfo getArchiveInfo(PackageManager packageManager, String path) {
        return packageManager.getPackageArchiveInfo(path, UpdateManager.signatureFlags);
    }

    /** The certificates that signed the package: its current signers on API 28+, the signatures before. Empty when unknown. */
    @SuppressWarnings("deprecation")
    public static List<Signature> getSignatures(PackageInfo info) {
        Signature[] signers;
        if (Build.VERSION.SDK_INT >= 28) {
            SigningInfo signingInfo = info.signingInfo;
            signers = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
        } else {
            signers = info.signatures;
        }
        return signers != null ? Arrays.asList(signers) : Collections.emptyList();
    }
}
