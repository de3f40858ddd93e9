package co.torravel.mivemex.professionalappointment.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.reminder.ScheduleProfessionalAppointmentNotificationsUseCase
import xh.q_2

/**
 * The only Result built here is Success. Nothing in this worker turns a use-case error into retry
 * or failure.
 */
class ScheduleProfessionalAppointmentNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val scheduleProfessionalAppointmentNotificationsUseCase: ScheduleProfessionalAppointmentNotificationsUseCase
) : RxWorker(appContext, workerParams) {
    override fun createWork(): q_2<ListenableWorker.Result> =
        scheduleProfessionalAppointmentNotificationsUseCase()
            .d(q_2.e(ListenableWorker.Result.Success()))
}
