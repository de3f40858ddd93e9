/*
 * Looks up the record for a date on the provider's primary dispatcher, falling back to a
 * date-and-plan lookup only when the date alone finds nothing.
 */
package privavex.usecase

import app.di2.ServiceProvider
import app.privavex.PrivaVexManager
import privavex.PrivaVex
import java.time.LocalDate
import kotlinx.coroutines.withContext

class GetOrCreatePrivaVexAtDateUseCase(
    private val dispatchers: ServiceProvider,
    private val mealPlanRepository: PrivaVexManager,
) {
    
    suspend operator fun invoke(
        date: LocalDate,
        planVersionId: Long?): PrivaVex? =
        withContext(dispatchers.primary) {
            // A null plan version id is passed through unchanged.
            mealPlanRepository.getPrivaVexForDate(date) ?: mealPlanRepository.getPrivaVexForDateAndPlan(date, planVersionId)
        }
}
