/*
 * Runs as a WorkManager job that sets up videoconference appointment notifications through the use
 * case. It returns success once the use case's stream completes.
 */
package co.torravel.mivemex.appointment.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import appointment.domain.ScheduleAppointmentNotificationsUseCase
import io.reactivex.rxjava3.core.Single

class ScheduleAppointmentNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val scheduleAppointmentNotificationsUseCase: ScheduleAppointmentNotificationsUseCase
) : RxWorker(appContext, workerParams) {
    override fun createWork(): Single<Result> {
        // If the use case fails, the returned Single fails too, and RxWorker reports that as a
        // failed result.
        return scheduleAppointmentNotificationsUseCase.observeVideoconferenceNotifications()
                .andThen(Single.just(Result.Success()))
    }
}
