/*
 * Follows a conversation message pushed to the signed-in patient, from delivery to notification or
 * read mark. setUp signs in, syncs the professional and the patient's conversations so that one
 * conversation is stored, and grants notification permission. deliver() builds a mailboxer payload
 * for that stored conversation and hands it to deliverPush. The tests then check the stored
 * message, the unique work queued for the message id, and the notifications recorded by the
 * NotificationManager shadow; they run the queued worker themselves, with the input read from
 * WorkManager's database. The static PatientConversationActivity.lastConversationId chooses
 * between notifying and marking the conversation read.
 */
package app.firebase.domain

import android.Manifest
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity
import co.torravel.mivemex.conversation.worker.SyncPatientConversationsWorker
import co.torravel.mivemex.message.worker.CreateMessageNotificationWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A conversation message pushed to the patient: its handler stores it and queues its notification,
 * which the worker shows (opening the conversation); with the conversation open on screen it is
 * marked read instead.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationMessagePushTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    /**
     * Every notification posted so far, as recorded by Robolectric's shadow; it is read again on
     * each access.
     */
    private val shown get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        // Stores the conversation that deliver() and the tests read with single(), so it has to
        // run before any delivery.
        AppStart.runWorker(app, SyncPatientConversationsWorker::class.java)
        // Granted so that posting notifications is allowed on platform levels that require this
        // runtime permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The message refresh that an open conversation queues goes to this test's scheduler.
        AppStart.forgetJobIntentEnqueuers()
    }

    /** The push of a professional's new message [id] in Ana's conversation, delivered to the push service. */
    private fun deliver(id: Long, body: String) {
        // single() fails the test unless exactly one conversation was stored by setUp.
        val conversation = app.session.conversationDao.loadAll().single()
        // The recipient id is the signed-in patient's own, so the handler treats the push as
        // addressed to this patient.
        val patientId = component.accountManagerProvider.get().accountUpdates().blockingGet().get().patientId
        // The body and the subject are placed into the JSON without escaping, so they must not
        // contain double quotes or backslashes.
        deliverPush(app, "type" to "mailboxer_messages", "recipient" to """{"id":$patientId,"type":"patient"}""",
            "data" to """{"id":$id,"type":"messages","relationships":{},"attributes":{"body":"$body","sender_type":"Professional",
            "message_type_id":8,"read":false,"is_truncated":false,"conversation":{"id":${conversation.conversationId},
            "type":"conversations","relationships":{},"attributes":{"subject":"${conversation.subject}","conversation_category_id":1,
            "conversation_type_id":0,"read_by_patient?":false}}}}""")
    }

    /**
     * Notification work is queued as unique work named after the message id, for example
     * "CreateMessageNotificationWorker/77" for message 77; an empty list means nothing was queued.
     */
    private fun queued(id: Long) = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CreateMessageNotificationWorker/$id").get()

    @Test
    fun aPushedMessageIsStoredAndShownAsANotificationThatOpensItsConversation() = runBlocking {
        deliver(77, "Drink a glass of water before lunch.")

        assertEquals("Drink a glass of water before lunch.", app.session.messageDao.load("77")!!.body)
        // single() also checks that exactly one request was queued for message 77.
        val work = queued(77).single()
        // The queued request as WorkManager would run it, with the input it carries.
        val input = withContext(Dispatchers.IO) {
            (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        }
        // Running the worker directly posts the notification synchronously, so the shadow can be
        // read on the next line.
        assertTrue(AppStart.runWorker(app, CreateMessageNotificationWorker::class.java, input) is ListenableWorker.Result.Success)

        val notification = shown.single()
        assertEquals("Meal plan questions", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Drink a glass of water before lunch.", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PatientConversationActivity::class.java.name, opens.component!!.className)
        // The extra must match the id of the conversation that deliver() addressed.
        assertEquals(app.session.conversationDao.loadAll().single().conversationId, opens.getStringExtra("parcelable.conversation.id"))
    }

    @Test
    fun aMessageToTheConversationOnScreenMarksItReadWithoutANotification() {
        val conversation = app.session.conversationDao.loadAll().single()
        // While this static id equals the pushed conversation's id, the handler marks the
        // conversation read instead of queuing a notification. The finally block resets it to null
        // so later tests get notifications again, even if delivery throws.
        PatientConversationActivity.lastConversationId = conversation.conversationId
        try {
            deliver(78, "See you on Monday.")
        } finally {
            PatientConversationActivity.lastConversationId = null
        }

        // No work under "CreateMessageNotificationWorker/78" was queued, and the stored
        // conversation now has read set.
        assertTrue(queued(78).isEmpty())
        assertTrue(app.session.conversationDao.load(conversation.conversationId)!!.read)
    }

    @Test
    fun aMessageNoLongerStoredEndsTheWorkerWithoutANotification() {
        // No message with remote id "404" is stored in this test, so the worker returns Failure
        // and posts nothing.
        val input = androidx.work.workDataOf("param_message_remote_id" to "404")
        assertTrue(AppStart.runWorker(app, CreateMessageNotificationWorker::class.java, input) is ListenableWorker.Result.Failure)
        assertTrue(shown.isEmpty())
    }
}
