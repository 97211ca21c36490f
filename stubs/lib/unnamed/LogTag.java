// Stands for androidx.work.WorkerFactory's TAG: least declaration for the library fragments.
package unnamed;

import androidx.work.Logger;

public final class LogTag {
    public static final String tag = Logger.tagWithPrefix("WorkerFactory");

    private LogTag() {
    }
}
