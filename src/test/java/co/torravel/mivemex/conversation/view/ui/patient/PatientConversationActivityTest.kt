/*
 * Drives PatientConversationActivity under Robolectric for a signed-in patient and checks what the
 * screen shows, what it stores and what it starts. The setup signs Ana in, syncs her professional
 * and runs the patient conversations worker. After that the local store must hold exactly one
 * conversation, because open() reads it with single(). open() starts the activity on that
 * conversation's id and then runs MessageUpdateService by hand to fill the message list. Tests
 * wait on idleUntil conditions before asserting, since loads and sends settle on later looper
 * turns. The two draft tests open the screen with only a category and destroy it at the end.
 */
package co.torravel.mivemex.conversation.view.ui.patient

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import androidx.test.core.app.ApplicationProvider
import app.config.AppUrls
import app.conversation.injection.MessageSummaryAdapter
import app.di.AppComponent
import app.message.model.MessageFileView
import co.torravel.mivemex.AppStart
import com.afollestad.materialdialogs.MaterialDialog
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.conversation.worker.SyncPatientConversationsWorker
import co.torravel.mivemex.appointment.worker.SyncAppointmentsWorker
import co.torravel.mivemex.enums.ConversationCategory
import co.torravel.mivemex.enums.SchedulingStatus
import co.torravel.mivemex.message.service.MessageUpdateService
import co.torravel.mivemex.message.view.HeaderItem
import co.torravel.mivemex.message.view.PreviewImageActivity
import conversation.ConversationEntity
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.text.SimpleDateFormat
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The patient's conversation screen against the stand-in server: Ana opens her conversation with
 * her professional, reads it and sends a message.
 */
@RunWith(RobolectricTestRunner::class)
class PatientConversationActivityTest {

    /**
     * The Robolectric application, typed as the app's Application so tests can reach its session
     * DAOs and generated component.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // The order matters: the conversations worker runs on the signed-in session, and each test
        // relies on this sync leaving exactly one stored conversation.
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        AppStart.runWorker(app, SyncPatientConversationsWorker::class.java)
        AppStart.forgetJobIntentEnqueuers()
    }

    /**
     * Reads the adapter's items by index and keeps only MessageFileView entries, so date headers
     * drop out. The bodies come back in adapter order, which is why callers comparing whole lists
     * sort them first.
     */
    private fun PatientConversationActivity.shownBodies() =
        (0 until messagesAdapter.itemCount).map { messagesAdapter.items[it] }.filterIsInstance<MessageFileView>().map { it.message.body }

    /** Opens Ana's stored conversation, then runs the message refresh that the screen queued on resume, as the system does. */
    private fun open(): PatientConversationActivity {
        // single() fails the test at once if the setup's sync stored no conversation or more than
        // one.
        val conversation = app.session.conversationDao.loadAll().single()
        val intent = Intent(app, PatientConversationActivity::class.java)
            .putExtra("parcelable.conversation.id", conversation.conversationId)
        // setup() takes the activity through create, start, post-create and resume, so whatever it
        // queues on resume is already queued when this returns.
        val activity = Robolectric.buildActivity(PatientConversationActivity::class.java, intent).setup().get()
        val messageWork = Intent(app, MessageUpdateService::class.java)
            .putExtra("parcelable.conversation.id", conversation.conversationId)
        // The service is only created, never started. onHandleWork is called directly on the test
        // thread with the same conversation id, instead of going through the job queue.
        Robolectric.buildService(MessageUpdateService::class.java, messageWork).create().get().onHandleWork(messageWork)
        return activity
    }

    @Test
    fun aPatientReadsHerConversationAndSendsAMessage() {
        val activity = open()

        // Two messages is what the conversation holds after the refresh. The wait covers the
        // adapter being filled on a later main-looper turn.
        AppStart.idleUntil { activity.shownBodies().size == 2 }
        // Sorted because shownBodies keeps adapter order, which this test does not pin.
        assertEquals(listOf("Can I swap rice for quinoa?", "Yes, same quantity."), activity.shownBodies().sorted())
        // Ana may write here: her conversations are on and her account is not past its trial.
        AppStart.idleUntil { activity.binding.activityPatientConversationNewMessageInputLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.activityPatientConversationNewMessageInputLayout.visibility)

        // The text is typed and the send button clicked, as a user would, rather than calling the
        // view model.
        activity.messageInput.setText("Can I have it for dinner too?")
        activity.sendButton.performClick()

        // The message is stored and shown at once; the server's copy (its own id) replaces it once sent.
        AppStart.idleUntil {
            // The wait and the assertion below use the same uid test, so the wait ends only once a
            // row with this body carries a uid without a T.
            app.session.messageDao.loadAll().any { it.body == "Can I have it for dinner too?" && !it.uid.contains("T") }
        }
        // single() also proves that only one row with this body remains; a local copy kept next to
        // the server's would fail here.
        val sent = app.session.messageDao.loadAll().single { it.body == "Can I have it for dinner too?" }
        // The uid is the failure message, so a failing run shows which id was left.
        assertTrue(sent.uid, !sent.uid.contains("T"))
        AppStart.idleUntil { "Can I have it for dinner too?" in activity.shownBodies() }
        assertTrue("Can I have it for dinner too?" in activity.shownBodies())
        // Sending also clears the input.
        assertEquals("", activity.messageInput.text.toString())
    }

    @Test
    fun aMessageEditedTheDayAfterItWasWrittenStaysUnderTheDayItWasWritten() {
        val activity = open()
        AppStart.idleUntil { activity.shownBodies().size == 2 }
        // One Date for every row, so "today" and "yesterday" are both measured from the same
        // instant.
        val now = java.util.Date()
        for (message in app.session.messageDao.loadAll()) {
            // 86_400_000 ms is 24 × 60 × 60 × 1000, one day. The question moves to the day before,
            // and every other message moves to now.
            message.createdAt = if (message.body == "Can I swap rice for quinoa?") java.util.Date(now.time - 86_400_000L) else now
            // updatedAt is now for every row, the back-dated question included. Grouping by edit
            // time would put both messages under today, so the expected list only holds if
            // grouping follows createdAt.
            message.updatedAt = now
            app.session.messageDao.update(message)
        }

        // Called directly after the rows are updated, so the list is rebuilt with the new dates
        // without another service run.
        activity.refreshMessages()

        // Unlike shownBodies, this keeps HeaderItem entries, mapping each header to its text and
        // each message to its body, so headers and messages compare as one ordered list.
        val items = (0 until activity.messagesAdapter.itemCount).map { activity.messagesAdapter.items[it] }
            .map { if (it is HeaderItem) it.text else (it as MessageFileView).message.body }
        // Expected order: yesterday's header, the question, today's header, the answer.
        assertEquals(listOf(app.getString(R.string.view_date_yesterday), "Can I swap rice for quinoa?",
            app.getString(R.string.view_date_today), "Yes, same quantity."), items)
    }

    @Test
    fun anAppointmentCancelledFromItsMessageLeavesTheMessageNoLongerInProgress() {
        // Appointments are synced first so that appointment record 2 is stored before the screen
        // opens.
        AppStart.runWorker(app, SyncAppointmentsWorker::class.java)
        val activity = open()
        AppStart.idleUntil { activity.shownBodies().size == 2 }
        // Any stored message's uid serves as the message the change request comes from.
        val messageId = app.session.messageDao.loadAll().first().uid
        // A local function re-reads the store on each call, so every check sees the status written
        // after the cancel. single() fails if record 2 is missing or duplicated.
        fun stored() = app.session.appointmentDao.loadAll().single { it.recordId == 2L }

        // onChangeRequested is called on the activity directly with the stored appointment and the
        // message id.
        activity.onChangeRequested(stored(), messageId)

        // Both the stored status and the adapter's pendingIds must settle before asserting. A
        // larger limit, 10_000, is passed for this round trip.
        AppStart.idleUntil(10_000) { stored().schedulingStatus == SchedulingStatus.CANCELED && messageId !in activity.messagesAdapter.pendingIds }
        assertEquals(SchedulingStatus.CANCELED, stored().schedulingStatus)
        assertFalse(messageId in activity.messagesAdapter.pendingIds)
    }

    @Test
    fun aPatientCanStillPullToRefreshOnceTheConversationIsRefreshed() {
        val activity = open()
        AppStart.idleUntil { activity.shownBodies().size == 2 }
        // The refresh that the screen queued on resume has reported back.
        shadowOf(Looper.getMainLooper()).idle()

        // The pull-to-refresh layout must still be enabled after the refresh has reported back.
        assertTrue(activity.binding.activityPatientConversationSrlMessages.isEnabled)
    }

    @Test
    fun aPatientWhoseConversationsAreOffReadsOnly() {
        // The professional turned Ana's conversations off (as the permission push stores it).
        val patient = app.session.patientDao.loadAll().single()
        // The flag is stored before open(), so the screen reads it on its first load.
        patient.conversationsEnabled = false
        app.session.patientDao.update(patient)
        val activity = open()

        // The screen starts read-only until its view model has checked; wait for that check (and the screen's other calls) to end.
        AppStart.idleUntil { activity.shownBodies().size == 2 && activity.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        shadowOf(Looper.getMainLooper()).idle()
        // Read-only means the permission alert is visible with the read-only text, and the
        // new-message input row is gone.
        assertEquals(View.VISIBLE, activity.binding.activityPatientConversationTvPermissionAlert.visibility)
        assertEquals(View.GONE, activity.binding.activityPatientConversationNewMessageInputLayout.visibility)
        assertEquals(app.getString(co.torravel.mivemex.R.string.patient_conversations_conversation_read_only_description),
            activity.binding.activityPatientConversationTvPermissionAlert.text.toString())
    }

    @Test
    fun theConversationsInfoGivesTheYearItStarted() {
        val activity = open()
        // The stored conversation's creation date, from which the expected year is formatted.
        val started = app.session.conversationDao.loadAll().single().createdAt
        val menu = activity.binding.activityPatientConversationTopNav.topBar.menu
        // performIdentifierAction does nothing for a disabled menu item, hence the wait for
        // isEnabled.
        AppStart.idleUntil { menu.findItem(R.id.action_edit)?.isEnabled == true }
        menu.performIdentifierAction(R.id.action_edit, 0)
        // The info dialog is the latest MaterialDialog. Its list adapter is a
        // MessageSummaryAdapter, whose item titles are collected.
        val shown = ((ShadowDialog.getLatestDialog() as MaterialDialog).recyclerView.adapter as MessageSummaryAdapter).items.map { it.title }
        // SimpleDateFormat uses the default locale and time zone. The four-digit year of createdAt
        // must appear in at least one title, and the titles list is the failure message.
        assertTrue(shown.toString(), shown.any { SimpleDateFormat("yyyy").format(started) in it })
    }

    /** The camera button's source dialog (the gallery only: no camera on this device) hands back a pick that [image] opens. */
    private fun PatientConversationActivity.pickFromGallery(image: () -> InputStream) {
        // The button ignores a click within half a second of the clock's start (or of the last one).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The click opens the source dialog; only its first entry, the gallery, is checked.
        cameraButton.performClick()
        val sources = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(app.getString(R.string.gallery), sources.adapter.getItem(0).toString())
        // performItemClick with a null view picks entry 0.
        sources.performItemClick(null, 0, 0)
        // nextStartedActivityForResult removes the intent from the shadow's queue and keeps its
        // request code, which receiveResult needs to route the result.
        val gallery = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // Any content URI works here; it only has to match between the registration and the
        // result.
        val picked = Uri.parse("content://media/external/images/media/8")
        // The content resolver hands out image() each time this URI is opened, so a supplier that
        // throws makes the open fail.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked, image)
        // Delivers RESULT_OK with the picked URI as data to the activity's result handling.
        shadowOf(this).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))
    }

    @Test
    fun aPatientSendsAPhotoFromTheGalleryAndItOpensInThePreview() {
        val activity = open()
        AppStart.idleUntil { activity.shownBodies().size == 2 }
        // A 40 × 30 PNG encoded in memory. Its size is checked again after the server round trip.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        activity.pickFromGallery { png.inputStream() }

        // The photo's cached copy is sent; the server's message, with the server's photo, replaces it.
        AppStart.idleUntil { app.session.messageDao.loadAll().any { it.hasAttachment() && !it.uid.contains("T") } }
        // single() also fails if both a local and a server row with an attachment remain.
        val sent = app.session.messageDao.loadAll().single { it.hasAttachment() }
        assertTrue(sent.uid, !sent.uid.contains("T") && sent.isImage)
        // The stored URL becomes a path by dropping AppUrls.rootUrl and its slash, then it is
        // fetched again under AppComponent.baseUrl().
        val path = sent.attachmentUrl.removePrefix(AppUrls.rootUrl + "/")
        // A synchronous OkHttp call through the app's injected client; body!! fails the test if
        // the response has no body.
        val onServer = (app.generatedComponent() as AppComponent).okHttpClientProvider.get()
            .newCall(Request.Builder().url(AppComponent.baseUrl() + path).build()).execute().body!!.bytes()
        // Decoding the fetched bytes must give 40 by 30, the size of the picked bitmap.
        assertTrue(BitmapFactory.decodeByteArray(onServer, 0, onServer.size).run { width == 40 && height == 30 })

        // Its row's photo opens the preview on the server's photo.
        val list = activity.binding.activityPatientConversationRvMessages
        fun photo(): View? {
            // Measure and layout are forced at an exact 1080 × 1920 on every call, so rows bound
            // since the last pass exist as child views that findViewById can reach.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Each row is searched for the sent-attachment image, and only a visible one counts.
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.sentAttachmentImageView) }
                .firstOrNull { it.visibility == View.VISIBLE }
        }
        AppStart.idleUntil { photo() != null }
        photo()!!.performClick()
        // The started activity is taken from the activity shadow's queue.
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewImageActivity::class.java.name, preview.component!!.className)
        // The preview gets the stored server URL under its extra key.
        assertEquals(sent.attachmentUrl, preview.getStringExtra("preview_image_activity.extra.image_url"))
    }

    @Test
    fun aPickedPhotoThatCannotBeOpenedIsNotSentAndTheScreenSaysSo() {
        val activity = open()
        AppStart.idleUntil { activity.shownBodies().size == 2 }
        // The photo is gone from its app by the time it is read.
        activity.pickFromGallery { throw FileNotFoundException("content://media/external/images/media/8") }

        // The test uses titleText becoming visible as the sign that the screen reported the
        // failure.
        AppStart.idleUntil { activity.binding.titleText.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.titleText.visibility)
        // No stored message carries an attachment, not even a local copy.
        assertTrue(app.session.messageDao.loadAll().none { it.hasAttachment() })
    }

    @Test
    fun aPatientStartsAConversationWithItsFirstMessage() {
        // The draft that the conversations list opens for a category.
        val intent = Intent(app, PatientConversationActivity::class.java)
            .putExtra("parcelable.enum.conversation_category", ConversationCategory.MEAL_PLAN.code)
            .putExtra("param_source", "patient_conversations")
        // The controller is kept so the activity can be destroyed at the end.
        val controller = Robolectric.buildActivity(PatientConversationActivity::class.java, intent).setup()
        val activity = controller.get()
        // Subject and text are both set before the click, so one send creates the conversation and
        // its first message.
        activity.subjectInput.setText("Snacks at work")
        activity.messageInput.setText("What can I take to the office?")
        activity.sendButton.performClick()

        // The conversation and its message are stored at once, then under the server's ids once sent.
        fun started() = app.session.conversationDao.loadAll().map { it as ConversationEntity }.singleOrNull { it.subject == "Snacks at work" }
        // A null result compares unequal to false, so the wait covers both "not stored yet" and
        // "still temporary".
        AppStart.idleUntil { started()?.isTemporary == false }
        // The category passed as a code in the intent is kept on the stored conversation.
        assertEquals(ConversationCategory.MEAL_PLAN, started()!!.category)
        val first = app.session.messageDao.loadAll().single { it.body == "What can I take to the office?" }
        // activityKey ties the message to the conversation's final id.
        assertEquals(started()!!.conversationId, first.activityKey)
        assertTrue(first.uid, !first.uid.contains("T"))
        // Left, the screen stops listening for the conversation's broadcasts (the next test's would reach it).
        controller.pause().stop().destroy()
    }

    @Test
    fun aPatientStartsAConversationWithAPhoto() {
        val intent = Intent(app, PatientConversationActivity::class.java)
            .putExtra("parcelable.enum.conversation_category", ConversationCategory.MEAL_PLAN.code)
            .putExtra("param_source", "patient_conversations")
        val controller = Robolectric.buildActivity(PatientConversationActivity::class.java, intent).setup()
        val activity = controller.get()
        activity.subjectInput.setText("My lunch")
        // From the subject, the keyboard's next moves to the message.
        activity.subjectInput.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        // Focus moves on a later looper turn, so it is waited for.
        AppStart.idleUntil { activity.messageInput.hasFocus() }
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Here the picked photo, not typed text, is the conversation's first send.
        activity.pickFromGallery { png.inputStream() }

        // The photo starts the conversation, which is stored under the server's id once sent.
        fun started() = app.session.conversationDao.loadAll().map { it as ConversationEntity }.singleOrNull { it.subject == "My lunch" }
        AppStart.idleUntil { started()?.isTemporary == false }
        val photo = app.session.messageDao.loadAll().single { it.hasAttachment() }
        // The photo message belongs to the newly stored conversation.
        assertEquals(started()!!.conversationId, photo.activityKey)
        controller.pause().stop().destroy()
    }
}
