/*
 * Groups the collaborators that ScheduleTodayNotificationsInvoke reads through with(deps), plus a
 * dispatcher provider.
 */
package app.waterintake

import android.app.AlarmManager
import android.content.Context
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore

/**
 * The dispatcherProvider parameter is not kept as a property; only the interface-typed field below
 * keeps it.
 */
class ScheduleDependencies(
    val intakeRepository: CalculateScheduleIntervalInvokeContinuation,
    val timeProvider: TimeProvider,
    val notificationConfig: CanCreateNotificationsUseCase,
    val alarmManager: AlarmManager,
    val preferences: PreferencesStore,
    val context: Context,
    dispatcherProvider: ServiceProviderImpl
) {
    /**
     * Accepts only the default provider but exposes it as the ServiceProvider
     * interface.
     */
    val dispatcherProvider: ServiceProvider = dispatcherProvider
}
