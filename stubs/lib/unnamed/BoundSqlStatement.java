// Stands for androidx.sqlite.db.framework.FrameworkSQLiteProgram: least declaration for the library fragments.
package unnamed;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

public class BoundSqlStatement extends SqlStatement {
    public final SQLiteProgram program;

    public BoundSqlStatement(SQLiteStatement statement) {
        super(statement);
        this.program = statement;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    /**
     * This stub takes the value before the index, unlike FrameworkSQLiteProgram.bindDouble(index,
     * value).
     */
    public void bindDouble(double value, int index) {
        program.bindDouble(index, value);
    }
}
