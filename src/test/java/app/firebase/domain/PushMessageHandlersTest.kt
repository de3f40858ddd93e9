/*
 * Checks what each kind of push message leaves behind for the signed-in patient once deliverPush
 * returns. The checks cover notifications recorded by the NotificationManager shadow, unique work
 * queued in WorkManager, local broadcasts, and rows or preferences written to the session's
 * stores. setUp signs in, grants notification permission and records patientId. toPatient and
 * mailboxer use that id to address messages; passing another id models a push meant for someone
 * else. Queued work is compared before and after a delivery, so work already queued is not
 * counted. Where a worker is run, its input is read from WorkManager's own database.
 */
package app.firebase.domain

import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.patient2.PatientRepositoryImpl
import app.tasks2.AppointmentNotificationSettingRepository
import co.torravel.mivemex.enums.AppointmentStatus
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.campaign.worker.CreateCampaignNotificationWorker
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.firebase.service.FirebaseCloudMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionRepository

/**
 * What each kind of push message turns into for the signed-in patient, delivered to the push service as Firebase
 * delivers it: a notification, a queued worker, a broadcast; one for another user, or of a type that the service does
 * not handle, turns into nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageHandlersTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    private val shown get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * Set in setUp from the account; the !! there fails setup if the account has no patient id.
     */
    private var patientId = 0L

    @Before
    fun setUp() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        patientId = component.accountManagerProvider.get().accountUpdates().blockingGet().get().patientId!!
    }

    /**
     * Defaults to the signed-in patient; toPatient(patientId + 1) addresses a different patient.
     */
    private fun toPatient(id: Long = patientId) = "recipient" to """{"id":$id,"type":"patient"}"""

    /**
     * Returns the ids as a set so that snapshots can be subtracted: if the set is {a} before a
     * delivery and {a, b} after it, the difference {b} is the work that delivery queued.
     */
    private fun queued(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.id }.toSet()

    /** The local broadcasts with [actions] heard while [block] runs. */
    private fun heard(vararg actions: String, block: () -> Unit): List<String> {
        val heard = mutableListOf<String>()
        // One receiver collects the action of every broadcast it hears, in order of arrival, so
        // the tests can also check which actions were not sent.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { heard += intent.action!! }
        }
        actions.forEach { LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter(it)) }
        // The list is already filled when block returns, because deliverPush idles the main
        // looper, where local broadcasts are dispatched, before it returns.
        block()
        return heard
    }

    /** A mailboxer message of [messageTypeId] to patient [to] (Ana), with the message type's [data]. */
    private fun mailboxer(messageTypeId: Int, data: String = "null", to: Long = patientId) = arrayOf("type" to "mailboxer_messages", toPatient(to),
        "data" to """{"id":90,"type":"messages","attributes":{"message_type_id":$messageTypeId},
            "relationships":{"message_type":{"id":$messageTypeId,"data":{"id":1,"type":"message_types","attributes":{"data":$data}}}}}""")

    /** Appointment 501 with payment request [paymentRequestId], as a payment request's payload carries it. */
    private fun appointment(paymentRequestId: Int) = """{"id":501,"begin_date":"2026-03-02T10:00:00Z","end_date":"2026-03-02T11:00:00Z",
        "status":0,"conversation_id":44,"scheduling_status_id":1,"payment_request":{"id":$paymentRequestId,"charged_amount":40.0,"uuid":"pr-$paymentRequestId",
        "url":"https://example.test/pay/$paymentRequestId"}}"""

    @Test
    fun aGenericMessageForThePatientIsShownWithItsActionsAndOneForAnotherPatientIsDropped() {
        val payload = """{"id":1,"title":"Your plan is ready","body":"Open it to see this week's meals",
            "area":{"link":"mivemex://home","text":"Open"},"fst":{"link":"mivemex://home?type=plan_ready","text":"See plan"}}"""

        // Addressed to patientId + 1, so nothing is shown; the single() after the second delivery
        // also proves this first one posted nothing.
        deliverPush(app, "type" to "generic_notification", toPatient(patientId + 1), "data" to payload)
        assertTrue(shown.isEmpty())

        deliverPush(app, "type" to "generic_notification", toPatient(), "data" to payload)
        val notification = shown.single()
        assertEquals("Your plan is ready", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // Only the link under fst becomes an action; the list would have two titles if the area
        // link produced an action as well.
        assertEquals(listOf("See plan"), notification.actions.map { it.title.toString() })
        assertNotNull(notification.contentIntent)
    }

    @Test
    fun aCampaignQueuesOneNotificationPerAliasThatOpensItsLink() = runBlocking {
        val before = queued("CreateCampaignNotificationWorker/spring")
        // The campaign payload has no recipient and is still queued; the unique work name carries
        // the alias.
        deliverPush(app, "type" to "campaign",
            "data" to """{"payload":{"alias":"spring","title":"Spring menus","body":"New seasonal recipes","click_action":"https://example.test/spring"}}""")
        // single() on the difference requires that exactly one new request was queued under
        // "CreateCampaignNotificationWorker/spring".
        val id = (queued("CreateCampaignNotificationWorker/spring") - before).single()

        // The queued request as WorkManager would run it, with the input it carries.
        val input = withContext(Dispatchers.IO) {
            (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(id.toString())!!.input
        }
        assertTrue(AppStart.runWorker(app, CreateCampaignNotificationWorker::class.java, input) is ListenableWorker.Result.Success)
        val notification = shown.single()
        assertEquals("Spring menus", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The active notification is tagged with the campaign's alias.
        assertEquals("spring", shadowOf(app.getSystemService(NotificationManager::class.java)).activeNotifications.single().tag)
        assertEquals("https://example.test/spring", shadowOf(notification.contentIntent).savedIntent.dataString)
    }

    @Test
    fun aChallengesMessageMarksTheChallengesStaleAndTellsTheOpenScreens() {
        val preferences = component.createPreferenceStore()

        val toProfessional = heard("action_challenges_remote_updated") {
            // The id is the patient's own, but the recipient type is professional, so no timestamp
            // is written and no broadcast is sent.
            deliverPush(app, "type" to "challenges", "recipient" to """{"id":$patientId,"type":"professional"}""")
        }
        assertEquals(null, preferences.getString("challenges_remote_updated_timestamp"))
        assertTrue(toProfessional.isEmpty())

        // Addressed to the patient, the same message sends the broadcast once and writes the
        // timestamp.
        assertEquals(1, heard("action_challenges_remote_updated") { deliverPush(app, "type" to "challenges", toPatient()) }.size)
        assertNotNull(preferences.getString("challenges_remote_updated_timestamp"))
    }

    @Test
    fun aReviewRequestLetsThePatientReviewTheProfessionalAndQueuesItsNotification() {
        // The cast fails the test unless the provider supplies PatientRepositoryImpl.
        val patients = component.patientDataSourceProvider.get() as PatientRepositoryImpl
        val before = queued("CreateTeldeTecNotificationWorker")
        deliverPush(app, "type" to "professional_review", toPatient())

        assertEquals(true, patients.fetchPatient().blockingGet()!!.canReviewProfessional)
        // Exactly one new request under "CreateTeldeTecNotificationWorker" was queued by this
        // delivery.
        assertEquals(1, (queued("CreateTeldeTecNotificationWorker") - before).size)
    }

    @Test
    fun aFeatureToggleIsStoredOnThePatientAndADisconnectionSignsOut() {
        val patients = component.patientDataSourceProvider.get()
        // Type 7 sent to another patient leaves the stored conversationsEnabled value unchanged;
        // the next line checks it is still true.
        deliverPush(app, *mailboxer(7, to = patientId + 1)) // to another patient
        assertEquals(true, patients.fetchPatient().blockingGet()!!.conversationsEnabled)

        // The test listens to both actions, which shows that type 7 sends only the permissions
        // broadcast and that type 11 below sends only the error broadcast.
        assertEquals(listOf("broadcast.permissions_id"), heard("broadcast.permissions_id", "broadcast.error_id") {
            deliverPush(app, *mailboxer(7)) // conversations disabled
        })
        assertEquals(false, patients.fetchPatient().blockingGet()!!.conversationsEnabled)

        assertEquals(listOf("broadcast.error_id"), heard("broadcast.permissions_id", "broadcast.error_id") {
            deliverPush(app, *mailboxer(11)) // mobile access disabled
        })
        // An empty accountUpdates result means the patient was signed out.
        assertEquals(false, component.accountManagerProvider.get().accountUpdates().blockingGet().isPresent)
    }

    @Test
    fun aDisconnectionSignsOutAPatientWhoseProfileIsNotStoredYet() {
        // With no patient row stored, type 11 must still send the error broadcast and sign out.
        app.session.patientDao.deleteAll()
        assertEquals(listOf("broadcast.error_id"), heard("broadcast.error_id") { deliverPush(app, *mailboxer(11)) })
        assertEquals(false, component.accountManagerProvider.get().accountUpdates().blockingGet().isPresent)
    }

    @Test
    fun anExpiredAppointmentRequestOffersToRescheduleTheSlotOrResendTheConfirmation() {
        // The fst link carries professional_id, slot_duration and workplace_id as query
        // parameters; the notification is expected to offer two actions.
        deliverPush(app, "type" to "appointment_request_expired_by_lack_of_account_confirmation", toPatient(),
            "data" to """{"id":5,"title":"Your request expired","body":"Confirm your email to book again",
                "fst":{"link":"mivemex://schedule_appointment?professional_id=7&slot_duration=30&workplace_id=3"}}""")

        val notification = shown.single()
        assertEquals("Your request expired", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        val reschedule = shadowOf(notification.actions[0].actionIntent).savedIntent
        assertEquals(PatientDashboardActivity::class.java.name, reschedule.component!!.className)
        // The query values arrive as typed extras: professional_id=7 as the Long 7L and
        // slot_duration=30 as the Int 30. getSerializableExtra returns boxed values, so a
        // different number type would fail assertEquals.
        assertEquals(7L, reschedule.getSerializableExtra("param_professional_id_from_notification"))
        assertEquals(30, reschedule.getSerializableExtra("param_slot_duration_in_min_from_notification"))
        // The second action carries only its action string.
        assertEquals("action_resend_confirmation_email", shadowOf(notification.actions[1].actionIntent).savedIntent.action)
    }

    @Test
    fun anAppointmentStatusUpdateStoresItWithItsPaymentRequestAndAPaymentUpdateReplacesThatRequest() = runBlocking {
        // loadById is keyed here by appointment id 501 and returns the payment request stored for
        // that appointment.
        val payments = SessionRepository(app.session)
        val heard = heard("service.appointment.update") {
            // Type 16 carries appointment 501 together with payment request 61.
            deliverPush(app, *mailboxer(16, """{"id":501,"type":"appointments","relationships":{},"attributes":${appointment(61)}}"""))
        }
        assertEquals(AppointmentStatus.SCHEDULED, component.appointmentManagerProvider.get().getAppointment(501)!!.status)
        assertEquals(61L, payments.loadById(501).blockingGet()!!.recordId)
        assertEquals(listOf("service.appointment.update"), heard)
        // The status update also queues the reminder scheduling work once.
        assertEquals(1, queued("ScheduleAppointmentNotificationsWorker").size)

        // Type 20 carries payment request 62 for the same appointment 501.
        deliverPush(app, *mailboxer(20, """{"id":62,"charged_amount":40.0,"uuid":"pr-62","url":"https://example.test/pay/62","payment_status_id":2,
            "appointment":${appointment(62)}}"""))
        // The appointment now points to request 62, and the single stored row shows that request
        // 61 was replaced rather than kept beside it.
        assertEquals(62L, payments.loadById(501).blockingGet()!!.recordId)
        assertEquals(1, app.session.paymentRequestDao.loadAll().size)
    }

    @Test
    fun updatedAppointmentNotificationSettingsAreStoredAndTheRemindersScheduledAgain() {
        // Type 13 carries an array of settings; here setting 3 has time_value 2.
        deliverPush(app, *mailboxer(13, """[{"id":3,"type":"appointment_notification_settings","relationships":{},
            "attributes":{"time_value":2,"unit_of_measure_id":1}}]"""))

        assertEquals(2, AppointmentNotificationSettingRepository(app.session).loadById(3).blockingGet()!!.timeValue)
        // Storing the settings also queues the reminder scheduling work once.
        assertEquals(1, queued("ScheduleAppointmentNotificationsWorker").size)
    }

    @Test
    fun aNewTokenQueuesItsRegistration() = runBlocking {
        val before = queued("SyncFirebaseMessagingTokenWorker")
        // Calls onNewToken directly on a service built by Robolectric, without going through
        // deliverPush.
        Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get().onNewToken("token-2")

        val id = (queued("SyncFirebaseMessagingTokenWorker") - before).single()
        val input = withContext(Dispatchers.IO) {
            (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(id.toString())!!.input
        }
        // The new token reaches the worker's input under param_token.
        assertEquals("token-2", input.getString("param_token"))
    }

    @Test
    fun aMessageOfATypeThatTheServiceDoesNotHandleIsIgnored() {
        // The payload would be enough for a generic notification, but the type weekly_digest is
        // not handled, so nothing is shown.
        deliverPush(app, "type" to "weekly_digest", toPatient(),
            "data" to """{"id":1,"title":"Your week","body":"Open it","area":{"link":"mivemex://home","text":"Open"}}""")
        assertTrue(shown.isEmpty())
    }
}
