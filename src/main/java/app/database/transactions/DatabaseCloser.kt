/*
 * Implements DatabaseCloseable's clear by deleting every row from every table in the Room
 * AppDatabase.
 */
package app.database.transactions

import co.torravel.mivemex.common.data.local.db.AppDatabase
import persistence.DatabaseCloseable

class DatabaseCloser(private val database: AppDatabase) : DatabaseCloseable {
    override fun clear() {
        database.clearAllTables()
    }
}
