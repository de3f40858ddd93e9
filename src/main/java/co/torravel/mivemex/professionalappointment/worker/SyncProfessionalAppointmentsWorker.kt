/*
 * Loads upcoming appointments in a background job for the professional id taken from the account
 * updates. createWork chains these steps: read the account, derive the id, fetch appointments from
 * the current time, and map any loaded page to success. Failures then pass through three nested
 * fallback mappers.
 */
package co.torravel.mivemex.professionalappointment.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.reminder.UpcomingAppointmentsProvider
import errors.mapping.ErrorReportingMapper
import errors.mapping.NetworkErrorMapper
import errors.mapping.ProfessionalNotFoundMapper
import app.appointment.paging.PageResult
import app.professional.ProfessionalIdOrError
import app.professional.ProfessionalManager
import app.professional.ProfessionalRepository
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDateTime

/**
 * The injected manager must be a ProfessionalRepository, or the cast in createWork throws
 * ClassCastException.
 */
class SyncProfessionalAppointmentsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val fetchNextProfessionalAppointmentsUseCase: UpcomingAppointmentsProvider,
    private val professionalManager: ProfessionalManager
) : RxWorker(appContext, workerParams) {
    override fun createWork(): Single<ListenableWorker.Result> {
        // The whole upstream, including the account lookup, is subscribed on the io scheduler.
        // ProfessionalIdOrError supplies the id source for each account update.
        val professionalIds = (professionalManager as ProfessionalRepository).accountManager.accountUpdates()
            .flatMap(ProfessionalIdOrError)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        // The current time is read when the id arrives, not when createWork is called, so a slow
        // account lookup moves the start of the window later.
        val appointments = professionalIds.flatMap(Function { professionalId: Long ->
            val now = LocalDateTime.now()
            // Arguments in the provider's order: from now, this professional, 60, not forced.
            fetchNextProfessionalAppointmentsUseCase.observeUpcomingAppointments(now, professionalId, 60, false)
        })
        // The fetched page is discarded, so any successful load becomes Result.Success whatever it
        // contains.
        val results = appointments.map(SuccessResultMapper)
        // The resume layers nest. ErrorReportingMapper gives the fallback for any upstream error.
        // NetworkErrorMapper sees only errors that this fallback still emits, and
        // ProfessionalNotFoundMapper sees only what remains after that. Reordering the layers
        // changes which mapper handles which failure.
        val reported = SingleResumeNext(results, ErrorReportingMapper)
        val networkHandled = SingleResumeNext(reported, NetworkErrorMapper)
        return SingleResumeNext(networkHandled, ProfessionalNotFoundMapper)
    }

    object SuccessResultMapper : Function<PageResult, ListenableWorker.Result> {
        override fun apply(t: PageResult): ListenableWorker.Result = ListenableWorker.Result.Success()
    }
}
