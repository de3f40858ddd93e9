/*
 * Acts on whether notifications may be created. When they may, it fetches appointments upcoming
 * from now, keeps those whose reminder falls within the next day, sets exact alarms, and then runs
 * a BackgroundTask. When they may not, it completes without scheduling anything.
 */
package app.reminder

import app.tasks3.BackgroundTask
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime

internal class NotificationsEnabledMapper(
    private val useCase: ScheduleProfessionalAppointmentNotificationsUseCase
) : Function<Boolean, Completable> {

    override fun apply(notificationsEnabled: Boolean): Completable = when {
        notificationsEnabled -> useCase.appointmentsDataSource.dataSource
            .getUpcomingAppointments(LocalDateTime.now())
            .map(UpcomingAppointmentsFilter)
            .observeOn(Schedulers.single())
            .flatMapCompletable(AlarmScheduler(useCase))
            .andThen(Completable.fromCallable(BackgroundTask(useCase, 2)))
        else -> Completable.complete()
    }
}
