/*
 * Room data access for EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS rows: insert or replace a batch, read
 * one row by its own id, and delete every row that belongs to one external entity.
 */
package app.data.api

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.externalentities.model.ExternalEntityCountryRestrictionEntity

@Dao
interface ItemDao {
    /**
     * A call with no arguments inserts nothing, and a primary key that is already stored
     * overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(vararg items: ExternalEntityCountryRestrictionEntity)

    /**
     * Looks up by the row's own id, not by external_entity_id, and returns null when nothing
     * matches.
     */
    @Query("SELECT * FROM EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS WHERE id = :id")
    suspend fun getItemById(id: Int): ExternalEntityCountryRestrictionEntity?

    /**
     * Removes the rows of one external entity; other entities' rows stay.
     */
    @Query("DELETE FROM EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS WHERE external_entity_id = :externalEntityId")
    suspend fun deleteItemsById(externalEntityId: Int)
}
