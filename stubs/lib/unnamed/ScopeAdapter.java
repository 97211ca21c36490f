// Stands for Room 2.7's SupportSQLitePooledConnection.SupportSQLiteTransactor (the TransactionScope): least declaration for the library fragments.
package unnamed;

public final class ScopeAdapter {
    public final int kind;
    public final DatabaseHost owner;

    public ScopeAdapter(int kind, DatabaseHost owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
