/*
 * Queues the two app-database migrations as one uniquely named WorkManager chain, version 1 then
 * version 2, and requests both as expedited work.
 */
package app.di

import app.scheduling.SyncSchedulerImpl
import app.work.applyExpedited
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import co.torravel.mivemex.Application
import co.torravel.mivemex.util.orm.migration.worker.MigrateToAppDatabaseVersion1Worker
import co.torravel.mivemex.util.orm.migration.worker.MigrateToAppDatabaseVersion2Worker
import java.util.Collections

class DatabaseMigrationRunner(val application: Application) {
    fun enqueueMigrations() {
        val syncScheduler = application.workerBuilderManager as SyncSchedulerImpl
        val migrationV1Builder =
            OneTimeWorkRequest.Builder(MigrateToAppDatabaseVersion1Worker::class.java)
                .apply { applyExpedited() }
        val migrationV2Builder =
            OneTimeWorkRequest.Builder(MigrateToAppDatabaseVersion2Worker::class.java)
                .apply { applyExpedited() }
        // KEEP ignores a repeat call while a chain with this name is still unfinished, so the
        // migrations are not queued twice. then() makes version 2 wait until version 1 succeeds.
        syncScheduler.workManager.beginUniqueWork(
            "DatabaseMigrationWorker",
            ExistingWorkPolicy.KEEP,
            migrationV1Builder.build()
        )
            .then(Collections.singletonList(migrationV2Builder.build()))
            .enqueue()
    }
}
