/*
 * Holds the stores and daily scheduler that SetNotificationStatusInvoke uses to save and apply a
 * new status.
 */
package app.waterintake

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import app.scheduling.SyncScheduler

/**
 * Only the interface-typed field keeps the dispatcherProvider parameter.
 */
class SetNotificationStatusUseCase(
    val preferences: PreferencesStore,
    val notificationStatusStore: SyncScheduler,
    dispatcherProvider: ServiceProviderImpl,
    val scheduler: ScheduleDailyUseCase
) {
    /**
     * The constructor accepts only ServiceProviderImpl, exposed as its interface.
     */
    val dispatcherProvider: ServiceProvider = dispatcherProvider
}
