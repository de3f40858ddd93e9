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
import professional.ProfessionalIdMapper
import app.professional.ProfessionalManager
import professional.ProfessionalManagerImpl
import Jh.f_2
import Jh.l_2
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDateTime

/**
 * The injected manager must be a ProfessionalManagerImpl, or the cast in createWork throws
 * ClassCastException.
 */
class SyncProfessionalAppointmentsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val fetchNextProfessionalAppointmentsUseCase: UpcomingAppointmentsProvider,
    private val professionalManager: ProfessionalManager
) : RxWorker(appContext, workerParams) {
    override fun createWork(): Single<ListenableWorker.Result> {
        val professionalIds = f_2(
            (professionalManager as ProfessionalManagerImpl).professionalRepository.observeProfessional(),
            ProfessionalIdMapper
        ).i(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val appointments = f_2(professionalIds, Function { professionalId: Long ->
            val now = LocalDateTime.now()
            fetchNextProfessionalAppointmentsUseCase.observeUpcomingAppointments(
                now = now,
                professionalId = professionalId,
                numberOfDays = 60,
                forceRemote = false
            )
        })
        // The three error mappers run in this order: reporting, then network, then
        // professional-not-found.
        val results = l_2(appointments, SuccessResultMapper)
        val reported = SingleResumeNext(results, ErrorReportingMapper)
        val networkHandled = SingleResumeNext(reported, NetworkErrorMapper)
        return SingleResumeNext(networkHandled, ProfessionalNotFoundMapper)
    }

    /**
     * Any PageResult becomes Success, whatever its content, including an empty page.
     */
    object SuccessResultMapper : Function<PageResult<*>, ListenableWorker.Result> {
        override fun apply(t: PageResult<*>): ListenableWorker.Result = ListenableWorker.Result.Success()
    }
}
