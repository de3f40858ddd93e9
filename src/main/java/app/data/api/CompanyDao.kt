package app.data.api

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.externalentities.model.ExternalEntityRecord

@Dao
interface CompanyDao {
    /**
     * REPLACE means a company whose primary key is already stored overwrites that row instead of
     * failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCompanies(vararg companies: ExternalEntityRecord)

    @Transaction
    @Query("SELECT * FROM external_entity_table WHERE id = :id")
    suspend fun getCompanyById(id: Int): ExternalEntityRecord?

    @Query("DELETE FROM external_entity_table")
    suspend fun clearAll()

    @Transaction
    @Query("SELECT * FROM external_entity_table")
    suspend fun getAllCompanies(): List<ExternalEntityRecord>


    /**
     * Returns a single row, so if several companies share the same name only one of them comes
     * back.
     */
    @Transaction
    @Query("SELECT * FROM external_entity_table WHERE name = :name")
    suspend fun findCompanyByCode(name: String): ExternalEntityRecord?

}
