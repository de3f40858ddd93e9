package patient.sync

import androidx.work.WorkManager
import app.scheduling.SyncScheduler

/**
 * A plain holder: patientCache is a SyncScheduler and preferences is a WorkManager.
 */
class PatientDependencies(
    val patientCache: SyncScheduler,
    val preferences: WorkManager
)
