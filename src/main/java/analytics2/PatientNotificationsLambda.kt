/*
 * Starts five patient-related loads at the same time in the given scope. It waits for all of them
 * and returns their results as a list in start order; awaitAll throws if any load fails.
 */
package analytics2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.rx2.await

class PatientNotificationsLambda(
    private val scope: CoroutineScope,
    private val useCase: CreateAnalyticsUserAboutPatientUseCase,
) {
    suspend operator fun invoke() = listOf(
        scope.async { useCase.notificationSettings.canCreate().await() },
        scope.async { useCase.hasNotifications() },
        scope.async { useCase.waterIntakeRepository.load() },
        scope.async { useCase.analyticsTracker.build().await() },
        scope.async { useCase.mealsRepository.fetch().await() },
    ).awaitAll()
}
