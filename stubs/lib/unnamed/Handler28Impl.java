// Stands for androidx.profileinstaller.ProfileInstallerInitializer.Handler28Impl: least declaration for the library fragments.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Handler28Impl {
    private Handler28Impl() {
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
