package privavex.usecase

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import privavex.PrivaVexMeal

/**
 * Marks the plan meal [mealId] of [date] as followed in the food diary; the new diary meal, or
 * null when nothing was logged.
 */
class MarkMealAsFollowedCoroutine(
    private val useCase: MarkPrivaVexMealAsFollowedUseCase,
    private val date: LocalDate,
    private val mealId: Long,
    private val source: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): PrivaVexMeal? = useCase.markAsFollowed(date, mealId, source)
}
