// Stands for androidx.room.Transactor (Room 2.7; this build serves Room 2.5): least declaration for the library fragments.
package unnamed

interface TransactionHost {
    suspend fun <R> withTransaction(mode: TransactionMode, block: suspend (ScopeAdapter) -> R): R

    suspend fun inTransaction(): Boolean

    suspend fun <R> usePrepared(sql: String, block: (Statement) -> R): R
}
