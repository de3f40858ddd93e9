/*
 * Holds an id, creation and update times, a name with an optional plural, grams and quantity.
 */
package app.measure

import java.time.LocalDateTime

data class IxneNo(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val name: kotlin.String,
    val pluralName: kotlin.String?,
    val grams: Float,
    val quantity: Float
)
