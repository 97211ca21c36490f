// Stands for the androidx.profileinstaller.ProfileInstallerInitializer lambda that writes the profile in the background: least declaration for the library fragments.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Writes the app's baseline profile on a background thread, as ProfileInstallerInitializer does.
 * mode selects the lambda.
 */
public final class ProfileInstallTask implements Runnable {
    public final Context context;
    public final int mode;

    public ProfileInstallTask(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        executor.execute(() -> ProfileInstaller.writeProfile(context));
    }
}
