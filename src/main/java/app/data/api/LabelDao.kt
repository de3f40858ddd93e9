/*
 * Room data access for EXTERNAL_ENTITY_SIGN_UP_ACTIONS rows: replace-on-conflict batch insert, a
 * single-row read by id, and deletion of all rows linked to one external entity.
 */
package app.data.api

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.externalentities.model.ExternalEntitySignUpActionEntity

@Dao
interface LabelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLabels(vararg items: ExternalEntitySignUpActionEntity)

    /**
     * Matches the row's own id rather than external_entity_id, and returns null when no row
     * matches.
     */
    @Query("SELECT * FROM EXTERNAL_ENTITY_SIGN_UP_ACTIONS WHERE id = :id")
    suspend fun getLabelById(id: Int): ExternalEntitySignUpActionEntity?

    /**
     * Removes the rows of one external entity; other entities' rows stay.
     */
    @Query("DELETE FROM EXTERNAL_ENTITY_SIGN_UP_ACTIONS WHERE external_entity_id = :externalEntityId")
    suspend fun deleteLabelsById(externalEntityId: Int)
}
