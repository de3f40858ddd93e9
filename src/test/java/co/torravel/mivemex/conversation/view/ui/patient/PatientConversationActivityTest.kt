package co.torravel.mivemex.conversation.view.ui.patient

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import androidx.test.core.app.ApplicationProvider
import app.message.model.MessageFileView
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.conversation.worker.SyncPatientConversationsWorker
import co.torravel.mivemex.message.service.MessageUpdateService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The patient's conversation screen against the stand-in server: Ana opens her conversation with
 * her professional, reads it and sends a message.
 */
@RunWith(RobolectricTestRunner::class)
class PatientConversationActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        AppStart.runWorker(app, SyncPatientConversationsWorker::class.java)
        AppStart.forgetJobIntentEnqueuers()
    }

    private fun PatientConversationActivity.shownBodies() =
        (0 until messagesAdapter.itemCount).map { messagesAdapter.items[it] }.filterIsInstance<MessageFileView>().map { it.message.body }

    /** Opens Ana's stored conversation, then runs the message refresh that the screen queued on resume, as the system does. */
    private fun open(): PatientConversationActivity {
        val conversation = app.session.conversationDao.loadAll().single()
        val intent = Intent(app, PatientConversationActivity::class.java)
            .putExtra("parcelable.conversation.id", conversation.conversationId)
        val activity = Robolectric.buildActivity(PatientConversationActivity::class.java, intent).setup().get()
        val messageWork = Intent(app, MessageUpdateService::class.java)
            .putExtra("parcelable.conversation.id", conversation.conversationId)
        Robolectric.buildService(MessageUpdateService::class.java, messageWork).create().get().onHandleWork(messageWork)
        return activity
    }

    @Test
    fun aPatientReadsHerConversationAndSendsAMessage() {
        val activity = open()

        AppStart.idleUntil { activity.shownBodies().size == 2 }
        assertEquals(listOf("Can I swap rice for quinoa?", "Yes, same quantity."), activity.shownBodies().sorted())
        // Ana may write here: her conversations are on and her account is not past its trial.
        AppStart.idleUntil { activity.binding.activityPatientConversationNewMessageInputLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.activityPatientConversationNewMessageInputLayout.visibility)

        activity.messageInput.setText("Can I have it for dinner too?")
        activity.sendButton.performClick()

        // The message is stored and shown at once; the server's copy (its own id) replaces it once sent.
        AppStart.idleUntil {
            app.session.messageDao.loadAll().any { it.body == "Can I have it for dinner too?" && !it.uid.contains("T") }
        }
        val sent = app.session.messageDao.loadAll().single { it.body == "Can I have it for dinner too?" }
        assertTrue(sent.uid, !sent.uid.contains("T"))
        AppStart.idleUntil { "Can I have it for dinner too?" in activity.shownBodies() }
        assertTrue("Can I have it for dinner too?" in activity.shownBodies())
        assertEquals("", activity.messageInput.text.toString())
    }

    @Test
    fun aPatientWhoseConversationsAreOffReadsOnly() {
        // The professional turned Ana's conversations off (as the permission push stores it).
        val patient = app.session.patientDao.loadAll().single()
        patient.conversationsEnabled = false
        app.session.patientDao.update(patient)
        val activity = open()

        // The screen starts read-only until its view model has checked; wait for that check (and the screen's other calls) to end.
        AppStart.idleUntil { activity.shownBodies().size == 2 && activity.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.activityPatientConversationTvPermissionAlert.visibility)
        assertEquals(View.GONE, activity.binding.activityPatientConversationNewMessageInputLayout.visibility)
        assertEquals(app.getString(co.torravel.mivemex.R.string.patient_conversations_conversation_read_only_description),
            activity.binding.activityPatientConversationTvPermissionAlert.text.toString())
    }
}
