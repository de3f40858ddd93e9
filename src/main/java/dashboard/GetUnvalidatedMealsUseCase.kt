package dashboard

import app.meal.Meal
import privavex.usecase.GetUnvalidatedMealsAtDateUseCase
import java.time.LocalDate

/**
 * The plan's meals that the food diary does not hold yet, by day, for the dashboard's
 * unvalidated-meals widget: today's.
 */
class GetUnvalidatedMealsUseCase(private val unvalidatedMealsAtDate: GetUnvalidatedMealsAtDateUseCase) {

    suspend operator fun invoke(): Map<LocalDate, List<Meal>> {
        val today = LocalDate.now()
        return mapOf(today to unvalidatedMealsAtDate(today))
    }
}
