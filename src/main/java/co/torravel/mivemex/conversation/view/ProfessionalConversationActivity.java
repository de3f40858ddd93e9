/*
 * Shows one conversation between a professional and a patient, and lets the professional start a
 * new conversation or reply with text or photos. onCreate reads the intent extras. With a stored
 * conversation it shows the subject read-only and queues a patient refresh; without one it makes
 * the subject field editable, driven by the options menu item. Text replies and photos follow the
 * same branch: if the list already holds items, the message is stored and handed to
 * ConversationSyncTask, otherwise sendMessage saves a new conversation with it as the first
 * message. Receivers registered in onResume and removed in onPause feed service results back, and
 * most of them end in refreshMessages, which rebuilds the item list and its adapter.
 */
package co.torravel.mivemex.conversation.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.JobIntentService;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.adapters.ListenerDispatcher;
import app.analytics4.IntSetting;
import app.back.MultiActionRunnable;
import app.back.ScrollRunnable;
import app.callbacks.MultiCallback;
import app.callbacks.ValueSupplier;
import app.conversation2.ConversationRepository;
import analytics.dao.CallbackDispatcher;
import app.image3.BitmapFileSaver;
import app.image3.ImageFileProcessor;
import app.image3.ImageHolder;
import app.message.model.Message;
import app.message.service.ConversationSyncTask;
import app.mivemex.injection.ConversationCreatedAction;
import app.mivemex.injection.InjectedActivity;
import app.patient.UserBaseViewModel;
import app.runnables.ErrorHideRunnable;
import app.systemevents.BroadcastHelper;
import app.util.event.Event;
import analytics.events.EventLogger;
import conversation.ConversationEntity;
import conversation.ConversationItemBuilder;
import co.torravel.mivemex.message.MessageDao;
import photo.DefaultActivityPhotoPicker;
import presenter.PatientPresenter;
import professional.ProfessionalProfile;
import app.android.ResourceStrings;
import views.ViewInflater;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.enums.ConversationCategory;
import co.torravel.mivemex.enums.ConversationType;
import co.torravel.mivemex.enums.GroupableType;
import co.torravel.mivemex.enums.PatientProfilePageType;
import co.torravel.mivemex.enums.SenderType;
import co.torravel.mivemex.enums.UserType;
import co.torravel.mivemex.message.service.MessageUpdateService;
import co.torravel.mivemex.message.view.MessageListAdapter;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.patient.view.PatientActivity;
import co.torravel.mivemex.patient.service.PatientUpdateService;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ProfessionalConversationActivity extends InjectedActivity implements MessageListAdapter.MessageAdapterListener {
    /**
     * Created once when the class loads, so every instance in the process shares the same value.
     * It is passed to the photo picker as its file name prefix.
     */
    public static final String instanceId = UUID.randomUUID().toString();
    /**
     * Holds the id of the conversation on screen. It is set in onPostResume and by
     * TaskMessageReceiver, and cleared in onPause, so it is null whenever no instance is resumed.
     */
    public static String currentConversationId;
    public ConversationRepository conversationRepository;
    public BitmapFileSaver messageStore;
    public ImageHolder patientStore;
    public ImageFileProcessor attachmentStore;
    public DefaultActivityPhotoPicker photoPicker;
    public EventLogger analytics;
    /**
     * Raw list of built conversation items, replaced on every refreshMessages. Whether it is empty
     * decides if a send creates a new conversation or replies to the current one.
     */
    public ArrayList messages;
    public ConversationItemBuilder conversation;
    public MessageListAdapter messageAdapter;
    public CompositeDisposable disposables;
    public String parentPage;
    /**
     * Set only for a new conversation, from the intent extra; -1 stands for a missing extra, and
     * setupMessageAdapter then falls back to the stored conversation's patient id.
     */
    public Long patientId;
    public int category;
    public MenuItem optionsMenuItem;
    /**
     * Set when onCreate prepares a new conversation, because the options menu item that
     * setupSubjectInput wires up does not exist until onCreateOptionsMenu runs. setInfoMenuIcon
     * clears it once the item exists.
     */
    public boolean needsSubjectSetup = false;
    /**
     * Elapsed-realtime timestamp of the last accepted photo button click, used to drop clicks that
     * come less than 500 ms apart.
     */
    public long lastPhotoClickTime = 0L;
    /**
     * Receivers are created in onCreate but only registered between onResume and onPause, so
     * service results reach this screen only while it is in the foreground.
     */
    public MessageUpdateReceiver messageUpdateReceiver;
    public PatientUpdateReceiver patientUpdateReceiver;
    public TaskMessageReceiver messageDeleteReceiver;
    public TaskMessageReceiver messageSyncReceiver;
    public PermissionsReceiver permissionsReceiver;
    public AppointmentUpdateReceiver appointmentReceiver;
    public SwipeRefreshLayout refreshLayout;
    public EditText messageInput;
    public TextView subjectHint;
    public FlexboxLayout tagsLayout;
    public RecyclerView messageList;
    public EditText replyInput;
    public IconicsImageView sendButton;
    public IconicsImageView photoButton;
    public View focusOverlay;
    public CircularProgressIndicator progressIndicator;
    public TextView errorText;
    public TextView restrictedText;

    /**
     * Binds every view and listener, then branches on the extras. An existing conversation gets a
     * read-only subject and pull-to-refresh; a missing one gets the editable subject flow. The
     * adapter, toolbar, receivers, photo picker and back handling are set up after the branch,
     * because the adapter needs either the patient id or the conversation chosen there.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_professional_conversation);
        this.disposables = new CompositeDisposable();
        this.refreshLayout = (SwipeRefreshLayout)this.findViewById(R.id.activity_professional_conversation_refresh_layout);
        this.messageInput = (EditText)this.findViewById(R.id.activity_professional_conversation_message_input);
        this.subjectHint = (TextView)this.findViewById(R.id.activity_professional_conversation_subject_hint);
        this.messageList = (RecyclerView)this.findViewById(R.id.activity_professional_conversation_message_list);
        this.replyInput = (EditText)this.findViewById(R.id.activity_professional_conversation_reply_input);
        this.photoButton = (IconicsImageView)this.findViewById(R.id.activity_professional_conversation_send_photo_button);
        this.sendButton = (IconicsImageView)this.findViewById(R.id.activity_professional_conversation_send_button);
        this.focusOverlay = this.findViewById(R.id.activity_professional_conversation_focus_overlay);
        this.progressIndicator = (CircularProgressIndicator)this.findViewById(R.id.activity_professional_conversation_progress);
        this.errorText = (TextView)this.findViewById(R.id.activity_professional_conversation_error_message);
        this.restrictedText = (TextView)this.findViewById(R.id.activity_professional_conversation_restricted_text);
        this.tagsLayout = (FlexboxLayout)this.findViewById(R.id.activity_professional_conversation_tags_layout);
        // The overlay's listener does nothing, but having a click listener makes the overlay
        // consume taps, so views beneath it get no clicks while it is visible.
        this.focusOverlay.setOnClickListener(new EmptyClickListener());
        this.replyInput.addTextChangedListener(new ReplyTextWatcher());
        this.sendButton.setOnClickListener(new SendClickListener());
        this.photoButton.setOnClickListener(new PhotoClickListener());
        this.subjectHint.setOnClickListener(new SubjectClickListener());
        this.messages = new ArrayList();
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            // Falls back to the dashboard name, which the back handler compares against to pick
            // the parent screen.
            this.parentPage = extras.getString("conversation_activity.parent_page", "ProfessionalDashboardActivity");
            String conversationId = extras.getString("parcelable.conversation.id", (String)null);
            // Blocks until the repository answers; a null result means the id has no stored
            // conversation and selects the new-conversation branch below.
            ConversationEntity conversation = (ConversationEntity)this.conversationRepository.getConversation(conversationId).blockingGet();
            if (extras.getBoolean("param_from_notification_click", false)) {
                this.analytics.logEvent("click_notification", new EventPropertiesWithoutValue("notifications", "open_conversation", "professional_conversation_notification"));
            }

            // Without a stored conversation, a new one is started from the subject input
            if (conversation == null) {
                // A new conversation has nothing to sync, so pull-to-refresh stays off. The
                // category defaults to code 4 when the extra is missing, and the patient id
                // defaults to the -1 sentinel.
                this.setRefreshEnabled(false);
                this.category = extras.getInt("parcelable.enum.conversation_category", 4);
                this.patientId = extras.getLong("conversation_activity.patient_id", -1L);
                this.setupSubjectInput();
                this.needsSubjectSetup = true;
            } else {
                // Queues a patient refresh for the conversation's patient. The job id 22242 is the
                // one used for this service everywhere here, since JobIntentService expects one id
                // per service class.
                Intent patientIntent = new Intent(this, PatientUpdateService.class);
                patientIntent.putExtra("service.patient.update_extra_patient_id", conversation.patientId);
                patientIntent.putExtra("service.patient.update_extra_conversation_id", conversation.conversationId);
                JobIntentService.enqueueWork(this, PatientUpdateService.class, 22242, patientIntent);
                this.conversation = conversation.createBuilder(this);
                this.messages = this.conversation.buildItems();
                // Removing the key listener makes the subject read-only for an existing
                // conversation, and END ellipsizing cuts a long subject with a trailing ellipsis.
                this.messageInput.setKeyListener(null);
                this.messageInput.setText(this.conversation.conversation.subject);
                this.messageInput.setEllipsize(TextUtils.TruncateAt.END);
                this.setRefreshEnabled(true);
                this.refreshLayout.setColorSchemeResources(new int[]{R.color.mivemex_secondary});
                this.refreshLayout.setOnRefreshListener(new ListenerDispatcher(this, 4));
            }
        }

        // Builds the adapter only if the patient is stored locally. If it is not, messageAdapter
        // stays as it was (null on first creation) and the list gets no adapter until a later
        // refresh builds one.
        this.setupMessageAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest items, at the bottom of the list, in view.
        linearLayoutManager.setStackFromEnd(true);
        this.messageList.setLayoutManager(linearLayoutManager);
        this.messageList.setAdapter(this.messageAdapter);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.activity_professional_conversation_toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        this.messageUpdateReceiver = new MessageUpdateReceiver();
        this.patientUpdateReceiver = new PatientUpdateReceiver();
        this.messageSyncReceiver = new TaskMessageReceiver();
        this.messageDeleteReceiver = new TaskMessageReceiver();
        this.permissionsReceiver = new PermissionsReceiver();
        this.appointmentReceiver = new AppointmentUpdateReceiver();
        this.updateInputState();
        // The callback is wrapped by two helpers and handed to the picker with the shared
        // instanceId as file prefix.
        PhotoCallback callback = new PhotoCallback();
        String fileNamePrefix = instanceId;
        CallbackDispatcher sourceListener = new CallbackDispatcher(callback, 13);
        ValueSupplier onCancel = new ValueSupplier(callback, 4);
        IntSetting configuration = new IntSetting(5);
        this.photoPicker = new DefaultActivityPhotoPicker(this, fileNamePrefix, sourceListener, onCancel, null, configuration);
        // Registering the picker as a lifecycle observer lets it receive this activity's lifecycle
        // events.
        this.getLifecycle().addObserver(this.photoPicker);
        // One back handler serves both the system back button and the toolbar up arrow, since
        // onOptionsItemSelected routes home clicks here.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Leaving an empty, unsaved conversation asks for confirmation first
                if (ProfessionalConversationActivity.this.conversation == null || ProfessionalConversationActivity.this.messages.isEmpty() && ProfessionalConversationActivity.this.conversation.conversation.isTemporary()) {
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(ProfessionalConversationActivity.this);
                    dialog.title(R.string.dialog_conversation_on_back_title);
                    dialog.positiveText(R.string.view_word_yes);
                    dialog.negativeText(R.string.view_word_cancel);
                    dialog.onPositive(new MultiCallback(ProfessionalConversationActivity.this, 1));
                    dialog.show();
                } else if (ProfessionalConversationActivity.this.isTaskRoot()) {
                    Intent intent;
                    if (ProfessionalConversationActivity.this.parentPage.equals("ProfessionalDashboardActivity")) {
                        intent = new Intent(ProfessionalConversationActivity.this, ProfessionalDashboardActivity.class);
                        intent.putExtra("professional_dashboard_activity.extra.page", 0);
                    } else {
                        intent = new Intent(ProfessionalConversationActivity.this, PatientActivity.class);
                        intent.putExtra("patient_activity.extra_patient_id", ProfessionalConversationActivity.this.conversation.conversation.patientId);
                        intent.putExtra("patient_activity.extra_pager_pager", PatientProfilePageType.CONVERSATIONS.code);
                    }

                    // An existing instance of the parent is brought forward and the activities
                    // above it are removed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ProfessionalConversationActivity.this.startActivity(intent);
                    ProfessionalConversationActivity.this.finish();
                } else {
                    ProfessionalConversationActivity.this.finish();
                }

            }
        });
    }

    /**
     * Inflates the menu and keeps its first item, which is reused as the info, check or pencil
     * button depending on state.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_professional_conversation, menu);
        this.optionsMenuItem = menu.getItem(0);
        // Only a stored conversation that is not waiting for sync gets the info icon and the
        // details dialog. For a new one the item is configured by setupSubjectInput and the focus
        // listener instead.
        if (this.conversation != null && !this.conversation.conversation.pendingSync) {
            this.setInfoMenuIcon(false, true, CommunityMaterial.Icon.cmd_information_outline);
            this.optionsMenuItem.setOnMenuItemClickListener(new InfoMenuClickListener());
        }

        // Runs setupSubjectInput again now that optionsMenuItem exists, so the focus listener it
        // installs can reach the menu item.
        if (this.needsSubjectSetup) {
            this.setupSubjectInput();
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing here drops pending conversation saves, so ConversationCreatedAction does not
        // run after the activity is gone.
        this.disposables.dispose();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the up arrow through the back dispatcher, so it gets the same confirmation and
            // parent navigation as the back button.
            this.getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Despite its name, the first parameter toggles the subject field, messageInput. The icon is
     * drawn white and sized in dp; when menuEnabled is false it is dimmed to alpha 80 of 255,
     * roughly 31 percent opacity. Nothing happens to the menu before the menu item exists.
     */
    public final void setInfoMenuIcon(boolean replyInputEnabled, boolean menuEnabled, com.mikepenz.iconics.typeface.IIcon icon) {
        this.messageInput.setEnabled(replyInputEnabled);
        if (this.optionsMenuItem != null) {
            this.needsSubjectSetup = false;
            this.optionsMenuItem.setEnabled(menuEnabled);
            com.mikepenz.iconics.IconicsDrawable infoIconDrawable = new com.mikepenz.iconics.IconicsDrawable(this);
            infoIconDrawable.icon(icon);
            infoIconDrawable.color(ResourcesCompat.getColor(this.getResources(), R.color.mivemex_white, null));
            // Unit 1 is COMPLEX_UNIT_DIP. On a display with density 2.0, the 6 dp padding becomes
            // 12 px and the 36 dp size becomes 72 px; the int casts truncate fractional pixels.
            infoIconDrawable.paddingPx((int)TypedValue.applyDimension(1, 6.0F, this.getResources().getDisplayMetrics()));
            infoIconDrawable.sizePx((int)TypedValue.applyDimension(1, 36.0F, this.getResources().getDisplayMetrics()));
            this.optionsMenuItem.setIcon(infoIconDrawable);
            this.optionsMenuItem.getIcon().setAlpha(menuEnabled ? 255 : 80);
        }
    }

    /**
     * Posts the work to the subject field's message queue, so it runs on the UI thread after the
     * events already queued there.
     */
    public final void scrollToLatest() {
        this.messageInput.post(new ScrollRunnable(this, 6));
    }

    /**
     * Turns the subject field into the entry point for a new conversation. It shows a hint for the
     * chosen category and attaches the subject text, focus and editor-action listeners. It can run
     * from both onCreate and onCreateOptionsMenu.
     */
    public final void setupSubjectInput() {
        ConversationCategory conversationCategory = ConversationCategory.fromCode(this.category);
        // Builds a string resource name from the category. The camel-case class name becomes
        // conversation_category, so for a constant whose lowercased name is x the key looked up is
        // enum_conversation_category_x_subject_description.
        String subjectHintText = ResourceStrings.getStringByName(this,
                "enum_" + "ConversationCategory".replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase() + "_"
                + conversationCategory.name().toLowerCase() + "_subject_description");
        this.subjectHint.setText(subjectHintText);
        this.subjectHint.setVisibility(View.VISIBLE);
        if (this.messageInput != null) {
            this.messageInput.addTextChangedListener(new SubjectTextWatcher());
            this.messageInput.setOnFocusChangeListener(new SubjectFocusListener());
            this.messageInput.setOnEditorActionListener(new EditorActionListener());
        }

        if (this.progressIndicator != null) {
            this.progressIndicator.setVisibility(View.GONE);
        }

        if (this.messageInput != null) {
            this.scrollToLatest();
        }

    }

    /**
     * Prefers the explicit patient id, unless it is null or the -1 sentinel; otherwise it uses the
     * current conversation's patient. The patient is loaded from the local session DAO.
     */
    public final void setupMessageAdapter() {
        Long patientId = this.patientId != null && this.patientId != -1L ? this.patientId : this.conversation.conversation.patientId;
        PatientEntity patient = (PatientEntity)((Application)this.getApplicationContext()).getSession().patientDao.load(patientId);
        // A patient missing locally triggers the same PatientUpdateService job as onCreate. No
        // adapter is built in that case, so the previous adapter, if any, stays in messageAdapter.
        if (patient == null) {
            Intent intent = new Intent(this, PatientUpdateService.class);
            intent.putExtra("service.patient.update_extra_patient_id", patientId);
            JobIntentService.enqueueWork(this, PatientUpdateService.class, 22242, intent);
        }

        if (patient != null) {
            PatientPresenter presenter = new PatientPresenter(this, patient);
            this.messageAdapter = new MessageListAdapter(this, this, this.messages, presenter);
        }

    }

    /**
     * Creates the conversation from the trimmed subject text and the category, and saves it
     * together with its first message. The save is asynchronous; the result is delivered on the
     * main thread to ConversationCreatedAction, and the subscription is tracked so onDestroy can
     * dispose it.
     */
    public final void sendMessage(Message message) {
        ConversationEntity conversation = new ConversationEntity(this.messageInput.getText().toString().trim(), this.category);
        io.reactivex.rxjava3.core.Completable savedConversation = this.conversationRepository.saveConversation(conversation, message);
        io.reactivex.rxjava3.core.Completable completable = savedConversation.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        ConversationCreatedAction callback = new ConversationCreatedAction(this, conversation, 0);
        this.disposables.add(completable.subscribe(callback));
    }

    /**
     * Called from onPostResume, after onResume has registered the receivers, so results broadcast
     * by the service can be received.
     */
    public final void syncConversation() {
        // A temporary conversation is not fetched from the service. Its items are rebuilt locally
        // and pull-to-refresh is turned off.
        if (this.conversation.conversation.isTemporary()) {
            this.refreshMessages();
            this.setRefreshEnabled(false);
        } else {
            // Queues a message fetch for the stored conversation with job id 22241.
            // MessageUpdateReceiver, registered for service.message.update, ends the refresh
            // spinner and rebuilds the list.
            Intent intent = new Intent(this, MessageUpdateService.class);
            intent.putExtra("parcelable.conversation.id", this.conversation.conversation.conversationId);
            JobIntentService.enqueueWork(this, MessageUpdateService.class, 22241, intent);
        }

    }

    /**
     * Rebuilds the item list from the conversation and replaces the adapter instead of notifying
     * the old one. Does nothing while no conversation exists, as in the new-conversation flow.
     */
    public final void refreshMessages() {
        if (this.conversation != null) {
            // The cached messages are cleared while holding the conversation entity's monitor, so
            // the rebuild below starts from a cleared cache.
            synchronized(this.conversation.conversation) {
                this.conversation.conversation.cachedMessages = null;
            }

            this.messages = this.conversation.buildItems();
            // setupMessageAdapter may keep the old adapter when the patient is not stored locally,
            // in which case the list is reset with the previous adapter bound to the old list.
            this.setupMessageAdapter();
            this.messageList.setAdapter(this.messageAdapter);
            this.progressIndicator.setVisibility(View.GONE);
        }

    }

    /**
     * Handles errors reported by resource id. A 401 removes the account and posts an event with an
     * empty bundle. Any other id is shown in the error view for 5000 ms, and a 402 also removes
     * the account and posts a bundle that sets session_activity.subscription_dialog.
     */
    @Override
    public final void onErrorResource(int resId) {
        if (resId == R.string.error_http_code_401) {
            UserBaseViewModel viewModel = (UserBaseViewModel)this.getSessionViewModel();
            Bundle bundle = new Bundle();
            viewModel.getAccountManager().removeAccount();
            viewModel.getResultLiveData().setValue(new Event<>(bundle));
        } else {
            // TimeUnit converts 5 seconds to 5000 ms, the delay after which the error view's
            // runnable is posted.
            long delay = TimeUnit.SECONDS.toMillis(5L);
            this.errorText.setVisibility(View.VISIBLE);
            this.errorText.setText(resId);
            this.errorText.postDelayed(new ErrorHideRunnable(this, 4), delay);
            if (resId == R.string.error_http_code_402) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("session_activity.subscription_dialog", true);
                UserBaseViewModel viewModel = (UserBaseViewModel)this.getSessionViewModel();
                viewModel.getAccountManager().removeAccount();
                viewModel.getResultLiveData().setValue(new Event<>(bundle));
            }
        }

    }

    /**
     * Text and photo sending are always toggled together. 255 is fully opaque and 80 about 31
     * percent, the same dimming as the menu icon.
     */
    public final void setSendEnabled(boolean isEnabled) {
        int alphaMedium = isEnabled ? 255 : 80;
        this.sendButton.setEnabled(isEnabled);
        this.sendButton.getIcon().setAlpha(alphaMedium);
        this.photoButton.setEnabled(isEnabled);
        this.photoButton.getIcon().setAlpha(alphaMedium);
    }

    public final void setRefreshEnabled(boolean isEnabled) {
        this.refreshLayout.setEnabled(isEnabled);
    }

    /**
     * Sending stays possible only when the current professional is enabled and the conversation is
     * absent or not a GROUP conversation. For example, an enabled professional in a conversation
     * whose type code is null or not in the byCode map keeps the input, while any GROUP
     * conversation, or a disabled professional, gets the read-only notice.
     */
    public final void updateInputState() {
        if (ProfessionalProfile.getCurrentProfessional(this).isEnabled) {
            if (this.conversation == null) {
                this.tagsLayout.setVisibility(View.VISIBLE);
                this.restrictedText.setVisibility(View.GONE);
                return;
            }

            Integer typeCode = this.conversation.conversation.typeId;
            ConversationType conversationType;
            if (typeCode != null) {
                conversationType = ConversationType.byCode.get(typeCode.intValue());
            } else {
                conversationType = null;
            }

            // A null conversation type, from a missing or unknown code, counts as not GROUP and
            // keeps the input visible.
            if (conversationType != ConversationType.GROUP) {
                this.tagsLayout.setVisibility(View.VISIBLE);
                this.restrictedText.setVisibility(View.GONE);
                return;
            }
        }

        // Reached for a disabled professional, or a GROUP conversation; both fall through to the
        // read-only state.
        this.tagsLayout.setVisibility(View.GONE);
        this.restrictedText.setText(R.string.activity_conversation_mode_read_only);
        this.restrictedText.setVisibility(View.VISIBLE);
        // Hides the soft keyboard for whichever view has focus, since the input it was typing into
        // is now hidden.
        View current = this.getCurrentFocus();
        if (current != null) {
            InputMethodManager imm = (InputMethodManager)this.getSystemService("input_method");
            imm.hideSoftInputFromWindow(current.getWindowToken(), 0);
        }

    }

    /**
     * Every receiver is unregistered here to mirror onResume. Clearing currentConversationId marks
     * that no conversation is on screen.
     */
    @Override
    public final void onPause() {
        super.onPause();
        BroadcastHelper.unregister(this, this.messageUpdateReceiver);
        BroadcastHelper.unregister(this, this.patientUpdateReceiver);
        BroadcastHelper.unregister(this, this.messageSyncReceiver);
        BroadcastHelper.unregister(this, this.messageDeleteReceiver);
        BroadcastHelper.unregister(this, this.permissionsReceiver);
        BroadcastHelper.unregister(this, this.appointmentReceiver);
        currentConversationId = null;
    }

    /**
     * Runs after onResume, so the receivers are already registered when the sync is queued. A
     * finishing activity or a new conversation neither publishes its id nor syncs.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (!this.isFinishing() && this.conversation != null) {
            currentConversationId = this.conversation.conversation.conversationId;
            this.syncConversation();
        }

    }

    /**
     * Registers the receivers by action name. They stay registered until onPause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BroadcastHelper.register(this, this.messageUpdateReceiver, "service.message.update");
        BroadcastHelper.register(this, this.patientUpdateReceiver, "service.patient.update");
        BroadcastHelper.register(this, this.messageDeleteReceiver, "task.message.delete");
        BroadcastHelper.register(this, this.messageDeleteReceiver, "task.message.sync");
        BroadcastHelper.register(this, this.permissionsReceiver, "broadcast.permissions_id");
        BroadcastHelper.register(this, this.appointmentReceiver, "service.appointment.update");
    }

    /**
     * Any appointment update broadcast rebuilds the list.
     */
    public final class AppointmentUpdateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            ProfessionalConversationActivity.this.refreshMessages();
        }
    }

    /**
     * Handles results of message tasks. Send buttons are re-enabled on every broadcast, undoing
     * the disabling done while sending into a temporary conversation, and the list is always
     * rebuilt.
     */
    public final class TaskMessageReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String conversationId = intent.getStringExtra("parcelable.conversation.id");
            int resultCode = intent.getIntExtra("service.result_code", 0);
            // Result code 1, with a conversation id not containing T, reloads the conversation
            // from the repository and publishes its id. The error view is hidden for code 1 in all
            // cases; a missing extra defaults to 0 and skips this block.
            if (resultCode == 1) {
                if (conversationId != null && !conversationId.contains("T")) {
                    ProfessionalConversationActivity.this.conversation = ((ConversationEntity)ProfessionalConversationActivity.this.conversationRepository.getConversation(conversationId).blockingGet()).createBuilder(ProfessionalConversationActivity.this);
                    ProfessionalConversationActivity.currentConversationId = ProfessionalConversationActivity.this.conversation.conversation.conversationId;
                }

                ProfessionalConversationActivity.this.errorText.setVisibility(View.GONE);
            }

            // Runs for every result code, including failures, so sending is never left disabled
            // after a task reports back.
            ProfessionalConversationActivity.this.setSendEnabled(true);
            ProfessionalConversationActivity.this.refreshMessages();
        }
    }

    /**
     * Used only to make the focus overlay consume taps.
     */
    public static final class EmptyClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
        }
    }

    /**
     * Ends the pull-to-refresh spinner for any result. Codes 1 and 2 also hide the error view; a
     * missing code defaults to 0.
     */
    public final class MessageUpdateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            int resultCode = intent.getIntExtra("service.result_code", 0);
            ProfessionalConversationActivity.this.refreshLayout.setRefreshing(false);
            if (resultCode == 1 || resultCode == 2) {
                ProfessionalConversationActivity.this.errorText.setVisibility(View.GONE);
            }

            ProfessionalConversationActivity.this.refreshMessages();
        }
    }

    /**
     * Result code 2 sends the user to the dashboard with the remove_patient flag and closes this
     * screen. Any other code, including the default -1, re-checks input permissions and rebuilds
     * the list.
     */
    public final class PatientUpdateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            int resultCode = intent.getIntExtra("service.result_code", -1);
            if (resultCode == 2) {
                Intent dashboardIntent = new Intent(ProfessionalConversationActivity.this, ProfessionalDashboardActivity.class);
                dashboardIntent.putExtra("professional_dashboard_activity.extra.page", 0);
                dashboardIntent.putExtra("professional_dashboard_activity.remove_patient", true);
                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ProfessionalConversationActivity.this.startActivity(dashboardIntent);
                ProfessionalConversationActivity.this.finish();
            } else {
                ProfessionalConversationActivity.this.updateInputState();
                ProfessionalConversationActivity.this.refreshMessages();
            }

        }
    }

    /**
     * Any permission change rebuilds the list when a conversation exists and re-evaluates whether
     * sending is allowed.
     */
    public final class PermissionsReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (ProfessionalConversationActivity.this.conversation != null) {
                ProfessionalConversationActivity.this.refreshMessages();
            }

            ProfessionalConversationActivity.this.updateInputState();
        }
    }

    /**
     * Swaps the meaning of the shared menu item with the subject field's focus. While editing, a
     * check icon sends, and the overlay blocks taps on the rest of the screen. Otherwise a pencil
     * icon only scrolls, and the overlay is removed.
     */
    public final class SubjectFocusListener implements View.OnFocusChangeListener {
        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            boolean menuEnabled;
            if (hasFocus) {
                // The check is enabled only for a subject with visible characters; for example,
                // three spaces trim to length 0 and leave it dimmed.
                menuEnabled = ProfessionalConversationActivity.this.messageInput.getText().toString().trim().length() > 0;
                ProfessionalConversationActivity.this.setInfoMenuIcon(true, menuEnabled, CommunityMaterial.Icon.cmd_check);
                ProfessionalConversationActivity.this.optionsMenuItem.setOnMenuItemClickListener(new SendMenuClickListener());
                ProfessionalConversationActivity.this.focusOverlay.setVisibility(View.VISIBLE);
            } else {
                // The pencil is always enabled, whatever the subject holds.
                menuEnabled = true;
                ProfessionalConversationActivity.this.setInfoMenuIcon(true, menuEnabled, CommunityMaterial.Icon.cmd_pencil);
                ProfessionalConversationActivity.this.optionsMenuItem.setOnMenuItemClickListener(new PencilMenuClickListener());
                ProfessionalConversationActivity.this.focusOverlay.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Returning false leaves the click unconsumed, so the activity's onOptionsItemSelected also
     * sees it and passes it to the superclass.
     */
    public final class PencilMenuClickListener implements MenuItem.OnMenuItemClickListener {
        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
            ProfessionalConversationActivity.this.scrollToLatest();
            return false;
        }
    }

    /**
     * Posts the same runnable as the keyboard's next action, so the check icon and the editor
     * action go through one path.
     */
    public final class SendMenuClickListener implements MenuItem.OnMenuItemClickListener {
        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
            ProfessionalConversationActivity.this.replyInput.post(new MultiActionRunnable(ProfessionalConversationActivity.this, 8));
            return false;
        }
    }

    /**
     * Only onTextChanged does work. It runs on every edit of the subject to refresh the check icon
     * and the hint.
     */
    public final class SubjectTextWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
        }

        @Override
        public final void onTextChanged(CharSequence text, int start, int count, int after) {
            boolean menuEnabled = ProfessionalConversationActivity.this.messageInput.getText().toString().trim().length() > 0;
            ProfessionalConversationActivity.this.setInfoMenuIcon(true, menuEnabled, CommunityMaterial.Icon.cmd_check);
            // The hint test uses the untrimmed text, so a subject of only spaces hides the hint
            // while the check icon stays disabled, because its test trims.
            if (TextUtils.isEmpty(ProfessionalConversationActivity.this.messageInput.getText().toString())) {
                ProfessionalConversationActivity.this.subjectHint.setVisibility(View.VISIBLE);
            } else {
                ProfessionalConversationActivity.this.subjectHint.setVisibility(View.GONE);
            }

        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

    /**
     * Tapping the hint only scrolls the list to the latest items.
     */
    public final class SubjectClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            ProfessionalConversationActivity.this.scrollToLatest();
        }
    }

    /**
     * Sends the trimmed reply text. Blank text sends nothing, but the list is still rebuilt and
     * the field cleared.
     */
    public final class SendClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            ProfessionalConversationActivity activity = ProfessionalConversationActivity.this;
            String text = activity.replyInput.getText().toString().trim();
            SenderType senderType = SenderType.PROFESSIONAL;
            // For example, input "  hi " trims to "hi" and is sent; "   " trims to empty and is
            // dropped.
            if (!text.isEmpty()) {
                Message message;
                // A non-empty item list means a conversation exists to reply to. The message is
                // linked to it by activityKey, stored locally, then passed to
                // ConversationSyncTask. An empty list instead creates a new conversation with this
                // message first.
                if (activity.messages != null && activity.messages.size() > 0) {
                    message = new Message(text, senderType);
                    message.activityKey = activity.conversation.conversation.conversationId;
                    MessageDao messageDao = ((Application)activity.getApplicationContext()).getSession().messageDao;
                    messageDao.insertOrReplace(message);
                    // Sending into a temporary conversation disables further sends until
                    // TaskMessageReceiver re-enables them.
                    if (activity.conversation.conversation.isTemporary()) {
                        activity.setSendEnabled(false);
                    }

                    new ConversationSyncTask(activity, message, UserType.PROFESSIONAL).execute(new Void[0]);
                    activity.analytics.logEvent("click_reply_to_message", new EventPropertiesWithoutValue("conversations", (String)null, "professional_conversations"));
                } else {
                    message = new Message(text, senderType);
                    activity.sendMessage(message);
                }
            }

            // Clearing the field with null empties it, which makes ReplyTextWatcher hide the send
            // button again.
            activity.refreshMessages();
            activity.replyInput.setText((CharSequence)null);
        }
    }

    /**
     * Shows the send button only while the reply has visible characters; for example, " a " has
     * trimmed length 1 and shows it, "  " hides it.
     */
    public final class ReplyTextWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
            int trimmedLength = editable.toString().trim().length();
            if (trimmedLength > 0) {
                ProfessionalConversationActivity.this.sendButton.setVisibility(View.VISIBLE);
            } else {
                ProfessionalConversationActivity.this.sendButton.setVisibility(View.GONE);
            }

        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    /**
     * Builds the details dialog. GROUP conversations get a tag or workplace line first, followed
     * by the category label and the creation date. The icon strings are iconics identifiers
     * resolved by InfoAdapter.
     */
    public final class InfoMenuClickListener implements MenuItem.OnMenuItemClickListener {
        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
            ProfessionalConversationActivity activity = ProfessionalConversationActivity.this;
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
            ArrayList infoItems = new ArrayList();
            Integer typeCode = activity.conversation.conversation.typeId;
            ConversationType conversationType;
            if (typeCode != null) {
                conversationType = ConversationType.byCode.get(typeCode.intValue());
            } else {
                conversationType = null;
            }

            // The groupable type is matched case-insensitively against "tag"; any other value is
            // shown with the workplace marker icon.
            if (conversationType == ConversationType.GROUP) {
                boolean isTag = activity.conversation.conversation.groupableType.equalsIgnoreCase("tag");
                if ((isTag ? GroupableType.TAG : GroupableType.WORKPLACE).equals(GroupableType.TAG)) {
                    infoItems.add(new InfoItem("cmd-tag", activity.conversation.conversation.groupableName));
                } else {
                    infoItems.add(new InfoItem("cmd-map-marker-radius", activity.conversation.conversation.groupableName));
                }
            }

            infoItems.add(new InfoItem("cmd-label-outline", activity.conversation.getCategoryLabel()));
            ConversationItemBuilder builder = activity.conversation;
            // The date uses the device locale's medium date format from the builder's context.
            infoItems.add(new InfoItem("cmd-calendar", DateFormat.getMediumDateFormat(builder.context).format(builder.conversation.createdAt)));
            InfoAdapter infoAdapter = activity.new InfoAdapter(infoItems);
            dialog.title(activity.conversation.conversation.subject);
            dialog.adapter(infoAdapter, null);
            dialog.show();
            return false;
        }
    }

    /**
     * Opens the photo source dialog at most once per 500 ms of elapsed realtime. For example,
     * clicks at 1000 and 1300 ms open it once, since 300 is below 500; a click at 1600 ms opens it
     * again.
     */
    public final class PhotoClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            ProfessionalConversationActivity activity = ProfessionalConversationActivity.this;
            // lastPhotoClickTime starts at 0, so the first click passes once the device has been
            // up at least 500 ms.
            if (now - activity.lastPhotoClickTime >= 500L) {
                activity.lastPhotoClickTime = SystemClock.elapsedRealtime();
                activity.photoPicker.showSourceDialog();
            }

        }
    }

    /**
     * Acts only on the keyboard's next action with a non-blank subject, then posts the same
     * runnable as the check menu item.
     */
    public final class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_NEXT && !TextUtils.isEmpty(ProfessionalConversationActivity.this.messageInput.getText().toString().trim())) {
                ProfessionalConversationActivity.this.replyInput.post(new MultiActionRunnable(ProfessionalConversationActivity.this, 8));
            }

            // Returning true marks every editor action as handled, so the default handling, such
            // as moving focus, never runs.
            return true;
        }
    }

    /**
     * One line of the details dialog: an iconics icon identifier and the text shown beside it.
     */
    public static final class InfoItem {
        public final String iconName;
        public final String text;

        public InfoItem(String iconName, String text) {
            this.iconName = iconName;
            this.text = text;
        }
    }

    /**
     * Adapter for the details dialog list. It keeps the given list as it is and builds one icon
     * and label row per item.
     */
    public final class InfoAdapter extends RecyclerView.Adapter {
        public final List<InfoItem> items;

        public InfoAdapter(ArrayList items) {
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            InfoViewHolder item = (InfoViewHolder)viewHolder;
            // Looks up the item by the holder's adapter position and draws its icon with the
            // spacing padding and conversation text color resources.
            com.mikepenz.iconics.IconicsDrawable icon = new com.mikepenz.iconics.IconicsDrawable(ProfessionalConversationActivity.this, this.items.get(item.getAdapterPosition()).iconName);
            icon.paddingRes(R.dimen.mivemex_spacing_8);
            icon.colorRes(R.color.mivemex_black_conversation);
            String text = this.items.get(item.getAdapterPosition()).text;
            item.label.setText(text);
            item.icon.setIcon(icon);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with attachToRoot false, as RecyclerView requires, since it adds
            // the views itself.
            View view = ViewInflater.inflate(parent, R.layout.item_conversation_info, parent, false);
            return new InfoViewHolder(view);
        }

        /**
         * Holds the label and icon views of one info row, found once when the row is created.
         */
        public final class InfoViewHolder extends RecyclerView.ViewHolder {
            public static final int ITEM_TYPE = 0;
            public final TextView label;
            public final IconicsImageView icon;

            public InfoViewHolder(View itemView) {
                super(itemView);
                this.label = (TextView)itemView.findViewById(co.torravel.mivemex.R.id.item_conversation_info_label);
                this.icon = (IconicsImageView)itemView.findViewById(co.torravel.mivemex.R.id.item_conversation_info_icon);

            }

        }
    }

    /**
     * Receives photo picker results. Its static helpers reach the activity through getActivity, or
     * take it as a parameter.
     */
    public final class PhotoCallback implements DefaultActivityPhotoPicker.PhotoPickerListener {
        /**
         * Undoes the busy state a photo upload sets up: refresh and sending are enabled again and
         * the progress indicator is hidden, before the base class handles the error.
         */
        public static void onPhotoError(PhotoCallback callback, Throwable error) {
            ProfessionalConversationActivity activity = callback.getActivity();
            activity.setRefreshEnabled(true);
            activity.setSendEnabled(true);
            activity.progressIndicator.setVisibility(View.GONE);
            activity.handleError(error);
        }

        /**
         * Sends a photo by the same rules as SendClickListener: it replies when the item list is
         * non-empty and creates a conversation otherwise. The list is rebuilt afterwards in either
         * case.
         */
        public static void sendPhoto(ProfessionalConversationActivity activity, File photoFile) {
            Message message = new Message(photoFile, SenderType.PROFESSIONAL);
            ArrayList list = activity.messages;
            // As for text, a temporary conversation disables sending until TaskMessageReceiver
            // reports back.
            if (list != null && list.size() > 0) {
                message.activityKey = activity.conversation.conversation.conversationId;
                MessageDao messageDao = ((Application)activity.getApplicationContext()).getSession().messageDao;
                messageDao.insertOrReplace(message);
                if (activity.conversation.conversation.isTemporary()) {
                    activity.setSendEnabled(false);
                }

                new ConversationSyncTask(activity, message, UserType.PROFESSIONAL).execute(new Void[0]);
                activity.analytics.logEvent("click_reply_to_message", new EventPropertiesWithoutValue("conversations", (String)null, "professional_conversations"));
            } else {
                activity.sendMessage(message);
            }

            activity.refreshMessages();
        }

        /**
         * Returns the enclosing activity, so the static helper methods can reach its state.
         */
        public ProfessionalConversationActivity getActivity() {
            return ProfessionalConversationActivity.this;
        }
    }

}
