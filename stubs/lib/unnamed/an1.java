// Stands for androidx.work.Logger: least declaration for the library fragments.
package unnamed;

import androidx.work.Logger;

public final class an1 {
    private final Logger logger;

    private an1(Logger logger) {
        this.logger = logger;
    }

    /** Logger.get(). */
    public static an1 f() {
        return new an1(Logger.get());
    }

    /** Logger.tagWithPrefix(tag). */
    public static String i(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    /** Logger.error(tag, message, throwable). */
    public void e(String tag, String message, Throwable throwable) {
        logger.error(tag, message, throwable);
    }
}
