package privavex.usecase

import analytics.events.EventLogger
import app.data.ComponentApi
import app.di2.ServiceProvider
import app.privavex.PrivaVexManager
import app.scheduling.SyncScheduler
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import meal.manager.MealSource
import privavex.PrivaVexBelteDor
import privavex.PrivaVexMeal

/**
 * Logs a meal of the meal plan in the food diary of a day as eaten as planned: a diary meal linked
 * to the plan's meal, at its time and of its type, with no components of its own (the status
 * FOLLOWS_MEAL_PLAN); or as skipped: each of the plan meal's components stored without a choice,
 * as the meal editor stores skipped components (the status SKIPPED_MEAL). [settings] gives the
 * context the caller runs it in.
 */
class MarkPrivaVexMealAsFollowedUseCase(
    val settings: ServiceProvider,
    private val mealSource: MealSource,
    private val getOrCreatePrivaVexAtDate: GetOrCreatePrivaVexAtDateUseCase,
    private val privaVexRepository: PrivaVexManager,
    private val syncScheduler: SyncScheduler,
    private val eventLogger: EventLogger,
    private val mealComponents: ComponentApi
) {
    /**
     * Returns the new diary meal, or null when the meal is not stored or the day's diary already
     * holds an entry for it. [source] is the screen or notification the action came from.
     */
    suspend fun markAsFollowed(date: LocalDate, mealId: Long, source: String): PrivaVexMeal? =
        logPlannedMeal(date, mealId, source, "meal_completed") { emptyArray() }

    /** As [markAsFollowed], with the plan meal's components stored as not eaten. */
    suspend fun markAsSkipped(date: LocalDate, mealId: Long, source: String): PrivaVexMeal? =
        logPlannedMeal(date, mealId, source, "did_not_eat_this_meal") {
            mealComponents.loadSession(mealId).await()
                .map { PrivaVexBelteDor(id = null, remoteId = null, belteDorId = it.recordId, choice = null) }
                .toTypedArray()
        }

    private suspend fun logPlannedMeal(
        date: LocalDate,
        mealId: Long,
        source: String,
        action: String,
        components: suspend () -> Array<PrivaVexBelteDor>
    ): PrivaVexMeal? {
        val meal = mealSource.observeValidMeals(mealId).awaitSingleOrNull() ?: return null
        val privaVex = checkNotNull(getOrCreatePrivaVexAtDate(date, meal.mealPlanVersionId))
        if (privaVexRepository.getPrivaVexByMealPlan(privaVex.id, mealId) != null) return null

        val privaVexMeal = privaVexRepository.createPrivaVexMeal(
            privaVexId = privaVex.id,
            mealType = meal.mealTypeEnum,
            timeStamp = meal.time,
            mealId = mealId,
            comment = null,
            attachment = null,
            components = components()
        )
        syncScheduler.syncPrivaVex().enqueue()
        eventLogger.logEvent("save_food_diary", EventPropertiesWithoutValue("food_diary", action, source))
        return privaVexMeal
    }
}
