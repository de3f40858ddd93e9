/*
 * Shows a single patient conversation thread and lets the patient reply with text or images, or
 * start a new conversation under a subject and category. When onCreate finds a stored conversation
 * for the id in the intent, it loads that thread. Without one it opens a draft whose subject field
 * drives the toolbar action. Messages are saved locally first and then uploaded by tasks, services
 * or use cases. The receivers registered in onResume and removed in onPause react to those results
 * by swapping the `conversation` builder and calling refreshMessages, which rebuilds the shared
 * `messages` list. Picked images go through the view model's mediaPickResults into
 * sendImageMessage, and `lastConversationId` records the thread that is on screen while the
 * activity is resumed.
 */
package co.torravel.mivemex.conversation.view.ui.patient

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.app.JobIntentService
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.databinding.ActivityPatientConversationBinding
import co.torravel.mivemex.enums.ConversationCategory
import co.torravel.mivemex.enums.SenderType
import co.torravel.mivemex.message.service.MessageUpdateService
import co.torravel.mivemex.message.view.PatientMessagesAdapter
import co.torravel.mivemex.message.view.PreviewImageActivity
import co.torravel.mivemex.patient.data.local.PatientEntity
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import app.conversation.injection.InjectedActivity
import app.conversation.injection.MessageSummaryAdapter
import app.conversation.injection.MessageSummaryItemModel
import app.conversation.injection.ObserveViewModelCollector
import app.conversation2.ConversationRepository
import app.image3.BitmapFileSaver
import app.image3.ImageFileProcessor
import app.image3.ImageHolder
import appointment.Appointment
import app.message.ConversationDependencies
import conversation.ConversationEntity
import conversation.ConversationItemBuilder
import app.message.MessageDependencies
import app.message.model.Message
import app.message.service.MessageDeleteTask
import app.message.service.ConversationSyncTask
import co.torravel.mivemex.enums.UserType
import presenter.PatientPresenter
import photo.ActivityPhotoPicker
import app.systemevents.BroadcastHelper
import app.ui3.BottomSpacingDecoration
import app.android.DateFormatter
import app.util.event.Event
import analytics.events.AnalyticsAction
import analytics.events.AppointmentActionEvent
import analytics.events.ConversationMessageEvent
import analytics.events.EventLogger
import analytics.events.EventSource
import analytics.events.ClickMessageUrlOrAttachment
import analytics.events.VisitScreenConversationEvent
import conversation.viewmodel.PatientConversationViewModel
import conversation.viewmodel.markConversationAsRead
import measurement.MeasurementPresenter
import professional.ProfessionalProfile

/**
 * Acts as both adapter listeners, so appointment actions (pay, confirm, change), message selection
 * (which re-uploads the message), deletion and link or attachment taps on list items come back to
 * this activity.
 */
class PatientConversationActivity : InjectedActivity(),
    PatientMessagesAdapter.AppointmentListener,
    PatientMessagesAdapter.MessageListener {

    /**
     * These lateinit fields are not assigned in this file. They must be set before onCreate reads
     * conversationManager and analyticsService, or that access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsService: EventLogger
    lateinit var conversationManager: ConversationRepository
    lateinit var syncMessageUseCase: MessageDependencies
    lateinit var syncConversationUseCase: ConversationDependencies
    lateinit var conversationPreferences: BitmapFileSaver
    lateinit var messageStore: ImageHolder
    lateinit var patientStore: ImageFileProcessor
    lateinit var attachmentStore: ImageFileProcessor
    lateinit var binding: ActivityPatientConversationBinding
    /**
     * Assigned only in onCreateOptionsMenu, so setToolbarAction and the focus listeners must not
     * run before the menu is created.
     */
    private lateinit var toolbarIvAction: MenuItem

    /**
     * Null while the screen is a draft with no stored conversation. It is replaced after the first
     * message saves, after a successful sync broadcast, or after the coroutine sync paths finish.
     */
    private var conversation: ConversationItemBuilder? = null
    /**
     * Category code used only when a new ConversationEntity is created. It stays 0 unless the
     * draft branch of onCreate reads it from the extras.
     */
    private var conversationCategory: Int = 0
    /**
     * When true, onPostResume skips recording the id and syncing.
     */
    private var skipResume: Boolean = false
    /**
     * Owner id given to conversations created by insertAndSyncConversation. It is -1L when the
     * extra is missing.
     */
    private var patientId: Long? = null
    /**
     * Read by sendImageMessage on each picked file and by onCreateOptionsMenu. It is cleared once
     * the first message has created the conversation.
     */
    private var isNewConversation: Boolean = false
    /**
     * Holds whether the subject was non-empty after the previous text change. DraftWatcher updates
     * the toolbar only when it was, so the first character typed into an empty subject leaves the
     * toolbar as it was.
     */
    private var hadText: Boolean = false
    /**
     * elapsedRealtime in milliseconds of the last camera tap that was let through, used for the
     * 500 ms debounce.
     */
    private var lastImageClickTime: Long = 0
    var isLoading: Boolean = false
    /**
     * Holds the Rx subscription made when the first text message creates a conversation. It is
     * cleared by the lifecycle observer added at the end of onCreate.
     */
    private val disposables = CompositeDisposable()

    val messagesAdapter: PatientMessagesAdapter
    /**
     * Mixed item list rebuilt from ConversationItemBuilder.buildItems. SendClickListener treats an
     * empty list as the sign that the send must create the conversation.
     */
    private val messages: MutableList<Any>
    private val messageReceiver: BroadcastReceiver
    private val syncReceiver: BroadcastReceiver
    private val taskReceiver: BroadcastReceiver
    private val patientUpdateReceiver: BroadcastReceiver
    private val permissionsReceiver: BroadcastReceiver
    private val appointmentUpdateReceiver: BroadcastReceiver

    /**
     * Runs at construction, before binding exists. The adapter's lambda reads subjectInput only
     * when invoked, so it works once onCreate has inflated the layout. The receivers are created
     * once and reused across each register and unregister cycle. syncReceiver and taskReceiver are
     * separate instances of the same class.
     */
    init {
        messagesAdapter = PatientMessagesAdapter(this, this) { subjectInput.text.toString() }
        messages = arrayListOf()
        messageReceiver = MessageSyncReceiver()
        syncReceiver = ConversationSyncReceiver()
        taskReceiver = ConversationSyncReceiver()
        patientUpdateReceiver = PatientUpdateReceiver()
        permissionsReceiver = PermissionsReceiver()
        appointmentUpdateReceiver = ConversationRefreshReceiver()
    }

    val viewModel: PatientConversationViewModel by viewModels()

    /**
     * Registered as a lifecycle observer in onCreate. Each picked file is handed to
     * viewModel.addMediaPickResult, which feeds the mediaPickResults flow that onCreate collects.
     */
    private val mediaPickerObserver = ActivityPhotoPicker(
        this,
        PatientConversationViewModel.sessionId,
        { viewModel.addMediaPickResult(it) },
        { this },
        5,
        { PatientConversationViewModel.sessionId },
    )

    /**
     * Holds process-wide state shared by every instance of this screen.
     */
    companion object Launcher {
        // Id of the conversation shown by a resumed instance. It is set in onPostResume and by the
        // sync paths, and reset to null in onPause.
        var lastConversationId: String? = null

        // Puts only the category code and the source. Without a conversation id the extras
        // normally lead onCreate to the draft branch, and trackNewConversation later reads the
        // source back.
        fun createIntent(
            context: Context,
            category: ConversationCategory,
            source: String?
        ): Intent {
            return Intent(context, PatientConversationActivity::class.java)
                .putExtra("parcelable.enum.conversation_category", category.code)
                .putExtra("param_source", source)
        }
    }

    /**
     * These getters go through binding on each call, so they are usable only after onCreate has
     * inflated it.
     */
    val cameraButton get() = binding.activityPatientConversationBtCamera
    val sendButton get() = binding.activityPatientConversationBtSendMessage
    val messageInput get() = binding.activityPatientConversationEtMessage
    val subjectInput get() = binding.activityPatientConversationTopNav.editText
    val connectionAlertView get() = binding.activityPatientConversationTvConnectionAlert

    /**
     * A new conversation takes its title from the subject field, read and trimmed on the main
     * thread. An existing one gets the image appended as a reply.
     */
    private suspend fun sendImageMessage(file: File, isNewConversation: Boolean) {
        val imageMessage = Message(file, SenderType.PATIENT)

        if (!isNewConversation) {
            insertAndSyncMessages(imageMessage)
            return
        }

        val title: String = withContext(Dispatchers.Main) {
            subjectInput.text.toString().trim()
        }

        insertAndSyncConversation(title, imageMessage)
    }

    /**
     * For a 401 the account is removed and an empty-bundle Event is posted to the session's result
     * LiveData, with no banner shown. Any other resource is shown in the connection banner. A 402
     * additionally removes the account and posts the same event after the banner is set.
     */
    override fun onErrorResource(res: Int) {
        if (res == R.string.error_http_code_401) {
            val value = sessionViewModel
            val bundle = Bundle()
            value.accountManager.removeAccount()
            value.resultLiveData.value = Event(bundle)
        } else {
            connectionAlertView.visibility = VISIBLE
            connectionAlertView.setText(res)
            if (res == R.string.error_http_code_402) {
                val bundle = Bundle()
                val value = sessionViewModel
                value.accountManager.removeAccount()
                value.resultLiveData.value = Event(bundle)
            }
        }
    }

    private fun setInputEnabled(enabled: Boolean) {
        // 255 is full opacity and 80 dims the icons. setToolbarAction uses the same two values in
        // hex.
        val alpha = if (enabled) 255 else 80
        sendButton.isEnabled = enabled
        sendButton.icon?.alpha = alpha
        cameraButton.isEnabled = enabled
        cameraButton.icon?.alpha = alpha
    }

    private fun setRefreshEnabled(enabled: Boolean) {
        binding.activityPatientConversationSrlMessages.isEnabled = enabled
    }

    private inner class SendButtonVisibilityWatcher : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString().trim()
            // Trimming hides the send button for whitespace-only input. For example, "  " gives an
            // empty string, so the button becomes GONE.
            sendButton.visibility = if (text.isNotEmpty()) VISIBLE else GONE
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * The order matters here. The layout is inflated before any view getter runs, the intent
     * decides between an existing thread and a draft, the adapter is attached, and then the
     * observers and collectors start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPatientConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        messageInput.addTextChangedListener(SendButtonVisibilityWatcher())
        sendButton.setOnClickListener(SendClickListener())
        cameraButton.setOnClickListener(CameraClickListener())

        // Missing or empty extras skip both branches, so conversation stays null and
        // isNewConversation stays false.
        intent.extras?.let { bundle ->
            if (bundle.isEmpty.not()) {
                val conversationId: String? = bundle.getString("parcelable.conversation.id", null)
                // blockingGet waits for the repository on the calling thread. A null entity sends
                // the screen into the draft branch below.
                val conversationEntity = conversationManager.getConversation(conversationId).blockingGet()
                val fromNotification =
                    bundle.getBoolean("param_from_notification_click", false)
                // The notification-click event is logged only when the launching intent carries
                // that flag as true.
                if (fromNotification) {
                    analyticsService.logEvent(
                        "click_notification",
                        EventPropertiesWithoutValue(
                            "notifications",
                            "open_conversation",
                            "patient_conversation_notification"
                        )
                    )
                }
                if (conversationEntity != null) {
                    // An existing thread gets its items, a subject that can no longer be edited,
                    // and pull-to-refresh.
                    val item = conversationEntity.createBuilder(this)
                    messages.clear()
                    messages.addAll(item.buildItems())
                    setSubject(item.conversation.subject)
                    conversation = item
                    setupSwipeRefresh()
                } else {
                    // A draft has nothing to sync, so pull-to-refresh stays disabled. The category
                    // falls back to the MEAL_PLAN code when the extra is absent.
                    setRefreshEnabled(false)
                    conversationCategory =
                        bundle.getInt(
                            "parcelable.enum.conversation_category",
                            ConversationCategory.MEAL_PLAN.code
                        )
                    patientId = bundle.getLong("conversation_activity.patient_id", -1L)
                    isNewConversation = true
                }
            }
        }

        val patient = PatientEntity.getCurrentPatient(this)
        val measurementProfessional = ProfessionalProfile.getCurrentProfessional(this)
        // The adapter and the item decoration are attached only when both the current patient and
        // the current professional are found. Otherwise the list has no adapter.
        if (null != patient && null != measurementProfessional) {
            messagesAdapter.session = PatientPresenter(this, patient)
            messagesAdapter.patient = MeasurementPresenter(this, measurementProfessional)

            with(binding.activityPatientConversationRvMessages) {
                adapter = messagesAdapter
                addItemDecoration(BottomSpacingDecoration(resources.getDimensionPixelSize(R.dimen.screen_content_vertical_spacing)))
            }
        }

        setSupportActionBar(binding.activityPatientConversationTopNav.topBar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        title = getString(R.string.activity_detail_patient_conversation)

        // The blocker swallows clicks on the content underneath it
        binding.activityPatientConversationBlocker.setOnClickListener { }

        viewModel.refresh()

        lifecycleScope.launch {
            // isNewConversation is read at each emission. After the first image creates the
            // conversation, later images go out as replies.
            viewModel.mediaPickResults.collect { sendImageMessage(it, isNewConversation) }
        }
        // While started, the screen follows its view model's state: read-only mode, error banners,
        // an appointment message's progress and the reloads it asks for.
        lifecycleScope.launch { ObserveViewModelCollector(this@PatientConversationActivity).observeViewModel() }

        lifecycle.addObserver(mediaPickerObserver)
        // The back callback finishes the activity directly, and the home button is routed through
        // the same callback.
        onBackPressedDispatcher.addCallback(this) { finish() }
        // The base class's onDestroy is final, so the subscriptions are cleared by an observer.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // disposables.clear() cancels the pending save subscription, so its callback does not
            // run after destruction.
            override fun onDestroy(owner: LifecycleOwner) = disposables.clear()
        })
    }

    /**
     * An existing conversation that is not pending sync gets the info action. A draft instead
     * wires the subject field's listeners, hides the progress bar and focuses the subject after
     * layout.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_view, menu)
        toolbarIvAction = menu.findItem(R.id.action_edit)
        val current = conversation
        if (current != null && !current.conversation.pendingSync) {
            setupToolbarAction()
        }
        if (isNewConversation) {
            subjectInput.run {
                addTextChangedListener(DraftWatcher())
                setOnFocusChangeListener(FocusChangeListener())
                setOnEditorActionListener(EditorActionListener())
            }
            binding.activityPatientConversationCpbProgress.visibility = GONE
            subjectInput.post { subjectInput.requestFocus() }
        }
        return true
    }

    /**
     * Home goes through the back dispatcher, so it ends in finish(). Other items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }


    /**
     * While paused no broadcasts are received. Changes made in the meantime are picked up by
     * syncOnResume when the activity comes back.
     */
    override fun onPause() {
        super.onPause()
        BroadcastHelper.unregister(this, messageReceiver)
        BroadcastHelper.unregister(this, patientUpdateReceiver)
        BroadcastHelper.unregister(this, syncReceiver)
        BroadcastHelper.unregister(this, taskReceiver)
        BroadcastHelper.unregister(this, permissionsReceiver)
        BroadcastHelper.unregister(this, appointmentUpdateReceiver)
        lastConversationId = null
    }

    /**
     * Runs after onResume has registered the receivers. A shown conversation records its id and
     * starts a sync, while a draft does neither.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (!isFinishing && !skipResume) {
            conversation?.let {
                lastConversationId = it.conversation.conversationId
                syncOnResume()
            }
        }
    }

    /**
     * The same taskReceiver instance listens to both the delete and the sync task actions.
     */
    override fun onResume() {
        super.onResume()
        mivemexAnalytics.track(VisitScreenConversationEvent)
        BroadcastHelper.register(this, messageReceiver, "service.message.update")
        BroadcastHelper.register(this, patientUpdateReceiver, "service.patient.update")
        BroadcastHelper.register(this, taskReceiver, "task.message.delete")
        BroadcastHelper.register(this, taskReceiver, "task.message.sync")
        BroadcastHelper.register(this, permissionsReceiver, "broadcast.permissions_id")
        BroadcastHelper.register(this, appointmentUpdateReceiver, "service.appointment.update")
    }

    private inner class ConversationRefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any appointment update rebuilds the list from local data.
            refreshMessages()
        }
    }

    /**
     * Logs nothing unless the launching intent carried a source and the category is known. A
     * conversation opened from a notification without a source is not tracked as new.
     */
    private fun trackNewConversation(category: ConversationCategory?, message: Message) {
        val source = intent.getStringExtra("param_source")
        if (source != null && category != null) {
            analyticsService.logEvent(
                "click_new_conversation",
                EventPropertiesWithoutValue(
                    "conversations",
                    category.apiName,
                    source
                )
            )
            mivemexAnalytics.track(
                ConversationMessageEvent(
                    category,
                    AnalyticsAction.SAVE,
                    EventSource.MESSAGES,
                    if (message.isImage()) ConversationMessageEvent.MessageType.PICTURE else ConversationMessageEvent.MessageType.TEXT
                )
            )
        }
    }

    private fun trackReply(message: Message) {
        // The reply click event is logged every time. The categorized message event is logged only
        // when the current conversation has a category.
        val messageType =
            if (message.isImage()) ConversationMessageEvent.MessageType.PICTURE else ConversationMessageEvent.MessageType.TEXT
        analyticsService.logEvent(
            "click_reply_to_message",
            EventPropertiesWithoutValue("conversations", label = "patient_conversations")
        )
        conversation?.conversation?.category?.let { category ->
            mivemexAnalytics.track(
                ConversationMessageEvent(
                    category,
                    AnalyticsAction.REPLY,
                    EventSource.MESSAGES,
                    messageType
                )
            )
        }
    }

    /**
     * Empty or whitespace-only input only refreshes the list and clears the field. Otherwise an
     * empty list means the text becomes the first message of a new conversation, and a non-empty
     * list means it is a reply.
     */
    private inner class SendClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val message = messageInput.text.toString().trim()
            val senderType = SenderType.PATIENT
            if (message.isNotEmpty()) {
                if (messages.isEmpty()) {
                    val newMessage = Message(message, senderType)
                    val subject = subjectInput.text.toString().trim()
                    // The subject is trimmed. The conversation and its first message are saved
                    // together before anything is uploaded.
                    val newConversation = ConversationEntity(subject, conversationCategory)
                    val conversationObservable =
                        conversationManager.saveConversation(newConversation, newMessage)
                    conversationObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            conversation = newConversation.createBuilder(this@PatientConversationActivity)
                            isNewConversation = false
                            trackNewConversation(newConversation.category, newMessage)
                            uploadMessage(newMessage)
                            refreshMessages()
                        }
                        .also { disposables.add(it) }
                } else {
                    val newMessage = Message(message, senderType)
                    // A reply is attached to the conversation by its id. Without an id nothing is
                    // stored or uploaded.
                    val remoteId = conversation?.conversation?.conversationId
                    if (remoteId != null) {
                        newMessage.activityKey = remoteId
                        (applicationContext as Application).session.messageDao.insertOrReplace(newMessage)
                        trackReply(newMessage)
                        uploadMessage(newMessage)
                    }
                }
            }
            // This runs right away, before the asynchronous save above finishes. For a new
            // conversation the list catches up when the save callback calls refreshMessages again.
            refreshMessages()
            messageInput.setText(null)
        }
    }

    private fun setupSwipeRefresh() {
        setRefreshEnabled(true)
        binding.activityPatientConversationSrlMessages.setColorSchemeResources(R.color.colorAccentLight)
        // A pull on the swipe layout runs the same sync as resuming. The spinner is stopped by
        // MessageSyncReceiver.
        binding.activityPatientConversationSrlMessages.setOnRefreshListener { syncOnResume() }
    }

    private fun setupToolbarAction() {
        // The subject field is disabled and the action is enabled, so the info dialog is
        // reachable.
        setToolbarAction(R.drawable.ic_cmd_information, enable = false, enableAction = true)
        toolbarIvAction.setOnMenuItemClickListener(InfoMenuListener())
    }

    private fun setSubject(subject: String) {
        // Removing the key listener makes the field read-only while it still shows the text, and
        // long subjects are cut with an ellipsis.
        subjectInput.keyListener = null
        subjectInput.setText(subject)
        subjectInput.ellipsize = TextUtils.TruncateAt.END
    }

    private fun uploadMessage(message: Message) {
        val current = conversation
        // Send and camera stay disabled while the conversation is temporary, until
        // ConversationSyncReceiver enables them again on its broadcast.
        if (current != null && current.conversation.isTemporary()) setInputEnabled(false)
        val task = ConversationSyncTask(this, message, UserType.PATIENT)
        task.execute()
    }

    /**
     * A temporary conversation has nothing on the server yet, so it only rebuilds from local data
     * and turns pull-to-refresh off. Otherwise MessageUpdateService is enqueued with job id 22241
     * for this conversation's id.
     */
    private fun syncOnResume() {
        conversation?.also { builder ->
            if (builder.conversation.isTemporary()) {
                refreshMessages()
                setRefreshEnabled(false)
            } else {
                val service = Intent(this, MessageUpdateService::class.java)
                service.putExtra("parcelable.conversation.id", builder.conversation.conversationId)
                JobIntentService.enqueueWork(this, MessageUpdateService::class.java, 22241, service)
            }
        }
    }

    override fun onMessageSelected(message: Message) = uploadMessage(message)

    /**
     * Deletion runs as a task. taskReceiver, registered for "task.message.delete", handles the
     * broadcast for that action.
     */
    override fun onDeleteMessage(message: Message) {
        MessageDeleteTask(this, message).execute()
    }

    /**
     * Stops the pull spinner whatever the result. Result codes 1 and 2 also hide the connection
     * banner, and a missing code reads as 0, which leaves the banner as it was.
     */
    private inner class MessageSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val result = intent.getIntExtra("service.result_code", 0)
            binding.activityPatientConversationSrlMessages.isRefreshing = false
            if (result == 1 || result == 2) {
                connectionAlertView.visibility = GONE
            }
            refreshMessages()
        }
    }

    /**
     * Apart from hiding the progress bar, this does nothing while conversation is null. Otherwise
     * it marks unread threads as read, drops the entity's cached messages so buildItems reads them
     * afresh, and scrolls to the newest item.
     */
    fun refreshMessages() {
        binding.activityPatientConversationCpbProgress.visibility = GONE
        val currentConversation = conversation
        if (currentConversation != null) {
            if (currentConversation.conversation.read.not()) {
                viewModel.markConversationAsRead(currentConversation.conversation.conversationId)
            }
            val entity = currentConversation.conversation
            // The lock is on the entity object itself, so this clear is serialized with any other
            // code that synchronizes on the same entity.
            synchronized(entity) {
                entity.cachedMessages = null
            }
            messages.clear()
            messages.addAll(currentConversation.buildItems())
            messagesAdapter.setMessages(messages)
            if (messages.isNotEmpty()) {
                // The last index is size - 1. For example, 12 items scroll to position 11.
                binding.activityPatientConversationRvMessages.scrollToPosition(messages.size - 1)
            }
        }
    }

    override fun onChangeRequested(appointment: Appointment, messageId: String) {
        // Both appointment answers go to the view model. The collector started in onCreate
        // observes the progress and the reloads that follow.
        viewModel.cancel(messageId, appointment)
    }

    override fun onConfirmRequested(appointment: Appointment, messageId: String) {
        viewModel.confirm(messageId, appointment)
    }

    override fun onAttachmentClicked(attachmentUrl: String) {
        mivemexAnalytics.track(ClickMessageUrlOrAttachment.instance)
        val intent = Intent(this, PreviewImageActivity::class.java)
        intent.putExtra("preview_image_activity.extra.image_url", attachmentUrl)
        startActivity(intent)
    }

    override fun onUrlClicked(url: String) {
        mivemexAnalytics.track(ClickMessageUrlOrAttachment.instance)
        // The link is opened with a plain VIEW intent, leaving the choice of app to the system.
        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    }

    override fun onPayClicked(appointment: Appointment) {
        mivemexAnalytics.track(
            AppointmentActionEvent(AppointmentActionEvent.Action.PAY, EventSource.PATIENT_CONVERSATIONS)
        )
        // Opens the appointment's payment URL in another app.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appointment.details.url)))
    }

    /**
     * Sets the toolbar action's icon and state, and whether the subject field is enabled.
     */
    private fun setToolbarAction(@DrawableRes icon: Int, enable: Boolean, enableAction: Boolean) {
        subjectInput.isEnabled = enable
        // 0xFF and 0x50 are 255 and 80, the same opacities that setInputEnabled uses for the send
        // and camera icons.
        toolbarIvAction.run {
            isEnabled = enableAction
            setIcon(icon)
            this.icon?.alpha = if (enableAction) 0xFF else 0x50 // Patch the opacity of the icon
        }
    }

    /**
     * Used while the subject is not focused (pencil icon), and moves focus back into the subject.
     * Returning false does not consume the click, so onOptionsItemSelected still receives it.
     */
    private inner class KeyboardActionListener : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            subjectInput.post { subjectInput.requestFocus() }
            return false
        }
    }

    /**
     * Used while the subject is focused (check icon). Confirming moves focus on to the message
     * field.
     */
    private inner class KeyboardMenuListener : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            messageInput.post { messageInput.requestFocus() }
            return false
        }
    }

    /**
     * Used only for draft conversations. The toolbar's check action is enabled only when the
     * trimmed subject is non-empty.
     */
    private inner class DraftWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (hadText) {
                val subject = subjectInput.text.toString().trim()
                setToolbarAction(R.drawable.ic_cmd_check, enable = true, enableAction = subject.isNotEmpty())
            }
            hadText = TextUtils.isEmpty(subjectInput.text.toString()).not()
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Switches the toolbar between confirming and editing the subject. The blocker stays visible,
     * so taps on the content below are swallowed, while the subject is focused or still blank.
     */
    private inner class FocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                setToolbarAction(R.drawable.ic_cmd_check, enable = true, enableAction = subjectInput.text.toString().trim().isNotEmpty())
                toolbarIvAction.setOnMenuItemClickListener(KeyboardMenuListener())
            } else {
                setToolbarAction(R.drawable.ic_cmd_pencil_24, enable = true, enableAction = true)
                toolbarIvAction.setOnMenuItemClickListener(KeyboardActionListener())
            }
            binding.activityPatientConversationBlocker.visibility =
                if (hasFocus || subjectInput.text.toString().trim().isBlank()) View.VISIBLE else View.GONE
        }
    }

    private inner class EditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // The keyboard's Next action moves on to the message field only when a subject has
            // been typed.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (subjectInput.text.toString().trim().isNotEmpty()) messageInput.post { messageInput.requestFocus() }
            }
            // Returning true consumes every editor action, so the keyboard's default handling
            // never runs for this field.
            return true
        }
    }

    /**
     * The dialog lists the category label and the creation date and time. With no conversation it
     * shows an empty title and no rows.
     */
    private inner class InfoMenuListener : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            val builder = MaterialDialog.Builder(this@PatientConversationActivity)
            val items = ArrayList<MessageSummaryItemModel>()
            conversation?.let {
                items.add(MessageSummaryItemModel("cmd-label-outline", it.categoryLabel))
                items.add(MessageSummaryItemModel("cmd-calendar", DateFormatter.formatDateAndTime(this@PatientConversationActivity, it.conversation.createdAt)))
            }
            val adapter = MessageSummaryAdapter(items)
            builder.title(conversation?.conversation?.subject ?: "")
            builder.adapter(adapter, null)
            builder.show()
            return false
        }
    }

    private inner class CameraClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // For example, with the last accepted tap at 1000 ms, a tap at 1400 ms (difference
            // 400) is ignored and a tap at 1600 ms opens the source dialog.
            val now = SystemClock.elapsedRealtime()
            val diff = now - lastImageClickTime
            if (diff < 500) return
            lastImageClickTime = SystemClock.elapsedRealtime()
            mediaPickerObserver.showSourceDialog()
        }
    }

    private inner class PatientUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A patient update refreshes the view model's state and rebuilds the list.
            viewModel.refresh()
            refreshMessages()
        }
    }

    /**
     * On result 1 with an id that does not start with "T", the conversation is reloaded from the
     * repository and its id recorded, and conversation becomes null if nothing is found. Input is
     * enabled again and the list rebuilt whatever the result.
     */
    private inner class ConversationSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val newId = intent.getStringExtra("parcelable.conversation.id")
            val result = intent.getIntExtra("service.result_code", 0)
            if (result == 1) {
                if (newId != null && !newId.startsWith("T")) {
                    val conversationEntity = conversationManager.getConversation(newId).blockingGet()
                    conversation = conversationEntity?.createBuilder(this@PatientConversationActivity)
                    lastConversationId = conversation?.conversation?.conversationId
                }
                connectionAlertView.visibility = GONE
            }
            setInputEnabled(true)
            refreshMessages()
        }
    }

    private inner class PermissionsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a shown conversation is rebuilt, while the view model is refreshed in both
            // cases.
            if (conversation != null) {
                refreshMessages()
            }
            viewModel.refresh()
        }
    }

    /**
     * The message is stored and shown locally before the network call, so it appears right away.
     * The conversation is then looked up with the id that createMessage returns. When nothing is
     * found the current builder is kept.
     */
    private suspend fun insertAndSyncMessages(message: Message) {
        message.activityKey = conversation?.conversation?.conversationId
        (applicationContext as Application).session.messageDao.insertOrReplace(message)
        trackReply(message)
        withContext(Dispatchers.Main) {
            refreshMessages()
        }

        val messageId = syncMessageUseCase.createMessage(message)
        val conversationEntity = conversationManager.getConversation(messageId).awaitSingleOrNull()
        val conv: ConversationItemBuilder? = conversationEntity?.createBuilder(this@PatientConversationActivity)
        withContext(Dispatchers.Main) {
            if (conv != null) {
                conversation = conv
                lastConversationId = conv.conversation.conversationId
            }
            refreshMessages()
        }
    }

    /**
     * The local name shadows the conversation property, which is why the property is reached
     * through this@ below. When the synced id finds no stored entity, the builder falls back to
     * the locally created entity.
     */
    private suspend fun insertAndSyncConversation(title: String, message: Message) {
        val conversation = ConversationEntity(title, conversationCategory)
        conversation.patientId = patientId
        conversationManager.saveConversation(conversation, message).await()
        trackNewConversation(conversation.category, message)
        val conversationId = syncConversationUseCase.syncConversationAndMessages(conversation, message)
        val conversationEntity = conversationManager.getConversation(conversationId).awaitSingleOrNull()
        val conv: ConversationItemBuilder =
            conversationEntity?.createBuilder(this@PatientConversationActivity) ?: conversation.createBuilder(this@PatientConversationActivity)

        withContext(Dispatchers.Main) {
            // This locks the subject with its untrimmed text, while the conversation was created
            // with the trimmed title.
            setSubject(subjectInput.text.toString())
            this@PatientConversationActivity.conversation = conv
            isNewConversation = false
            lastConversationId = conv.conversation.conversationId
            refreshMessages()
        }
    }
}
