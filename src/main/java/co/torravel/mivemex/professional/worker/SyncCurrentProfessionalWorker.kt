/*
 * Refreshes the current professional's profile as a WorkManager job. createWork loads the profile
 * through the repository and turns any loaded profile into Success. Failures go first to
 * NetworkErrorMapper; if its replacement Single also fails, ErrorReportingMapper supplies the
 * final result.
 */
package co.torravel.mivemex.professional.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import errors.mapping.ErrorReportingMapper
import errors.mapping.NetworkErrorMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import app.professional.ProfessionalManager
import app.professional.ProfessionalRepository
import professional.ProfessionalProfile

class SyncCurrentProfessionalWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val professionalManager: ProfessionalManager
) : RxWorker(appContext, workerParams) {

    /**
     * professionalManager must be a ProfessionalRepository, because the cast runs each time
     * WorkManager calls createWork.
     */
    override fun createWork(): Single<ListenableWorker.Result> {
        // NetworkErrorMapper goes to the inner SingleResumeNext, so the outer one, given
        // ErrorReportingMapper, wraps that inner result.
        return SingleResumeNext(
            SingleResumeNext(
                (professionalManager as ProfessionalRepository).loadProfessional()
                    .map(SuccessResultMapper),
                NetworkErrorMapper
            ),
            ErrorReportingMapper
        )
    }

    /**
     * Ignores the loaded profile: any successful load becomes Success, whatever the profile
     * contains.
     */
    private object SuccessResultMapper : Function<ProfessionalProfile, ListenableWorker.Result> {
        override fun apply(professionalProfile: ProfessionalProfile): ListenableWorker.Result {
            return ListenableWorker.Result.Success()
        }
    }
}
