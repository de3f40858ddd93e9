package app.waterintake

import app.analytics.AnalyticsSender
import app.analytics.AnalyticsSenderImpl
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore

class SetNotificationStatusUseCase(
    val preferences: PreferencesStore,
    notificationStatusStore: AnalyticsSenderImpl,
    dispatcherProvider: ServiceProviderImpl,
    val scheduler: ScheduleDailyUseCase
) {
    /**
     * The constructor accepts only AnalyticsSenderImpl, so SetNotificationStatusInvoke's cast back
     * to it always holds.
     */
    val notificationStatusStore: AnalyticsSender = notificationStatusStore
    val dispatcherProvider: ServiceProvider = dispatcherProvider
}
