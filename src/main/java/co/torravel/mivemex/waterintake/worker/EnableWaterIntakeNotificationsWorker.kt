/*
 * Sets the water intake notification status to enabled, tagged with a source string from the input
 * data. Only after that call returns does it clear the account-settings sync flag and enqueue an
 * immediate settings update. Any exception ends the work as a failure, and only cancellations go
 * unlogged.
 */
package co.torravel.mivemex.waterintake.worker

import accountsettings.AccountSettingsGateway
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.scheduling.SyncScheduler
import app.scheduling.SyncScheduler.SyncSchedulerHelper.updateSettingsNow
import app.waterintake.UpdateWaterIntakeNotificationStatusUseCase
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import java.util.concurrent.CancellationException
import logging.AppLogger

class EnableWaterIntakeNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val updateWaterIntakeNotificationStatusUseCase: UpdateWaterIntakeNotificationStatusUseCase,
    private val accountSettingsManager: AccountSettingsGateway,
    private val workerBuilderManager: SyncScheduler
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // This default is used when the input data has no SOURCE key.
        val source = inputData.getString(SOURCE)
            ?: "patient_water_intake_reminder_notification"
        return try {
            updateWaterIntakeNotificationStatusUseCase(
                WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED,
                source
            )
            // An exception from the status update skips both this flag change and the enqueue
            // below.
            accountSettingsManager.setAccountSettingsSync(false)
            workerBuilderManager.updateSettingsNow().enqueue()
            Result.success()
        } catch (e: Exception) {
            // Cancellation still yields failure but is kept out of the log.
            if (e !is CancellationException)
                AppLogger.instance.log(e)
            Result.failure()
        }
    }

    companion object {

        const val SOURCE = "source"
    }
}
