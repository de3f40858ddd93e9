/*
 * Entry point for rescheduling appointment reminders. It cancels the earlier alarms and tagged
 * work, checks whether notifications can be created, and sets new alarms if so. Any failure is
 * reported to Crashlytics and then passed on. Its internal fields are read by
 * NotificationsEnabledMapper and AlarmScheduler during scheduling.
 */
package app.reminder

import android.app.AlarmManager
import android.content.Context
import androidx.work.WorkManager
import app.preferences.PreferencesStore
import app.scheduling.SyncScheduler
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import notifications.CanCreateNotificationsUseCase

class ScheduleProfessionalAppointmentNotificationsUseCase(
    internal val appointmentsDataSource: AppointmentDataSourceHolder,
    internal val workScheduler: WorkManager,
    internal val sessionManager: SyncScheduler,
    internal val preferences: PreferencesStore,
    internal val ioScheduler: CanCreateNotificationsUseCase,
    internal val context: Context,
    internal val alarmManager: AlarmManager,
    private val cancelUseCase: CancelProfessionalAppointmentsBackgroundTasksUseCase,
) {
    operator fun invoke(): Completable =
        rxCompletable { cancelUseCase() }
            .andThen(ioScheduler.canCreate())
            .flatMapCompletable(NotificationsEnabledMapper(this))
            .onErrorResumeNext(ScheduleErrorHandler)
}
