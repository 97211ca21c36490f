// Stands for androidx.sqlite.SQLiteConnection (sqlite 2.5; this build serves 2.3): least declaration for the library fragments.
package unnamed;

public interface BaseDatabase {
}
