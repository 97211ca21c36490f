// Stands for androidx.sqlite.SQLiteStatement (sqlite 2.5; this build serves 2.3): least declaration for the library fragments.
package unnamed;

public interface Statement extends AutoCloseable {
}
