/*
 * Signs a professional in against StubServer and runs SyncProfessionalConversationsWorker, so one
 * conversation is stored before ProfessionalConversationActivity opens under Robolectric.
 * Robolectric's JobScheduler does not run jobs, so open() checks that two jobs are pending and
 * runs PatientUpdateService and MessageUpdateService by hand with matching intents. Each test
 * first stores the professional's profile with conversations on or off, which decides whether tags
 * or a read-only note appear. The last test follows back navigation to PatientActivity.
 */
package co.torravel.mivemex.conversation.view

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.conversation.worker.SyncProfessionalConversationsWorker
import co.torravel.mivemex.enums.PatientProfilePageType
import co.torravel.mivemex.message.service.MessageUpdateService
import co.torravel.mivemex.patient.service.PatientUpdateService
import co.torravel.mivemex.patient.view.PatientActivity
import app.message.model.MessageFileView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import professional.ProfessionalProfile
import stubs.server.StubServer

/**
 * The professional's conversation screen against the stand-in server: Rui opens his conversation
 * with Ana from the synced list, reads it and replies.
 */
@RunWith(RobolectricTestRunner::class)
class ProfessionalConversationActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // Order matters: the base URL is set before services and providers are installed, and the
        // sign-in precedes the sync that needs its session.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        AppStart.runWorker(app, SyncProfessionalConversationsWorker::class.java)
        AppStart.forgetJobIntentEnqueuers()
    }

    /** Rui's profile as the professional's sync stores it; whether his conversations are on is the test's to say. */
    private fun storeProfessional(conversationsEnabled: Boolean) {
        // insertOrReplace overwrites any row already stored with recordId 1, so isEnabled is
        // always the test's value.
        app.session.professionalDao.insertOrReplace(ProfessionalProfile().apply {
            recordId = 1L
            name = "Rui Matos"
            gender = co.torravel.mivemex.enums.Gender.MALE
            status = co.torravel.mivemex.enums.ProfessionalStatus.ACTIVE
            avatarUrl = ""
            isEnabled = conversationsEnabled
            isSynced = true
        })
    }

    /** Opens the stored conversation, then runs the patient and message refreshes that the screen queued, as the system does. */
    private fun open(parentPage: String = "ProfessionalDashboardActivity"): ProfessionalConversationActivity {
        // single() requires the sync to have stored exactly one conversation.
        val conversation = app.session.conversationDao.loadAll().single()
        val intent = Intent(app, ProfessionalConversationActivity::class.java)
            .putExtra("parcelable.conversation.id", conversation.conversationId)
            .putExtra("conversation_activity.parent_page", parentPage)
        // setup() takes the activity through create, start and resume, which is when it schedules
        // its work.
        val activity = Robolectric.buildActivity(ProfessionalConversationActivity::class.java, intent).setup().get()

        val jobs = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Both job ids must be pending once the screen is up; the jobs themselves are not run
        // here.
        assertNotNull(shadowOf(jobs).getPendingJob(22242))
        assertNotNull(shadowOf(jobs).getPendingJob(22241))
        val patientWork = Intent(app, PatientUpdateService::class.java)
            .putExtra("service.patient.update_extra_patient_id", conversation.patientId)
            .putExtra("service.patient.update_extra_conversation_id", conversation.conversationId)
        // The service is created and onHandleWork is called directly on the test thread, with the
        // extras carrying the conversation's patient and conversation ids.
        Robolectric.buildService(PatientUpdateService::class.java, patientWork).create().get().onHandleWork(patientWork)
        val messageWork = Intent(app, MessageUpdateService::class.java)
            .putExtra("parcelable.conversation.id", conversation.conversationId)
        Robolectric.buildService(MessageUpdateService::class.java, messageWork).create().get().onHandleWork(messageWork)
        return activity
    }

    /**
     * Only MessageFileView entries count; any other entries in messages are ignored.
     */
    private fun ProfessionalConversationActivity.shownBodies() =
        messages.filterIsInstance<MessageFileView>().map { it.message.body }

    @Test
    fun aProfessionalReadsTheConversationAndReplies() {
        storeProfessional(conversationsEnabled = true)
        val activity = open()

        // Elvis binds tighter than >, so this reads (itemCount ?: 0) > 2, which requires at least
        // one row beyond the two message bodies.
        AppStart.idleUntil { activity.shownBodies().size == 2 && activity.messageList.adapter?.itemCount ?: 0 > 2 }
        // Sorting makes the check independent of display order.
        assertEquals(listOf("Can I swap rice for quinoa?", "Yes, same quantity."), activity.shownBodies().sorted())
        assertEquals(View.VISIBLE, activity.tagsLayout.visibility)

        activity.replyInput.setText("Brown rice works too.")
        activity.sendButton.performClick()

        // The reply is stored at once; the server's copy (its own id) replaces it once sent.
        AppStart.idleUntil {
            // A body match alone could be the local row. Also requiring a uid without "T" waits
            // for the server's copy.
            app.session.messageDao.loadAll().any { it.body == "Brown rice works too." && !it.uid.contains("T") }
        }
        // single() also shows that the local copy was replaced rather than kept next to the
        // server's.
        val sent = app.session.messageDao.loadAll().single { it.body == "Brown rice works too." }
        // The uid is the assertion message, so a failure shows which id was stored.
        assertTrue(sent.uid, !sent.uid.contains("T"))
        AppStart.idleUntil { "Brown rice works too." in activity.shownBodies() }
        assertTrue("Brown rice works too." in activity.shownBodies())
        // After sending, the input is cleared.
        assertEquals("", activity.replyInput.text.toString())
    }

    @Test
    fun aProfessionalWithConversationsOffReadsOnly() {
        storeProfessional(conversationsEnabled = false)
        val activity = open()

        AppStart.idleUntil { activity.shownBodies().size == 2 }
        // With conversations off, tags are hidden and the restricted text shows the read-only
        // string instead.
        assertEquals(View.GONE, activity.tagsLayout.visibility)
        assertEquals(View.VISIBLE, activity.restrictedText.visibility)
        assertEquals(app.getString(co.torravel.mivemex.R.string.activity_conversation_mode_read_only), activity.restrictedText.text.toString())
    }

    @Test
    fun backFromAConversationOpenedOnItsOwnGoesToItsPatientsConversations() {
        storeProfessional(conversationsEnabled = true)
        // The parent page extra names PatientActivity, which changes where back leads.
        val activity = open(parentPage = "PatientActivity")
        AppStart.idleUntil { activity.shownBodies().size == 2 }

        activity.onBackPressedDispatcher.onBackPressed()
        // nextStartedActivity is the intent that back started; building it into PatientActivity
        // shows which patient and page it carries.
        val patient = Robolectric.buildActivity(PatientActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Ana Sousa", patient.nameView.text.toString())
        // The pager's current index is compared with the enum's code, so the CONVERSATIONS code
        // doubles as its page position.
        assertEquals(PatientProfilePageType.CONVERSATIONS.code, patient.viewPager.currentItem)
    }
}
