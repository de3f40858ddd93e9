package app.sync

import app.preferences.PreferencesStore
import app.scheduling.SyncScheduler
import app.scheduling.SyncSchedulerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkManager
import app.tasks2.SyncScheduleTask

class SyncComponents(
    tokenProvider: SyncSchedulerImpl,
    workManager: WorkManagerImpl,
    val preferences: PreferencesStore
) {
    /**
     * The concrete constructor arguments are exposed only through their interface types.
     */
    val tokenProvider: SyncScheduler = tokenProvider
    val workManager: WorkManager = workManager

    /**
     * Declares the professional's periodic syncs (the professional and the professional's
     * appointments, daily): SyncScheduleTask kind 3 does the work.
     */
    fun declareSyncSchedule() {
        SyncScheduleTask(this, 3).call()
    }
}
