package patient.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.rx3.await

// Runs the sync jobs in three batches: the jobs of a batch run concurrently,
// and each batch starts only after every job of the previous one has finished.
private suspend fun SyncPatientDataUseCase.syncPatientRelatedData(
    scope: CoroutineScope,
    forceRefresh: Boolean
): List<Unit> {
    // awaitAll throws as soon as any job of the batch fails, so one failing sync here stops the
    // later batches from starting.
    listOf(
        scope.async {
            privaVexRepository.sync(forceRefresh)
        },
        scope.async {
            recipeSync.sync()
        },
        scope.async {
            // await suspends until the Rx source finishes, so the batch waits for this sync to
            // complete instead of only starting it.
            progressSync.sync().await()
        },
        scope.async {
            nutritionServiceRequests.syncAll()
        },
        scope.async {
            appointmentsSync.sync()
        },
        scope.async {
            syncDependencies.sync().await()
        },
        scope.async {
            preferencesSync.sync().await()
        },
        scope.async {
            syncNutrition()
        },
    ).awaitAll()

    listOf(
        scope.async {
            recommendationsSync.sync()
        },
        scope.async {
            syncMessages.sync().await()
        },
        scope.async {
            physicalActivityLogs.sync()
        },
        scope.async {
            reminderSync.sync().await()
        },
        scope.async {
            dataSync.sync().await()
        },
        scope.async {
            syncPrivaVex()
        },
        scope.async {
            conversationDeps.sync().await()
        },
        scope.async {
            preferenceRepository.sync()
        }
    ).awaitAll()

    // Only this last batch's results are returned; the earlier batches are awaited just for
    // ordering.
    return listOf(
        scope.async {
            session.syncChallenges()
        },
        scope.async {
            externalEntitySync.trySync()
        }
    ).awaitAll()
}
