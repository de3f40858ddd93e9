package app.waterintake

import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import kotlinx.coroutines.rx3.await

class SetNotificationStatusInvoke(
    private val useCase: SetNotificationStatusUseCase,
    private val status: WaterIntakeNotificationsStatus,
) {
    /**
     * Stores the status code and starts the analytics update without waiting for it. Suspends
     * until the scheduler's run completes.
     */
    suspend operator fun invoke() {
        with(useCase) {
            val editor = preferences.edit()
            // putIntKey stores under the "_key" name that NotificationsStatusUseCase reads.
            editor.putIntKey("notification_preference_water_intake_notification_status", status.code)
            editor.apply()

            notificationStatusStore.setAnalyticsUserProperties().enqueue()
        }
        // wait for scheduled action to complete
        useCase.scheduler.execute().await()
    }
}
