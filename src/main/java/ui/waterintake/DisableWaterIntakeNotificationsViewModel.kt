/*
 * Holds what is needed to turn off water intake reminders and the two flows that link this view
 * model to its dialog activity. The update extension writes to the mutable flows. The activity's
 * observer reads the read-only views.
 */
package ui.waterintake

import accountsettings.AccountSettingsGateway
import accountsettings.AccountSettingsManagerImpl
import analytics.events.EventLogger
import analytics.events.FirebaseEventLogger
import app.scheduling.SyncScheduler
import app.scheduling.SyncSchedulerImpl
import app.ui2.BaseViewModel
import app.waterintake.UpdateWaterIntakeNotificationStatusUseCase
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.core.app.NotificationManagerCompat

class DisableWaterIntakeNotificationsViewModel(
    val updateStatusUseCase: UpdateWaterIntakeNotificationStatusUseCase,
    val notificationCanceller: NotificationManagerCompat,
    analytics: FirebaseEventLogger,
    accountSettings: AccountSettingsManagerImpl,
    syncScheduler: SyncSchedulerImpl
) : BaseViewModel() {
    /**
     * The constructor takes concrete implementations, but they are kept only through their
     * interfaces.
     */
    val analytics: EventLogger = analytics
    val accountSettings: AccountSettingsGateway = accountSettings
    val syncScheduler: SyncScheduler = syncScheduler

    /**
     * Both flows have no replay or buffer. Emitting with no active collector drops the value, and
     * with collectors the emit suspends until each one takes it.
     */
    val retryTrigger = MutableSharedFlow<Unit>()
    val statusEvents = MutableSharedFlow<WaterIntakeNotificationsStatus>()

    /**
     * Read-only views for the activity; the mutable flows stay public for the extension function
     * and UpdateNotificationStatusErrorHandler.
     */
    val retryFlow = retryTrigger.asSharedFlow()
    val statusState = statusEvents.asSharedFlow()
}
