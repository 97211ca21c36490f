// Stands for androidx.profileinstaller.ProfileInstallerInitializer.Handler28Impl: least declaration for the library fragments.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DisplayCutoutUtils {
    private DisplayCutoutUtils() {
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
