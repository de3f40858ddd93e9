package app.di

import app.scheduling.SyncSchedulerImpl
import app.work.applyExpedited
import co.torravel.mivemex.Application
import co.torravel.mivemex.util.orm.migration.worker.MigrateToAppDatabaseVersion1Worker
import co.torravel.mivemex.util.orm.migration.worker.MigrateToAppDatabaseVersion2Worker
import java.util.Collections

class DatabaseMigrationRunner(val application: Application) {
    fun enqueueMigrations() {
        val syncScheduler = application.workerBuilderManager as SyncSchedulerImpl
        val migrationV1Builder =
            M2.r_2.a_2(MigrateToAppDatabaseVersion1Worker::class.java)
                .apply { applyExpedited() }
        val migrationV2Builder =
            M2.r_2.a_2(MigrateToAppDatabaseVersion2Worker::class.java)
                .apply { applyExpedited() }
        // Both workers are expedited. The V2 request is chained after V1 under the single name
        // "DatabaseMigrationWorker" with policy KEEP.
        syncScheduler.workManager.a(
            "DatabaseMigrationWorker",
            M2.h.KEEP,
            migrationV1Builder.b()
        )
            .c(Collections.singletonList(migrationV2Builder.b()))
            .b()
    }
}
