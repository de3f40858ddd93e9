/*
 * Stores named, positioned tags for a SyvaZaEntity, deleted along with it through the cascade.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "professional_information_tags",
    indices = [Index("syvaZaId")],
    foreignKeys = [
        ForeignKey(
            entity = SyvaZaEntity::class,
            parentColumns = ["id"],
            childColumns = ["syvaZaId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Pass a null id to have Room assign one. syvaZaId must name an existing SyvaZaEntity id.
 */
data class SyvaZaTagEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val syvaZaId: Long,
    val name: String,
    val position: Int
)
