package persistence

/**
 * Runs a block of database work as one transaction.
 */
interface TransactionRunner {
    suspend fun <R> runInTransaction(block: suspend () -> R): R
}
