/*
 * Defines the Room table row for an external entity, which carries its names and optional support
 * contacts.
 */
package app.externalentities.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "external_entity",
    indices = [
        Index(value = ["external_entity_id"])
    ]
)
/**
 * The caller must supply the id, since autoGenerate is false. Relations join on its column name,
 * external_entity_id.
 */
data class ExternalEntityEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "external_entity_id")
    val id: Int,
    val codename: String,
    val commercialName: String,
    val supportUrl: String?,
    val supportEmail: String?
)
