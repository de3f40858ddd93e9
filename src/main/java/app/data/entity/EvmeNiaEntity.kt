/*
 * Defines the Room row kept in the professional_recommendations table, keyed by an id the caller
 * supplies rather than a generated one.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "professional_recommendations"
)
data class EvmeNiaEntity(
    @PrimaryKey val id: Long,
    val name: String,
    val rating: Float,
    val avatarUrl: String,
    val profession: String,
    val schedulingPageUrl: String,
    val availability: String,
    val position: Int
)
