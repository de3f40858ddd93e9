/*
 * A WorkManager CoroutineWorker for the version-2 migration. It follows the same pattern as the
 * version-1 worker: read the shared counter, migrate if it is below 2, then store 2. Failures are
 * logged and reported as Result.failure, which WorkManager does not retry.
 */
package co.torravel.mivemex.util.orm.migration.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.AppLogger
import app.migration.MigrateToAppDatabaseVersion2UseCase
import app.migration.MigrationRepositoryHolder
import app.di2.ServiceProvider
import kotlinx.coroutines.withContext

class MigrateToAppDatabaseVersion2Worker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val migrateToAppDatabaseVersion2UseCase: MigrateToAppDatabaseVersion2UseCase,
    private val getGreenDaoToAppDataBaseLastMigrationVersionUseCase: MigrationRepositoryHolder,
    private val saveGreenDaoToAppDataBaseLastMigrationVersionUseCase: MigrationRepositoryHolder,
    private val dispatcherProvider: ServiceProvider
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    companion object {
        /**
         * This key is shared with MigrateToAppDatabaseVersion1Worker, and writing 2 here makes
         * that worker skip from then on.
         */
        private const val KEY_GREEN_DAO_MIGRATION_VERSION = "key_green_dao_to_new_app_data_base_migration_version"
    }

    override suspend fun doWork(): Result = withContext(dispatcherProvider.getPrimary()) {
        try {
            val lastVersion = getGreenDaoToAppDataBaseLastMigrationVersionUseCase.database
                .getInt(KEY_GREEN_DAO_MIGRATION_VERSION, 0)

            // The check does not require version 1 to have been recorded. If the stored value is
            // 0, only the version-2 migration runs and 2 is stored. As a result, the version-1
            // migration never happens unless its worker ran first.
            if (lastVersion < 2) {
                migrateToAppDatabaseVersion2UseCase.migrate()

                // The counter moves to 2 only after migrate() completes without throwing. A failed
                // run keeps the old value, so a later run retries.
                val editor = saveGreenDaoToAppDataBaseLastMigrationVersionUseCase.database.edit()
                editor.putInt(KEY_GREEN_DAO_MIGRATION_VERSION, 2)
                editor.apply()
            }
            Result.success()
        } catch (throwable: Throwable) {
            AppLogger.get().log(throwable)
            Result.failure()
        }
    }
}
