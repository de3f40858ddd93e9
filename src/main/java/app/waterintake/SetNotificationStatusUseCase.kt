package app.waterintake

import app.analytics.AnalyticsSender
import app.analytics.AnalyticsSenderImpl
import app.coroutines.CoroutineDispatcherProvider
import app.coroutines.DefaultCoroutineDispatcherProvider
import app.preferences.PreferencesStore

class SetNotificationStatusUseCase(
    val preferences: PreferencesStore,
    notificationStatusStore: AnalyticsSenderImpl,
    dispatcherProvider: DefaultCoroutineDispatcherProvider,
    val scheduler: ScheduleDailyUseCase
) {
    /**
     * The constructor accepts only AnalyticsSenderImpl, so SetNotificationStatusInvoke's cast back
     * to it always holds.
     */
    val notificationStatusStore: AnalyticsSender = notificationStatusStore
    val dispatcherProvider: CoroutineDispatcherProvider = dispatcherProvider
}
