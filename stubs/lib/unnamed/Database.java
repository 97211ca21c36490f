// Stands for androidx.room.driver.SupportSQLiteConnection (Room 2.7): least declaration for the library fragments.
package unnamed;

public interface Database extends BaseDatabase {
    /** The wrapped database; SupportSQLiteConnection.db. */
    FrameworkDatabase getConnection();

    /** SupportSQLiteConnection.prepare(sql). */
    Statement open(String sql);
}
