package meal.notification

import app.di2.ServiceProvider
import app.meal.Meal
import dao.callables.DaoDiaryRepository
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import meal.schedule.MealSchedule
import meal.schedule.MealSchedule.MealNotificationScheduleConfig
import mealplan.notification.GetMealPlanForNotificationsUseCase
import mealplanfetch.MealPlanFetchResult

/**
 * When each meal of the meal plan that reminders follow comes next: one entry per meal and
 * weekday of its version, at the meal's start time, within the coming week.
 */
class MealNotificationsScheduleUseCase internal constructor(
    private val mealPlanDataSource: GetMealPlanForNotificationsUseCase,
    private val versionRepository: DaoDiaryRepository,
    private val dispatchers: ServiceProvider,
) {

    /** Null when there is no meal plan to follow. */
    suspend fun getScheduleDatesFromMealPlan(): MealSchedule? = withContext(dispatchers.getPrimary()) {
        when (val mealPlan = mealPlanDataSource() ?: return@withContext null) {
            is MealPlanFetchResult.Draft -> MealSchedule.Draft(
                mealPlan.draft.mealPlanVersions.flatMap { version ->
                    version.meals.flatMap { meal ->
                        nextOccurrences(meal.lowerTime, version.weekdays).map { MealNotificationScheduleConfig(meal.id, it) }
                    }
                }
            )
            is MealPlanFetchResult.History -> MealSchedule.History(
                versionRepository.getMealPlanVersions(mealPlan.history.recordId).await().flatMap { version ->
                    val weekdays = version.weekdays2.mapNotNull { it.weekday }
                        // Weekday codes run from Sunday = 1 to Saturday = 7.
                        .map { DayOfWeek.of((it.code + 5) % 7 + 1) }
                    version.getRecipes().flatMap { meal ->
                        nextOccurrences(meal.time, weekdays).map { MealNotificationScheduleConfig(meal.recordId, it) }
                    }
                }
            )
        }
    }

    /** The next time on each of the days, today included while the time is still ahead. */
    private fun nextOccurrences(time: LocalTime, days: Collection<DayOfWeek>): List<LocalDateTime> =
        days.map { day ->
            val dateTime = time.atDate(LocalDate.now()).with(TemporalAdjusters.nextOrSame(day))
            if (dateTime.isBefore(LocalDateTime.now())) dateTime.plusWeeks(1L) else dateTime
        }
}
