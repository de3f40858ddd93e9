package app.sync

import app.preferences.PreferencesStore
import app.scheduling.SyncScheduler
import app.scheduling.SyncSchedulerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkManager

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
}
