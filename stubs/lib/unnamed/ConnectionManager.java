// Stands for the companion of androidx.sqlite.db.framework.FrameworkSQLiteDatabase (sqlite-framework 2.5): least declaration for the library fragments.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ConnectionManager {
    /** SQLiteDatabase.getThreadSession(), or null when the platform hides it. */
    public static final Lazy<Method> threadSessionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    });

    /** SQLiteSession.beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal), or null. */
    public static final Lazy<Method> beginTransactionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
        try {
            Method getThreadSession = threadSessionMethod.getValue();
            if (getThreadSession == null) {
                return null;
            }
            return getThreadSession.getReturnType().getDeclaredMethod("beginTransaction", int.class,
                    SQLiteTransactionListener.class, int.class, CancellationSignal.class);
        } catch (Throwable t) {
            return null;
        }
    });

    private ConnectionManager() {
    }
}
