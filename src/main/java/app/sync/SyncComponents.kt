package app.sync

import app.preferences.PreferencesStore
import app.scheduling.SyncScheduler
import app.scheduling.SyncSchedulerImpl
import app.work.WorkManagerImpl
import app.worker.WorkManager

class SyncComponents(
    tokenProvider: SyncSchedulerImpl,
    settings: WorkManagerImpl,
    val connectivity: PreferencesStore
) {
    /**
     * The concrete constructor arguments are exposed only through their interface types.
     */
    val tokenProvider: SyncScheduler = tokenProvider
    val settings: WorkManager = settings
}
