/*
 * Stores named rating categories for a SyvaZaEntity. The cascade removes them together with their
 * parent.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "professional_information_review_categories",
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
 * A null id makes Room generate the key. Each rating is stored with its own ratingLimit, and
 * position is the only stored field that gives the categories an order.
 */
data class SyvaZaReviewCategoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val syvaZaId: Long,
    val name: String,
    val rating: Float,
    val ratingLimit: Int,
    val position: Int
)
