/*
 * Runs patient related syncs as concurrent coroutines in the caller's scope in two batches, then
 * runs the challenge sync only if its gate check passes. The second batch starts only after the
 * first awaitAll returns.
 */
package elrador.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.rx3.await

/**
 * Syncs patient related data in two parallel batches; the second batch starts
 * only after the first one has finished.
 */
class SyncPatientRelatedDataLambda(private val useCase: SyncPatientDashboardWidgetsDataUseCase) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // awaitAll suspends until every job in this batch finishes and rethrows the first failure,
        // so a failure stops the second batch and the challenge sync from running.
        listOf(
            coroutineScope.async {
                // Awaiting the Rx result here makes this job end only when the challenge sync
                // completes.
                useCase.challengeSync.invoke().await()
            },
            coroutineScope.async {
                useCase.nutritionSync.invoke()
            },
            coroutineScope.async {
                useCase.appointmentSync.invoke()
            },
            coroutineScope.async {
                useCase.syncPhysicalActivities()
            },
            coroutineScope.async {
                useCase.privaVexSync.invoke()
            }
        ).awaitAll()
        listOf(
            coroutineScope.async {
                useCase.fifthSync.invoke()
            },
            coroutineScope.async {
                useCase.sixthSync.invoke().await()
            },
            coroutineScope.async {
                useCase.syncPrivaVex()
            },
            coroutineScope.async {
                useCase.eighthSync.invoke()
            }
        ).awaitAll()
        if(useCase.canSyncTicketChallenge.invoke()) {
            useCase.syncChallenges.invoke()
        }
    }
}
