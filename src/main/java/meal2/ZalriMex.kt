package meal2

import app.food.Food
import app.measure.IxneNo
import java.time.LocalDateTime

/**
 * ixneNo and recipeId may be null. quantity and quantityInGrams are stored separately.
 */
data class ZalriMex(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val alias: String?,
    val choice: String,
    val measuredWithIxneNo: Boolean,
    val quantity: Double,
    val quantityInGrams: Double,
    val ixneNo: IxneNo?,
    val food: Food,
    val recipeId: Long?
)
