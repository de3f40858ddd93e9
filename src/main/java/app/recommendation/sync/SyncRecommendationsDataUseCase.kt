/*
 * Refreshes the data that recommendations draw on by starting five concurrent jobs: a forced
 * profile reload, the first activity summary and nutrition emissions, the physical activity syncs,
 * and a recommendation request built from the data source's time. invoke waits for all of them
 * inside one coroutine scope, so a failure in any job cancels the rest and is rethrown to the
 * caller.
 */
package app.recommendation.sync

import activitysummary.ActivityRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await
import io.reactivex.rxjava3.core.Single
import mealplan.notification.SyncDraftMealPlanUseCase
import mealplan.SyncDraftMealPlanUseCaseImpl
import nutrition.NutritionRepository
import physicalactivity.PhysicalActivityGoalRepository
import physicalactivity.PhysicalActivityLogRepository
import physicalactivity.PhysicalActivityTypeRepository
import profile.ProfileRepository
import recommendationdata.RecommendationRepository
import app.sync2.RequestMapper

internal class SyncRecommendationsDataUseCase(
    internal val profileRepository: ProfileRepository,
    internal val activityRepository: ActivityRepository,
    internal val nutritionRepository: NutritionRepository,
    internal val physicalActivityTypeRepository: PhysicalActivityTypeRepository,
    internal val physicalActivityGoalRepository: PhysicalActivityGoalRepository,
    internal val physicalActivityLogRepository: PhysicalActivityLogRepository,
    internal val recommendationRepository: RecommendationRepository,
    syncDraftMealPlans: SyncDraftMealPlanUseCaseImpl,
) {
    /**
     * Held under the interface type, although the constructor asks for the implementation.
     */
    internal val syncDraftMealPlans: SyncDraftMealPlanUseCase = syncDraftMealPlans

    suspend operator fun invoke() = coroutineScope {
        // awaitAll returns the five results in list order, and that list is what invoke returns.
        listOf(
            async {
                // retrigger +force get profile
                profileRepository(forceUpdate = true)
            },
            async {
                // trigger fetch the latest activity summary data
                activityRepository.getActivities().first()
            },
            async {
                nutritionRepository.getNutrition().first()
            },
            // trigger PA
            async {
                syncPhysicalActivities()
            },
            async {
                // the mapped flow is collected for its first emission, and the request it maps to is awaited
                recommendationRepository.dataSource
                    .getTime()
                    .map(RequestMapper(recommendationRepository))
                    .first()
                    .let { (it as Single<*>).await() }
            },
        ).awaitAll()
    }

    // runs the three physical activity syncs one after another
    private suspend fun syncPhysicalActivities() {
        // Goal sync starts only after type sync finishes, and a throw here skips the later syncs.
        physicalActivityTypeRepository.sync()
        physicalActivityGoalRepository.sync()
        physicalActivityLogRepository.sync()
    }
}
