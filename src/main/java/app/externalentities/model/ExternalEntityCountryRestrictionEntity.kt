/*
 * Defines a Room row that links an external entity id to a code.
 */
package app.externalentities.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "external_entity_country_restrictions",
    indices = [
    ]
)
/**
 * A null id lets Room generate the key on insert, and several rows may share one externalEntityId.
 */
data class ExternalEntityCountryRestrictionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    @ColumnInfo(name = "external_entity_id")
    val externalEntityId: Int,
    val code: String
)
