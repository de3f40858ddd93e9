package app.firebase.domain

import account.domain.GetCurrentPatientId
import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.patient2.PatientRepositoryImpl
import app.scheduling.SyncSchedulerImpl
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.campaign.worker.CreateCampaignNotificationWorker
import co.torravel.mivemex.enums.MessageType
import co.torravel.mivemex.firebase.domain.HandleGenericMessageUseCase
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What each kind of push message turns into, for the signed-in patient: a notification, a queued worker, a broadcast. */
@RunWith(RobolectricTestRunner::class)
class PushMessageHandlersTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    private val shown get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private var patientId = 0L

    @Before
    fun setUp() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        patientId = component.accountManagerProvider.get().accountUpdates().blockingGet().get().patientId!!
    }

    private fun message(vararg data: Pair<String, String>) = RemoteMessage.Builder("mivemex").setData(mapOf(*data)).build()

    private fun toPatient(id: Long = patientId) = "recipient" to """{"id":$id,"type":"patient"}"""

    private fun queued(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.id }.toSet()

    @Test
    fun aGenericMessageForThePatientIsShownWithItsActionsAndOneForAnotherPatientIsDropped() = runBlocking {
        val handler = HandleGenericMessageUseCase(GetCurrentPatientId(component.accountManagerProvider.get(), ServiceProviderImpl()), app,
            component.canCreateNotificationsUseCase(), component.provideNotificationManagerCompat())
        val payload = """{"id":1,"title":"Your plan is ready","body":"Open it to see this week's meals",
            "area":{"link":"mivemex://home","text":"Open"},"fst":{"link":"mivemex://home?type=plan_ready","text":"See plan"}}"""

        handler(message(toPatient(patientId + 1), "data" to payload))
        assertTrue(shown.isEmpty())

        handler(message(toPatient(), "data" to payload))
        val notification = shown.single()
        assertEquals("Your plan is ready", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals(listOf("See plan"), notification.actions.map { it.title.toString() })
        assertNotNull(notification.contentIntent)
    }

    @Test
    fun aCampaignQueuesOneNotificationPerAliasThatOpensItsLink() = runBlocking {
        val before = queued("CreateCampaignNotificationWorker/spring")
        HandleCampaignUseCase(component.accountManagerProvider.get(), component.syncScheduler(), WorkManager.getInstance(app))(message(
            "data" to """{"payload":{"alias":"spring","title":"Spring menus","body":"New seasonal recipes","click_action":"https://example.test/spring"}}"""))
        val id = (queued("CreateCampaignNotificationWorker/spring") - before).single()

        // The queued request as WorkManager would run it, with the input it carries.
        val input = withContext(Dispatchers.IO) {
            (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(id.toString())!!.input
        }
        assertTrue(AppStart.runWorker(app, CreateCampaignNotificationWorker::class.java, input) is ListenableWorker.Result.Success)
        val notification = shown.single()
        assertEquals("Spring menus", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("spring", shadowOf(app.getSystemService(NotificationManager::class.java)).activeNotifications.single().tag)
        assertEquals("https://example.test/spring", shadowOf(notification.contentIntent).savedIntent.dataString)
    }

    @Test
    fun aChallengesMessageMarksTheChallengesStaleAndTellsTheOpenScreens() = runBlocking {
        val heard = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { heard += intent }
        }, IntentFilter("action_challenges_remote_updated"))
        val preferences = component.createPreferenceStore()
        val deps = ChallengeHandlerDeps(HasValidFcmRecipientUseCase(component.accountManagerProvider.get(), ServiceProviderImpl()),
            ServiceProviderImpl(), preferences, app)

        HandleChallengeRemoteMessageJob(message("recipient" to """{"id":$patientId,"type":"professional"}"""), deps)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, preferences.getString("challenges_remote_updated_timestamp"))
        assertTrue(heard.isEmpty())

        HandleChallengeRemoteMessageJob(message(toPatient()), deps)()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(preferences.getString("challenges_remote_updated_timestamp"))
        assertEquals(1, heard.size)
    }

    @Test
    fun aReviewRequestLetsThePatientReviewTheProfessionalAndQueuesItsNotification() = runBlocking {
        val patients = component.patientDataSourceProvider.get() as PatientRepositoryImpl
        val before = queued("CreateTeldeTecNotificationWorker")
        PatientFcmSyncUseCase(HasValidFcmRecipientUseCase(component.accountManagerProvider.get(), ServiceProviderImpl()),
            ServiceProviderImpl(), patients, SyncSchedulerImpl(WorkManager.getInstance(app))).handleTeldeTecRemoteMessage(message(toPatient()))

        assertEquals(true, patients.fetchPatient().blockingGet()!!.canReviewProfessional)
        assertEquals(1, (queued("CreateTeldeTecNotificationWorker") - before).size)
    }

    @Test
    fun aFeatureToggleIsStoredOnThePatientAndADisconnectionSignsOut() = runBlocking {
        val heard = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { heard += intent.action!! }
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter("broadcast.permissions_id"))
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter("broadcast.error_id"))
        val patients = component.patientDataSourceProvider.get()
        val handler = HandleMessageTypePermissionUseCase(patients, component.accountManagerProvider.get(), app)

        handler.handleMessageType(MessageType.CONVERSATIONS_DISABLED)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, patients.fetchPatient().blockingGet()!!.conversationsEnabled)
        assertEquals(listOf("broadcast.permissions_id"), heard)

        handler.handleMessageType(MessageType.MOBILE_ACCESS_DISABLED)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, component.accountManagerProvider.get().accountUpdates().blockingGet().isPresent)
        assertEquals(listOf("broadcast.permissions_id", "broadcast.error_id"), heard)
    }
}
