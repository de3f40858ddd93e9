/*
 * Room data access for sign-up step rows: batch insert with replacement, a read by id from
 * server_sign_up_step_table, and deletion of one external entity's rows from
 * EXTERNAL_ENTITY_SIGN_UP_STEPS.
 */
package app.data.api

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.externalentities.model.ExternalEntitySignUpStepEntity

@Dao
interface SizeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSizes(vararg items: ExternalEntitySignUpStepEntity)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM server_sign_up_step_table WHERE id = :id")
    suspend fun getSizeById(id: Int): ExternalEntitySignUpStepEntity?

    /**
     * Removes the rows of one external entity; other entities' rows stay.
     */
    @Query("DELETE FROM EXTERNAL_ENTITY_SIGN_UP_STEPS WHERE external_entity_id = :externalEntityId")
    suspend fun deleteSizesById(externalEntityId: Int)
}
