/*
 * Wipes all local account state on the primary context from serviceProvider. It clears
 * databaseCloser, rebuilds the database schema, and clears the DAO session. It then cancels every
 * notification and background job and finally empties the preferences. LogOutUseCase calls it
 * before signing out of third-party services.
 */
package account.domain

import app.preferences.edit
import android.database.sqlite.SQLiteDatabase
import androidx.core.app.NotificationManagerCompat
import androidx.core.database.sqlite.transaction
import androidx.work.WorkManager
import alarm.CancelPatientBackgroundTasksUseCase
import app.reminder.CancelProfessionalAppointmentsBackgroundTasksUseCase
import app.database.transactions.DatabaseCloser
import app.database2.MivemexDatabase
import app.database2.DatabaseSchema
import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import kotlinx.coroutines.withContext
import logging.AppLogger

class ClearAccountDataUseCase(
    private val preferences: PreferencesStore,
    private val workManager: WorkManager,
    private val notificationManager: NotificationManagerCompat,
    private val daoSession: MivemexDatabase,
    private val cancelPatientBackgroundTasks: CancelPatientBackgroundTasksUseCase,
    private val cancelProfessionalAppointments: CancelProfessionalAppointmentsBackgroundTasksUseCase,
    private val serviceProvider: ServiceProvider,
    private val databaseCloser: DatabaseCloser
) {
    suspend operator fun invoke() {
        withContext(serviceProvider.getPrimary()) {
            databaseCloser.clear()
            AppLogger.get().log("[START] reset database")
            // The cast throws ClassCastException if the raw database is not an Android
            // SQLiteDatabase.
            val db = daoSession.database.rawDatabase as SQLiteDatabase
            // Dropping and recreating the tables share one transaction. If either step throws, the
            // transaction is rolled back and the old tables stay in place instead of being left
            // dropped.
            db.transaction {
                DatabaseSchema.dropTables(db, false)
                DatabaseSchema.createTables(db, true)
                AppLogger.get().log("create database")
                daoSession.clear()
            }
            AppLogger.get().log("[END] reset database")
            daoSession.clear()

            notificationManager.cancelAll()
            // Runs after the database reset. If a cancellation throws, the preferences below are
            // not cleared.
            cancelBackgroundTasks()

            preferences.edit {
                editor.clear()
            }
        }
    }

    /**
     * The patient and professional cancellation use cases run first. Then all WorkManager jobs
     * carrying any of the three tags are cancelled. A tag with no jobs is simply a no-op.
     */
    private suspend fun cancelBackgroundTasks() {
        cancelPatientBackgroundTasks()
        cancelProfessionalAppointments()

        workManager.cancelAllWorkByTag("PatientWorker")
        workManager.cancelAllWorkByTag("ProfessionalWorker")
        workManager.cancelAllWorkByTag("AccountWorker")
    }
}
