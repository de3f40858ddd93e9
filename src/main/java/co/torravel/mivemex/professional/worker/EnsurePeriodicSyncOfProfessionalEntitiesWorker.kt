/*
 * Schedules periodic sync of professional entities as a WorkManager job, but only for a signed-in
 * professional account. createWork follows accountManager's account updates and calls
 * declareSyncSchedule for each professional account it sees. It reports success once that stream
 * completes, and an error anywhere ends the returned Single with that error.
 */
package co.torravel.mivemex.professional.worker

import account.MivemexAccountManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.sync.SyncComponents

class EnsurePeriodicSyncOfProfessionalEntitiesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val ensurePeriodicSyncOfProfessionalEntitiesUseCase: SyncComponents,
    val accountManager: MivemexAccountManager
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<ListenableWorker.Result> {
        return accountManager.accountUpdates()
            .flatMapCompletable { account ->
                if (account.isPresent && account.get().isProfessional)
                    // CompletableFromAction waits until the Completable is subscribed before
                    // calling declareSyncSchedule, instead of calling it while flatMapCompletable
                    // maps the account.
                    CompletableFromAction(ensurePeriodicSyncOfProfessionalEntitiesUseCase::declareSyncSchedule)
                else
                    Completable.complete()
            }
            .andThen(Single.just(ListenableWorker.Result.Success()))
    }
}
