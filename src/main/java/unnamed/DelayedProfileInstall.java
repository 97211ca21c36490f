/*
 * Acts as a frame callback with two behaviours, chosen by the constructor and recorded in mode.
 * Mode 0 keeps an application context, and on the next frame it schedules a ProfileInstallTask on
 * the main looper after a short random delay. Mode 1 keeps a Runnable and runs it directly inside
 * doFrame.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedProfileInstall implements Choreographer.FrameCallback {

    public final int mode;
    public final Object payload;

    public DelayedProfileInstall(ProfileInstallerInitializer initializer, Context context) {
        mode = 0;
        payload = context;
    }

    public DelayedProfileInstall(Runnable runnable) {
        mode = 1;
        payload = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (mode) {
            case 0:
                Context applicationContext = (Context) payload;
                // On API 28 and up, the handler comes from Handler28Impl for the main looper.
                // Older versions get a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler28Impl.createAsyncHandler(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // The delay is 5000 ms plus a random value from 0 to 999, so the task starts 5000
                // to 5999 ms after the frame.
                handler.postDelayed(new ProfileInstallTask(applicationContext, 0), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            default:
                ((Runnable) payload).run();
                return;
        }
    }
}
