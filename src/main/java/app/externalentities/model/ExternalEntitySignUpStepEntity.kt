/*
 * Defines a Room row for one sign-up step text belonging to an external entity.
 */
package app.externalentities.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "external_entity_sign_up_steps",
    indices = [
        Index("external_entity_id")
    ]
)
/**
 * The position field orders steps within one entity. The index on external_entity_id speeds
 * lookups when steps are loaded per entity.
 */
data class ExternalEntitySignUpStepEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    @ColumnInfo(name = "external_entity_id")
    val externalEntityId: Int,
    val text: String,
    val position: Int
)
