package co.torravel.mivemex.notifications.receiver

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import javax.inject.Inject
import app.notifications.receiver.AlarmReceiverChangedReceiverBase
import app.scheduling.SyncScheduler
import app.scheduling.SyncSchedulerImpl

/**
 * Reloads the application notifications when the exact alarm permission state changes.
 */
class AlarmReceiverChangedReceiver : AlarmReceiverChangedReceiverBase() {
    @Inject
    lateinit var workManager: WorkManager

    /** Must be bound to SyncSchedulerImpl: the reload request is built by it (a cast). */
    @Inject
    lateinit var workerBuilderManager: SyncScheduler

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        if ("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED" == intent?.action) {
            // Shares its unique work name with BootBroadcastReceiver; APPEND_OR_REPLACE queues
            // behind a pending reload, or replaces it if that one failed or was cancelled.
            workManager.enqueueUniqueWork(
                "ReloadApplicationNotificationsWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                (workerBuilderManager as SyncSchedulerImpl).buildReloadNotificationsRequest()
            )

            workerBuilderManager.setAnalyticsUserProperties().enqueue()
        }
    }
}
