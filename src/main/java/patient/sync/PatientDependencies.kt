/*
 * Holds a SyncScheduler and a WorkManager, and uses the WorkManager to register the recurring
 * patient-sync worker under a fixed unique name.
 */
package patient.sync

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.scheduling.SyncScheduler
import co.torravel.mivemex.patient.worker.SyncCurrentPatientWorker
import java.util.concurrent.TimeUnit

class PatientDependencies(
    val patientCache: SyncScheduler,
    val preferences: WorkManager
) {

    /**
     * Declares the daily sync of the current patient (SyncCurrentPatientWorker, on any network).
     * A sync already declared is kept.
     */
    fun ensurePeriodicSyncOfPatientEntities() {
        // One day is the repeat period, and WorkManager may start each run anywhere inside it. The
        // CONNECTED constraint holds a due run back until a network is available.
        val request = PeriodicWorkRequest.Builder(SyncCurrentPatientWorker::class.java, 1L, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // The unique name is the key, so a later enqueue under this name with a different request
        // is also ignored while the existing one remains.
        preferences.enqueueUniquePeriodicWork("SyncCurrentPatientWorker", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
