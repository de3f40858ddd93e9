/*
 * Runs the appointment-reminder scheduling use case as a WorkManager job, turning the use case's
 * completion into a success Result.
 */
package co.torravel.mivemex.professionalappointment.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.reminder.ScheduleProfessionalAppointmentNotificationsUseCase
import io.reactivex.rxjava3.core.Single

class ScheduleProfessionalAppointmentNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val scheduleProfessionalAppointmentNotificationsUseCase: ScheduleProfessionalAppointmentNotificationsUseCase
) : RxWorker(appContext, workerParams) {
    /**
     * Success is emitted only after the use case completes. An error from it is not caught here,
     * so it ends the returned Single with that error.
     */
    override fun createWork(): Single<ListenableWorker.Result> =
        scheduleProfessionalAppointmentNotificationsUseCase()
            .andThen(Single.just(ListenableWorker.Result.Success()))
}
