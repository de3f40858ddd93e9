package account.domain

import app.preferences.edit
import androidx.core.app.NotificationManagerCompat
import androidx.core.database.sqlite.transaction
import androidx.work.WorkManager
import alarm.CancelPatientBackgroundTasksUseCase
import app.reminder.CancelProfessionalAppointmentsUseCase
import app.database.transactions.DatabaseCloser
import app.database2.DaoSession
import app.database2.DatabaseSchema
import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import kotlinx.coroutines.withContext
import logging.AppLogger

class ClearAccountDataUseCase(
    private val preferences: PreferencesStore,
    private val workManager: WorkManager,
    private val notificationManager: NotificationManagerCompat,
    private val daoSession: DaoSession,
    private val cancelPatientBackgroundTasks: CancelPatientBackgroundTasksUseCase,
    private val cancelProfessionalAppointments: CancelProfessionalAppointmentsUseCase,
    private val serviceProvider: ServiceProvider,
    private val databaseCloser: DatabaseCloser
) {
    /**
     * Resets local state in a fixed order: database, then notifications and background work, then
     * preferences. If a step throws, the later steps do not run.
     */
    suspend operator fun invoke() {
        withContext(serviceProvider.getPrimary()) {
            databaseCloser.clear()
            AppLogger.get().log("[START] reset database")
            val db = daoSession.db
            // Drop and create run in one transaction, so a failure rolls back and the old tables
            // stay.
            db.transaction {
                DatabaseSchema.dropTables(db, false)
                DatabaseSchema.createTables(db, true)
                AppLogger.get().log("create database")
                daoSession.clear()
            }
            AppLogger.get().log("[END] reset database")
            // Cleared again after the transaction has ended, outside the block.
            daoSession.clear()

            notificationManager.cancelAll()
            cancelBackgroundTasks()

            // Preferences are cleared last, so they survive any failure in an earlier step.
            preferences.edit {
                clear()
            }
        }
    }

    private suspend fun cancelBackgroundTasks() {
        cancelPatientBackgroundTasks()
        cancelProfessionalAppointments()

        workManager.d("PatientWorker")
        workManager.d("ProfessionalWorker")
        workManager.d("AccountWorker")
    }
}
