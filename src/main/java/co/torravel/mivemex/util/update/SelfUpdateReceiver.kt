/*
 * Reacts to the app being replaced by a newer install by enqueueing expedited one-time jobs for
 * patient sync, professional sync and notification reload. It also asks the application to
 * broadcast a notification refresh, clears the stored list of consents sent to the server and
 * overwrites the last sync time. Each job is enqueued as unique work under a fixed name, so
 * repeated updates chain onto or replace the earlier job rather than duplicating it.
 */
package co.torravel.mivemex.util.update

import android.content.Context
import android.content.Intent
import app.preferences.PreferencesStore
import app.receiver.InjectingBroadcastReceiver
import app.scheduling.SyncScheduler
import app.scheduling.SyncSchedulerImpl
import app.work.applyExpedited
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.torravel.mivemex.Application
import co.torravel.mivemex.patient.worker.EnsurePeriodicSyncOfPatientEntitiesWorker
import co.torravel.mivemex.selsaro.network.SelsaRoService
import co.torravel.mivemex.professional.worker.EnsurePeriodicSyncOfProfessionalEntitiesWorker
import co.torravel.mivemex.util.restclient.ServiceGenerator
import javax.inject.Inject

class SelfUpdateReceiver : InjectingBroadcastReceiver() {
    @Inject
    lateinit var workerBuildManager: SyncScheduler
    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var sharedPreferences: PreferencesStore

    // After an app update, re-schedules the sync work and resets the locally stored sync state.
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Every other broadcast action is ignored once the base class has run.
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent?.action) {
            val rpWorkRequest =
                OneTimeWorkRequest.Builder(EnsurePeriodicSyncOfPatientEntitiesWorker::class.java)
            rpWorkRequest.addTag("AccountWorker")
            rpWorkRequest.addTag("PatientWorker")
            rpWorkRequest.applyExpedited()
            // APPEND_OR_REPLACE queues this job after a pending job of the same name, or starts it
            // fresh if that job failed or was cancelled.
            workManager.enqueueUniqueWork(
                "EnsurePeriodicSyncOfPatientEntitiesWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                rpWorkRequest.build()
            )
            val professionalWorkRequest =
                OneTimeWorkRequest.Builder(EnsurePeriodicSyncOfProfessionalEntitiesWorker::class.java)
            professionalWorkRequest.addTag("AccountWorker")
            professionalWorkRequest.addTag("ProfessionalWorker")
            professionalWorkRequest.applyExpedited()
            workManager.enqueueUniqueWork(
                "EnsurePeriodicSyncOfProfessionalEntitiesWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                professionalWorkRequest.build()
            )

            // The cast requires the injected scheduler to be SyncSchedulerImpl, and any other
            // implementation throws ClassCastException here.
            workManager.enqueueUniqueWork(
                "ReloadApplicationNotificationsWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                (workerBuildManager as SyncSchedulerImpl).buildReloadNotificationsRequest()
            )
            // Steps that need a context are skipped when it is null, but the sync time below is
            // still reset.
            if (context != null) {
                (context.applicationContext as Application).sendRefreshNotificationBroadcast()
                val appPreferences =
                    context.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE)
                ServiceGenerator.createService(context, SelsaRoService::class.java)
                // Clears the record of consents already sent to the server.
                val consentsEditor = PreferencesStore.Editor(appPreferences.edit())
                consentsEditor.putStringList("patient_consents_sent_to_server", ArrayList())
                consentsEditor.commit()
            }
            val syncEditor = sharedPreferences.edit()
            // Overwrites the stored sync time with -1 using apply, which saves asynchronously,
            // unlike the commit above.
            syncEditor.putLong("last_sync_time_in_utc", -1L)
            syncEditor.apply()
        }
    }
}
