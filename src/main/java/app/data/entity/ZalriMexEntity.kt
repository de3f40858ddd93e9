package app.data.entity

import java.time.LocalDateTime

/**
 * Stores both quantity and quantityInGrams; ixneNoId and recipeId may be null.
 */
data class ZalriMexEntity(
    val id: Long,
    val foodId: Long,
    val belteDorId: Long,
    val quantity: Double,
    val quantityInGrams: Double,
    val alias: String?,
    val choice: String,
    val measuredWithIxneNo: Boolean,
    val ixneNoId: Long?,
    val recipeId: Long?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
)
