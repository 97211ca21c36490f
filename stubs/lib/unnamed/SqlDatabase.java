// Stands for androidx.sqlite.db.framework.FrameworkSQLiteDatabase: least declaration for the library fragments.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class SqlDatabase {
    /** FrameworkSQLiteDatabase.CONFLICT_VALUES, indexed by SQLiteDatabase.CONFLICT_*. */
    public static final String[] CONFLICT_CLAUSES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};

    public final SQLiteDatabase delegate;

    public SqlDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public void exec(String sql) {
        delegate.execSQL(sql);
    }

    public SqlStatement compile(String sql) {
        return new BoundSqlStatement(delegate.compileStatement(sql));
    }
}
