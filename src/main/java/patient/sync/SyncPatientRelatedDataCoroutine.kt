/*
 * Extension on SyncPatientDataUseCase that refreshes patient data by mixing suspend calls with
 * RxJava sources, which await bridges into coroutines. Every job is started with async in the
 * caller's scope. Because awaitAll rethrows the first failure of its batch, no later batch starts
 * after an error.
 */
package patient.sync

import app.sync2.RequestMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.rx3.await
import preference.domain.invoke
import recipe.domain.invokeSuspend

// Runs the sync jobs in three batches: the jobs of a batch run concurrently,
// and each batch starts only after every job of the previous one has finished.
@Suppress("UNCHECKED_CAST")
internal suspend fun SyncPatientDataUseCase.syncPatientRelatedData(
    scope: CoroutineScope,
    forceRefresh: Boolean
): List<Unit> {
    listOf(
        scope.async {
            privaVexRepository(forceRefresh)
            // Makes this job's result Unit.
            Unit
        },
        scope.async {
            invokeSuspend(recipeRepository)
        },
        scope.async {
            valueRepository.load().await()
        },
        scope.async {
            nutritionServiceRequests.syncAll()
        },
        scope.async {
            appointmentsUseCase()
        },
        scope.async {
            syncDependencies.timeSource.patientFlow
                .flatMapSingle(RequestMapper(syncDependencies) as Function<Long, Single<Any>>)
                .ignoreElement()
                .await()
        },
        scope.async {
            syncStatusStore().await()
        },
        scope.async {
            syncNutrition()
        },
    ).awaitAll()

    listOf(
        scope.async {
            recommendations()
        },
        scope.async {
            nutritionSync.syncAll()
        },
        scope.async {
            physicalActivityLogs()
            Unit
        },
        scope.async {
            waterIntakeRepository.fetchGoals().await()
        },
        scope.async {
            waterIntakeLogObservable.observeLogs().await()
        },
        scope.async {
            syncPrivaVex()
        },
        scope.async {
            conversationEnabledDeps.sync().await()
        },
        scope.async {
            preferenceRepository.invoke()
        }
    ).awaitAll()

    // Only this last batch's results are returned, a list of two Unit values.
    return listOf(
        scope.async {
            session()
            // Unit keeps this deferred's type matching the declared List<Unit> return.
            Unit
        },
        scope.async {
            externalEntitySync.trySync()
        }
    ).awaitAll()
}
