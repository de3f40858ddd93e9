package app.food

import app.measure.IxneNo
import java.time.LocalDateTime

/**
 * A food with its common measures; the measures are null when they were not loaded with it.
 */
data class Food(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val translatedName: String,
    val commonMeasures: List<IxneNo>?
)
