/*
 * Holds one component row of a meal, with an optional type and display order.
 */
package app.data.entity

import java.time.LocalDateTime

data class BelteDorEntity(
    val id: Long,
    val mealId: Long,
    val belteDorTypeId: Int?,
    val displayOrder: Int?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
)
