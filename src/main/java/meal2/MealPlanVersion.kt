package meal2

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Draft narrows the nullable base list to one that is never null.
 */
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
