/*
 * Runs suspending blocks inside database transactions and exposes one database through both host
 * interfaces. withTransaction delegates to runTransaction. runTransaction begins a transaction in
 * the requested mode and runs the block with a ScopeAdapter. It marks the transaction successful
 * only if the block returns, and always ends it.
 */
package unnamed

class TransactionRunner(val database: Database) : TransactionHost, DatabaseHost {

    override suspend fun <R> withTransaction(mode: TransactionMode, block: suspend (ScopeAdapter) -> R): R =
        runTransaction(mode, block)

    override fun owner(): BaseDatabase = database

    override suspend fun inTransaction(): Boolean = database.connection.inTransaction()

    /**
     * use closes the statement whether the block returns or throws.
     */
    override suspend fun <R> usePrepared(sql: String, block: (Statement) -> R): R =
        database.open(sql).use { block(it) }

    suspend fun <R> runTransaction(mode: TransactionMode, block: suspend (ScopeAdapter) -> R): R {
        val connection = database.connection
        connection.inTransaction()
        when (mode) {
            TransactionMode.DEFERRED -> {
                val beginMethod = ConnectionManager.beginTransactionMethod
                val threadSessionMethod = ConnectionManager.threadSessionMethod
                // When both method handles resolve, deferred mode begins on the thread's session;
                // otherwise it falls back to beginTransaction, the same call EXCLUSIVE uses.
                if (beginMethod.value != null && threadSessionMethod.value != null) {
                    val begin = beginMethod.value!!
                    val getThreadSession = threadSessionMethod.value!!
                    val session = checkNotNull(getThreadSession.invoke(connection.sqliteDatabase))
                    // Begins a deferred transaction directly on the thread's SQLite session.
                    begin.invoke(session, 0, null, 0, null)
                } else {
                    connection.beginTransaction()
                }
            }
            TransactionMode.IMMEDIATE -> connection.beginTransactionNonExclusive()
            TransactionMode.EXCLUSIVE -> connection.beginTransaction()
        }
        try {
            val result = block(ScopeAdapter(1, this))
            connection.setTransactionSuccessful()
            return result
        } finally {
            // If the block throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the work back.
            connection.endTransaction()
            connection.inTransaction()
        }
    }
}
