/*
 * Builds a SyncTicketChallengesWorker by hand, outside WorkManager, and runs its doWork with a
 * fake PatientDataSource whose only varying answer is whether the patient is synced. run()
 * assembles WorkerParameters, takes the challenge manager from the app's component, and passes the
 * same fake patient to both can-sync use cases, the sync use case and the worker. The single test
 * expects Failure for an unsynced patient and Success for a synced one.
 */
package co.torravel.mivemex.b2b.challenge.domain.worker

import android.content.Context
import androidx.concurrent.futures.ResolvableFuture
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.DelegatingWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import challenge.usecase.CanSyncChallengesUseCase
import challenge.usecase.CanSyncTicketChallengeUseCase
import challenge.usecase.SyncTicketChallengeDailyRecordsUseCase
import co.torravel.mivemex.Application
import co.torravel.mivemex.patient.data.local.PatientEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import professional.ProfessionalProfile

/**
 * The B2B ticket challenge sync in the background, with the challenge store that the app's
 * component builds: the run needs a synced patient.
 */
@RunWith(RobolectricTestRunner::class)
class SyncTicketChallengesWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every call answers at once with one empty PatientEntity, the id 1 or an empty result; only
     * isPatientSynced depends on the constructor flag.
     */
    private class Patient(private val synced: Boolean) : PatientDataSource {
        private val patient = PatientEntity()
        override fun fetchPatient(): Maybe<PatientEntity> = Maybe.just(patient)
        override fun fetchRemotePatient(): Maybe<Long> = Maybe.just(1L)
        override fun observePatientChanges(): Single<Long> = Single.just(1L)
        override fun isPatientSynced(): Single<Boolean> = Single.just(synced)
        override fun requirePatient(): Single<PatientEntity> = Single.just(patient)
        override fun sync(): Single<PatientEntity> = Single.just(patient)
        override fun loadPatientFromLocal(): Maybe<ProfessionalProfile> = Maybe.empty()
        override fun sendAvatar(avatar: MultipartBody.Part): Maybe<PatientEntity> = Maybe.just(patient)
        override fun savePatient(patient: PatientEntity): Completable = Completable.complete()
    }

    /**
     * An already-completed future, returned by the progress and foreground updaters so that any
     * call to them finishes at once.
     */
    private fun done() = ResolvableFuture.create<Void>().apply { set(null) }

    private fun run(patient: PatientDataSource): ListenableWorker.Result {
        // This one single-thread executor serves both as the background executor and inside the
        // task executor.
        val executor = Executors.newSingleThreadExecutor()
        // Positional arguments: a random id, empty input data, no tags, default runtime extras,
        // two zero counters, then executors, dispatcher, a plain delegating factory and the two
        // updaters.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        // Only the challenge manager comes from the app's graph; everything else is built here so
        // that the fake patient reaches each use case that asks about the patient.
        val component = (context as Application).generatedComponent() as AppComponent
        val dispatchers = ServiceProviderImpl()
        val canSync = CanSyncTicketChallengeUseCase(CanSyncChallengesUseCase(dispatchers, patient), patient, dispatchers)
        val useCase = SyncTicketChallengeDailyRecordsUseCase(component.challengeManagerProvider.get(), canSync, dispatchers, patient)
        // doWork is called directly, so no scheduling, constraints or retries from WorkManager
        // take part in the Result.
        return runBlocking { SyncTicketChallengesWorker(context, parameters, useCase, patient).doWork() }
    }

    @Test
    fun runFailsWithoutSyncedPatientAndSucceedsWhenNothingIsDue() {
        // Not retried: WorkManager would only run it again for nothing.
        assertTrue(run(Patient(synced = false)) is ListenableWorker.Result.Failure)
        // A patient outside the partner's programme has no ticket records to send.
        assertTrue(run(Patient(synced = true)) is ListenableWorker.Result.Success)
    }
}
