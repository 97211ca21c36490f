// Stands for androidx.sqlite.db.framework.FrameworkSQLiteStatement: least declaration for the library fragments.
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SqlStatement {
    public final SQLiteStatement sqliteStatement;

    public SqlStatement(SQLiteStatement sqliteStatement) {
        this.sqliteStatement = sqliteStatement;
    }
}
