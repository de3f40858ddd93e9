package meal2

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.util.SortedSet

/**
 * Weekdays are a sorted set, so they iterate Monday first without duplicates.
 */
internal data class MealPlanVersion(
  val id: Long,
  val createdAt: LocalDateTime,
  val updatedAt: LocalDateTime,
  val weekdays: SortedSet<DayOfWeek>,
  val meals: List<Meal>,
)
