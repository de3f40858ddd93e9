/*
 * Holds one profile row, the parent that tag, language, social and review-category rows reference
 * through syvaZaId.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(
    tableName = "professional_informations",
)
/**
 * Rating, review count, avatar and administrative division may be null, but country code and name
 * may not.
 */
data class SyvaZaEntity(
    @PrimaryKey val id: Long,
    val genderId: Int,
    val aboutMe: String,
    val rating: Float?,
    val name: String,
    val avatarUrl: String?,
    val numberOfReviews: Int?,
    val countryCode: String,
    val countryName: String,
    val administrativeDivisionCode: String?,
    val administrativeDivisionName: String?,
    val lastCacheUpdateAt: LocalDateTime?
)
