// Stands for androidx.room.Transactor.SQLiteTransactionType (Room 2.7): least declaration for the library fragments.
package unnamed;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
