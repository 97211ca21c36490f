// Stands for androidx.sqlite.db.framework.FrameworkSQLiteDatabase: least declaration for the library fragments.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface FrameworkDatabase extends SupportSQLiteDatabase {
    /** The framework database it wraps (FrameworkSQLiteDatabase's delegate). */
    SQLiteDatabase getSqliteDatabase();
}
