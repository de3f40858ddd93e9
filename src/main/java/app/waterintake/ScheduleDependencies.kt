package app.waterintake

import android.app.AlarmManager
import android.content.Context
import app.coroutines.CoroutineDispatcherProvider
import app.coroutines.DefaultCoroutineDispatcherProvider
import app.preferences.PreferencesStore

/**
 * Collaborators that ScheduleTodayNotificationsInvoke reads through with(deps).
 */
class ScheduleDependencies(
    val intakeRepository: WaterIntakeRepository,
    val timeProvider: TimeProvider,
    val notificationConfig: ReminderNotificationsConfig,
    val alarmManager: AlarmManager,
    val preferences: PreferencesStore,
    val context: Context,
    dispatcherProvider: DefaultCoroutineDispatcherProvider
) {
    /**
     * Accepts only the default provider but exposes it as the CoroutineDispatcherProvider
     * interface.
     */
    val dispatcherProvider: CoroutineDispatcherProvider = dispatcherProvider
}
