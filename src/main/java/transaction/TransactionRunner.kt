package transaction

/**
 * Runs a block of database work as one transaction.
 */
interface TransactionRunner {
    suspend fun <R> withTransaction(block: suspend () -> R): R
}
