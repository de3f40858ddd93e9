/*
 * Runs a suspending block inside one Room transaction on AppDatabase. The transaction commits if
 * the block returns and rolls back if it throws.
 */
package app.database.transactions

import androidx.room.withTransaction
import co.torravel.mivemex.common.data.local.db.AppDatabase

class TransactionRunner(private val database: AppDatabase) : persistence.TransactionRunner {
  override suspend fun <R> runInTransaction(block: suspend () -> R): R {
    return database.withTransaction(block)
  }
}
