/*
 * Queues the notification reload as named unique work once boot completes; other broadcasts only
 * reach the base class.
 */
package co.torravel.mivemex.notifications.receiver

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import javax.inject.Inject
import app.notifications.receiver.BootReceiverBase
import app.scheduling.SyncScheduler
import app.scheduling.SyncSchedulerImpl

/**
 * Reloads the application notifications once the system has finished booting.
 */
class BootBroadcastReceiver : BootReceiverBase() {

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Must be bound to SyncSchedulerImpl, since onReceive casts it to build the reload request.
     */
    @Inject
    lateinit var workerBuilderManager: SyncScheduler

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            // APPEND_OR_REPLACE chains this after pending work of the same name, or starts fresh
            // if that work failed.
            workManager.enqueueUniqueWork(
                "ReloadApplicationNotificationsWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                (workerBuilderManager as SyncSchedulerImpl).buildReloadNotificationsRequest()
            )
        }
    }
}
