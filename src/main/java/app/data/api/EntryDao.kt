/*
 * Room data access for server_table rows: batch insert where a repeated primary key replaces the
 * stored row, reads of all rows or one row with their relationships, and clearing the table.
 */
package app.data.api

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.externalentities.model.ExternalEntityEntity
import app.externalentities.model.ExternalEntityWithRelationships

@Dao
interface EntryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(vararg entities: ExternalEntityEntity)

    /**
     * Transaction makes Room load the parent rows and their related rows inside one transaction.
     */
    @Transaction
    @Query("SELECT * FROM server_table")
    suspend fun getAllEntries(): List<ExternalEntityWithRelationships>

    /**
     * Returns null when no row has this id.
     */
    @Transaction
    @Query("SELECT * FROM server_table WHERE id = :entryId")
    suspend fun getEntryById(entryId: Int): ExternalEntityWithRelationships?

    @Query("DELETE FROM server_table")
    suspend fun clearEntries()
}
