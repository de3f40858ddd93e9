/*
 * Adapts Room to TransactionRunner by running each suspend block inside one GlobalDatabase
 * transaction and returning the block's result.
 */
package app.transaction

import androidx.room.withTransaction
import co.torravel.mivemex.common.global.data.local.db.GlobalDatabase
import transaction.TransactionRunner

class RoomTransactionRunner(
    private val database: GlobalDatabase
) : TransactionRunner {
    override suspend fun <R> withTransaction(block: suspend () -> R): R = database.withTransaction(block)
}
