/*
 * Computes the base times for reminder alarms from the current meal plan. For a stored plan, each
 * version supplies its last meal's time and weekdays; for a draft, each day does. nextOccurrences
 * turns each pair into one upcoming LocalDateTime per weekday. The stored-plan path runs through
 * ListToIterableMapper, MealPlanVersionMapper and NextMealTimesCombiner, which read mealDao and
 * mealsDataSource and call nextOccurrences on this instance.
 */
package privavex.usecase

import meal.manager.MealSource
import app.di2.ServiceProvider
import mealplanfetch.MealPlanFetchResult
import mealplan.notification.GetMealPlanForNotificationsUseCase
import dao.callables.DaoDiaryRepository
import app.weekdays.MealPlanStore
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters
import java.util.SortedSet
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class CalculatePrivaVexNotificationsScheduleInitialDateTimeUseCase internal constructor(
    private val mealPlanDataSource: GetMealPlanForNotificationsUseCase,
    internal val mealDao: MealSource,
    internal val mealsDataSource: MealPlanStore,
    private val versionRepository: DaoDiaryRepository,
    private val dispatchers: ServiceProvider,
) {

    suspend operator fun invoke(): List<LocalDateTime> = withContext(dispatchers.primary) {
        // With no plan there is nothing to schedule, so an empty list is returned.
        val mealPlan = mealPlanDataSource() ?: return@withContext emptyList()
        val nextMealTimes = when (mealPlan) {
            is MealPlanFetchResult.History -> calculateForMealPlan(mealPlan.history.recordId)
            is MealPlanFetchResult.Draft -> mealPlan.draft.mealPlanVersions.mapNotNull { day ->
                // The last meal of the day that has foods sets the reminder time
                day.meals.lastOrNull { !it.mealComponents.isNullOrEmpty() }
                    ?.let { meal -> nextOccurrences(meal.lowerTime, day.weekdays) }
            }.flatten()
        }
        // Results come grouped by version or day, so sorting puts them into time order.
        nextMealTimes.sorted()
    }

    private suspend fun calculateForMealPlan(mealPlanId: Long): List<LocalDateTime> {
        // concatMap keeps the versions in order, and await suspends until every version's list is
        // collected.
        val nextMealTimes = versionRepository.getMealPlanVersions(mealPlanId)
            .flattenAsObservable(ListToIterableMapper)
            .concatMap(MealPlanVersionMapper(this))
            .toList()
            .await()
        return nextMealTimes.flatten()
    }

    fun nextOccurrences(time: LocalTime, daysOfWeek: SortedSet<DayOfWeek>): List<LocalDateTime> {
        return daysOfWeek.map { day ->
            val dateTime = time.atDate(LocalDate.now()).with(TemporalAdjusters.nextOrSame(day))
            // Example: at Monday 20:00, time 18:00 on MONDAY first gives today 18:00. That is
            // already past, so the result is next Monday 18:00.
            if (dateTime.isBefore(LocalDateTime.now())) dateTime.plusWeeks(1L) else dateTime
        }
    }
}
