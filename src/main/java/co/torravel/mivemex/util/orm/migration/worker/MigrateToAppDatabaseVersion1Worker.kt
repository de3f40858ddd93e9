/*
 * A WorkManager CoroutineWorker that runs the version-1 database migration at most once per stored
 * marker. On the primary dispatcher it reads an integer under a shared key, which defaults to 0
 * when absent. If that value is below 1 it migrates and then writes 1. Any throwable is logged and
 * returned as Result.failure, which WorkManager does not retry.
 */
package co.torravel.mivemex.util.orm.migration.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.AppLogger
import app.migration.MealPlanMigration
import app.migration.MigrationRepositoryHolder
import app.di2.ServiceProvider
import kotlinx.coroutines.withContext

class MigrateToAppDatabaseVersion1Worker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val migrateToAppDatabaseVersion1UseCase: MealPlanMigration,
    private val getGreenDaoToAppDataBaseLastMigrationVersionUseCase: MigrationRepositoryHolder,
    private val saveGreenDaoToAppDataBaseLastMigrationVersionUseCase: MigrationRepositoryHolder,
    private val dispatcherProvider: ServiceProvider
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    companion object {
        /**
         * This key string is also used by MigrateToAppDatabaseVersion2Worker, so both workers read
         * and write one shared version counter.
         */
        private const val KEY_GREEN_DAO_MIGRATION_VERSION = "key_green_dao_to_new_app_data_base_migration_version"
    }

    override suspend fun doWork(): Result = withContext(dispatcherProvider.getPrimary()) {
        try {
            val lastVersion = getGreenDaoToAppDataBaseLastMigrationVersionUseCase.database
                .getInt(KEY_GREEN_DAO_MIGRATION_VERSION, 0)

            // Stored 0 or absent means the migration runs. Stored 1 or 2 means it is skipped.
            if (lastVersion < 1) {
                migrateToAppDatabaseVersion1UseCase.migrate()
                // The version is written only after migrate() returns, so a throw leaves the
                // stored value unchanged and the migration runs again on a later execution.
                val editor = saveGreenDaoToAppDataBaseLastMigrationVersionUseCase.database.edit()
                editor.putInt(KEY_GREEN_DAO_MIGRATION_VERSION, 1)
                editor.apply()
            }
            Result.success()
        } catch (throwable: Throwable) {
            AppLogger.get().log(throwable)
            Result.failure()
        }
    }
}
