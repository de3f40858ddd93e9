/*
 * MealPlanVersion is a sealed plan type whose Draft variant has a beginDate and overrides the
 * nullable base list of MealPlanVersion2 with a non-null one. Each MealPlanVersion2 pairs a sorted
 * set of weekdays with a list of meals.
 */
package meal2

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.SortedSet

sealed class MealPlanVersion(open val mealPlanVersions: List<MealPlanVersion2>?) {

    data class Draft(
        val id: Long,
        val beginDate: LocalDate,
        val createdAt: LocalDateTime,
        val updatedAt: LocalDateTime,
        override val mealPlanVersions: List<MealPlanVersion2>,
        val recommendations: String?,
    ) : MealPlanVersion(mealPlanVersions)

}

data class MealPlanVersion2(
  val id: Long,
  val createdAt: LocalDateTime,
  val updatedAt: LocalDateTime,
  val weekdays: SortedSet<DayOfWeek>,
  val meals: List<Meal>,
)
