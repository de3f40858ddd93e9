/*
 * Background job that asks Google Play services to install or update the device's security
 * provider, succeeding when that works and failing otherwise.
 */
package co.torravel.mivemex.util.restclient.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.AppLogger
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

class UpgradeSecurityProviderWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // Blocks until the provider is current, and throws when Play services is missing or
            // needs repair.
            ProviderInstaller.installIfNeeded(context)
            Result.success()
        } catch (e: GooglePlayServicesRepairableException) {
            // Repairable errors are shown to the user as a system notification instead of being
            // logged.
            GoogleApiAvailability.getInstance()
                .showErrorNotification(context, e.connectionStatusCode)
            Result.failure()
        } catch (e: GooglePlayServicesNotAvailableException) {
            AppLogger.getInstance().logException(e)
            Result.failure()
        }
    }

    companion object
}
