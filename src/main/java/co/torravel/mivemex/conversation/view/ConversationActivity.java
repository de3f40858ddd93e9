/*
 * Shows one chat thread for a professional user: either an existing conversation found by the id
 * in the launch extras, or a new one whose subject and category are set before the first message.
 * onCreate binds the views and reads the extras. loadPatient and reloadConversation rebuild the
 * MessageAdapter from the holder's messages and the locally stored patient. refreshConversation
 * queues MessageUpdateService unless the conversation is local. Broadcast receivers registered in
 * onResume reload the list, re-enable sending, replace the held conversation once it is created,
 * or leave for the dashboard when a patient update reports code 2. Text replies and captured
 * photos follow one path: with messages present they are stored and handed to Replier, otherwise
 * they start a new conversation through the repository.
 */
package co.torravel.mivemex.conversation.view;

import analytics.AnalyticsTracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.SendSuccessConsumer;
import base.SessionActivity;

import chat.Conversation;
import chat.ConversationHolder;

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
import co.torravel.mivemex.message.view.MessageAdapter;
import co.torravel.mivemex.patient.data.local.Patient;
import co.torravel.mivemex.patient.service.PatientUpdateService;
import co.torravel.mivemex.patient.view.PatientActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import app.conversation2.ConversationRepository;
import conversations.ConversationStore;

import app.util.event.Event;

import focus.FocusRunnable;

import glyphs.Glyph;

import icons.IconBuilder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import androidx.core.app.JobIntentService;

import keyboard.ShowKeyboardRunnable;

import messages.Message;

import navigation.BackPressCallback;

import patients.PatientProvider;

import photos.PhotoCapture;

import receivers.BroadcastHelper;

import scheduling.MainThreadScheduler;

import session.SessionViewModel;

import settings.AppSettings;

import storage.EntityDao;

import strings.Strings;

import views.ViewInflater;

public class ConversationActivity extends SessionActivity implements MessageAdapter.Listener {

    /**
     * Generated once when the class loads, so every instance of this activity passes the same
     * random name to PhotoCapture for the life of the process.
     */
    public static final String PHOTO_FILE_NAME = UUID.randomUUID().toString();
    /**
     * Set to the held conversation's id in onPostResume and cleared in onPause, so it is non-null
     * only while an activity holding an existing conversation is resumed;
     * ConversationCreatedReceiver also sets it after a new conversation is stored.
     */
    public static String currentConversationId;
    /**
     * Stays null when an existing conversation is opened; for a new one it comes from the extras,
     * with -1 when absent, and loadPatient treats both null and -1 as unset.
     */
    public Long patientId;
    public AppointmentUpdateReceiver appointmentUpdateReceiver;
    /**
     * Set after onCreate prepares a new conversation so that onCreateOptionsMenu runs
     * setupSubjectDescription again once the menu exists; setMenuState clears it whenever it runs
     * with a non-null sendMenuItem.
     */
    public boolean pendingSubjectSetup = false;
    /**
     * Uptime in milliseconds of the last photo click that was accepted; CameraClickListener
     * compares new clicks against it.
     */
    public long lastPhotoClickTime = 0L;
    public PhotoCapture photoCapture;
    public CompositeDisposable disposables;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public ConversationStore repository;
    public SwipeRefreshLayout swipeRefresh;
    public CircularProgressIndicator progressIndicator;
    public MenuItem sendMenuItem;
    public EditText messageInput;
    public TextView inputHint;
    public FlexboxLayout categoryChips;
    public RecyclerView recyclerView;
    public MessageAdapter adapter;
    public EditText replyInput;
    public IconicsImageView cameraButton;
    public IconicsImageView sendButton;
    public View overlay;
    public TextView errorView;
    public TextView emptyStateView;
    /**
     * Its size decides whether a reply or photo joins the existing conversation (non-empty) or
     * starts a new one (empty).
     */
    public ArrayList messages;
    /**
     * Category for a new conversation, read from the extras; it selects the hint text and is
     * stored on the Conversation built in sendNewConversation.
     */
    public int categoryId;
    public ConversationReceiver conversationReceiver;
    public PatientUpdateReceiver patientUpdateReceiver;
    public ConversationCreatedReceiver messageSyncReceiver;
    public ConversationCreatedReceiver messageDeleteReceiver;
    public PermissionsReceiver permissionsReceiver;
    /**
     * Read by the back-press handler: the value "ProfessionalDashboardActivity" leads back to the
     * dashboard, and any other value leads to the patient screen.
     */
    public String parentPage;
    /**
     * Null while a new conversation has not been created yet; ConversationCreatedReceiver fills it
     * in after creation succeeds.
     */
    public ConversationHolder conversation;

    @Override
    public final void showSessionError(final int message) {
        if (message == R.string.session_activity_error_purchase) {
            final SessionViewModel eventViewModel = (SessionViewModel) sessionViewModel.getValue();
            final Bundle bundle = new Bundle();
            eventViewModel.resetRequests.call();
            eventViewModel.dialogRequests.post(new Event<>(bundle));
        } else {
            // Seconds before hiding the error view
            final int WAIT_TIME = 5;
            // 5 seconds becomes 5000 ms, after which the posted runnable hides the error view
            // again.
            final long WAIT_TIME_MILLIS = TimeUnit.SECONDS.toMillis(WAIT_TIME);
            final TextView errorText = errorView;
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(message);
            errorText.postDelayed(() -> errorText.setVisibility(View.GONE), WAIT_TIME_MILLIS);

            if (message == R.string.session_activity_error_premium) {
                final Bundle bundle = new Bundle();
                bundle.putBoolean("session_activity.subscription_dialog", true);
                final SessionViewModel eventViewModel = (SessionViewModel) sessionViewModel.getValue();
                eventViewModel.resetRequests.call();
                eventViewModel.dialogRequests.post(new Event<>(bundle));
            }

        }
    }

    /**
     * Chooses between two layouts: category chips shown with the empty-state text hidden, or chips
     * hidden with the empty-state message shown and the keyboard dismissed. The second layout is
     * used when messaging is disabled in AppSettings or when the conversation's type resolves to
     * GROUP. A null type id, or one not found in BY_ID, counts as non-group.
     */
    public final void updateConversationState() {
        if (AppSettings.getInstance(this).messagingEnabled) {
            if (this.conversation == null) {
                this.categoryChips.setVisibility(View.VISIBLE);
                this.emptyStateView.setVisibility(View.GONE);
            } else {
                ConversationType conversationType;
                Integer conversationTypeId = ((Conversation) conversation.model).typeId;
                if (conversationTypeId != null) {
                    conversationType = ConversationType.BY_ID.get(conversationTypeId);
                } else {
                    conversationType = null;
                }
                if (conversationType == ConversationType.GROUP) {
                    this.categoryChips.setVisibility(View.GONE);
                    this.emptyStateView.setText(R.string.conversation_chat_empty_message);
                    this.emptyStateView.setVisibility(View.VISIBLE);

                    // Hiding the soft keyboard needs a window token, taken here from whichever
                    // view has focus; with nothing focused the step is skipped.
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                } else {
                    this.categoryChips.setVisibility(View.VISIBLE);
                    this.emptyStateView.setVisibility(View.GONE);
                }
            }
        } else {
            this.categoryChips.setVisibility(View.GONE);
            this.emptyStateView.setText(R.string.conversation_chat_empty_message);
            this.emptyStateView.setVisibility(View.VISIBLE);

            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Enabled controls draw at alpha 255 and disabled ones at 80, about 31 percent opacity, so the
     * send and camera icons dim together.
     */
    public final void setSendEnabled(final boolean enabled) {
        final int alpha = enabled ? 255 : 80;
        this.sendButton.setEnabled(enabled);
        this.sendButton.getIcon().setAlpha(alpha);
        this.cameraButton.setEnabled(enabled);
        this.cameraButton.getIcon().setAlpha(alpha);
    }

    public final void setRefreshEnabled(final boolean enabled) {
        this.swipeRefresh.setEnabled(enabled);
    }

    /**
     * The subject is the trimmed text of the subject field and the category is categoryId; the
     * first message, text or photo, travels with it to the repository.
     */
    public final void sendNewConversation(final Message argMessage) {
        final String argText = this.messageInput.getText().toString().trim();
        final Conversation conversation = new Conversation(argText, this.categoryId);

        // observeOn moves the result to the main thread before SendSuccessConsumer handles it, and
        // the subscription is kept in the activity's disposables.
        this.disposables.add(((ConversationRepository) this.repository).create(conversation, argMessage)
            .observeOn(MainThreadScheduler.get())
            .subscribe(new SendSuccessConsumer(this, conversation)));
    }

    /**
     * Uses patientId when it holds a real value, otherwise the patient id stored on the
     * conversation. If that patient is not in the local database, PatientUpdateService is queued
     * and the adapter is left as it was. A later "service.patient.update" broadcast reloads and
     * calls this again. Only a found patient produces a fresh MessageAdapter over the current
     * messages list.
     */
    public final void loadPatient() {
        final Long conversationPatientId = this.patientId != null && this.patientId != -1L ? this.patientId : ((Conversation) this.conversation.model).patientId;
        final Application application = (Application) this.getApplicationContext();
        final Patient argPatient = (Patient) application.getDaoSession().patientDao.load(conversationPatientId);
        if (argPatient == null) {
            final Intent intent = new Intent(this, PatientUpdateService.class);
            intent.putExtra("service.patient.update_extra_patient_id", conversationPatientId);
            // JobIntentService expects one job id per service class, so both places that queue
            // PatientUpdateService pass the same id.
            JobIntentService.enqueueWork(this, PatientUpdateService.class, 22242, intent);
        }
        if (argPatient != null) adapter = new MessageAdapter(this, this, messages, new PatientProvider(this, argPatient));
    }

    /**
     * A local conversation has nothing to fetch, so it only goes through reloadConversation, and
     * pull-to-refresh is turned off. A remote conversation queues MessageUpdateService; its
     * broadcast reaches ConversationReceiver, which stops the spinner and reloads.
     */
    public final void refreshConversation() {
        if (this.conversation.isLocal()) {
            this.reloadConversation();
            this.setRefreshEnabled(false);
        } else {
            final Intent intent = new Intent(this, MessageUpdateService.class);
            intent.putExtra("parcelable.conversation.id", this.conversation.getId());
            JobIntentService.enqueueWork(this, MessageUpdateService.class, 22241, intent);
        }
    }

    /**
     * Does nothing without a conversation. Otherwise it sets model.messages to null under the
     * model's monitor and reads the holder's message list again. loadPatient then runs, and
     * whatever adapter it leaves is attached to the list before the loading indicator is hidden.
     */
    public final void reloadConversation() {
        if (this.conversation != null) {
            final Conversation model = (Conversation) this.conversation.model;
            synchronized (model) {
                model.messages = null;
            }
            this.messages = this.conversation.getMessages();
            loadPatient();
            recyclerView.setAdapter(this.adapter);
            progressIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * The hint is a string resource looked up by name, built from the lower-cased category
     * constant. The same call wires the subject field's text, focus and editor listeners and hides
     * the loading indicator. It also posts a FocusRunnable, so focusing runs later on the main
     * thread rather than inside this call.
     */
    public final void setupSubjectDescription() {
        final ConversationCategory category = ConversationCategory.fromId(categoryId);
        final String subject = category.name().toLowerCase();
        // The regex puts an underscore between a lower-case letter and the capital after it, so
        // "ConversationCategory" becomes "conversation_category" and a constant NAME yields
        // "enum_conversation_category_name_subject_description".
        final String description = Strings.resolve(this, "enum_" + "ConversationCategory".replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase() + "_" + subject + "_subject_description");
        this.inputHint.setText(description);
        this.inputHint.setVisibility(View.VISIBLE);
        if (this.messageInput != null) {
            this.messageInput.addTextChangedListener(new MessageInputWatcher());
            this.messageInput.setOnFocusChangeListener(new InputFocusListener());
            this.messageInput.setOnEditorActionListener(new EditorActionListener());
        }
        if (this.progressIndicator != null) {
            this.progressIndicator.setVisibility(View.GONE);
        }
        if (this.messageInput != null) {
            this.messageInput.post(new FocusRunnable(this, 1));
        }
    }

    /**
     * Applies one state of the subject controls: input enabled or not, menu item enabled or not,
     * and the glyph shown. The icon is tinted colorAccent, padded 6 dp and sized 36 dp. At a
     * density of 2.0 these become 12 and 72 pixels, with the float result truncated by the int
     * cast.
     */
    public final void setMenuState(final boolean enabledInput, final boolean enabledMenuItem, final Glyph icon) {
        this.messageInput.setEnabled(enabledInput);
        if (this.sendMenuItem != null) {
            pendingSubjectSetup = false;
            this.sendMenuItem.setEnabled(enabledMenuItem);
            final IconBuilder iconBuilder = new IconBuilder(this);
            iconBuilder.icon(icon);
            final Resources resources = getResources();
            // The Resources.getColor overload that takes a theme exists only from API 23, so older
            // devices use the single-argument form.
            iconBuilder.color(Build.VERSION.SDK_INT >= 23 ? resources.getColor(R.color.colorAccent, null) : resources.getColor(R.color.colorAccent));
            final int paddingDp = 6;
            iconBuilder.padding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, iconBuilder.context.getResources().getDisplayMetrics()));
            final int sizeDp = 36;
            iconBuilder.size((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, iconBuilder.context.getResources().getDisplayMetrics()));
            this.sendMenuItem.setIcon(iconBuilder);
            this.sendMenuItem.getIcon().setAlpha(enabledMenuItem ? 255 : 80);
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // Views are bound before the extras are read because the extras branch writes into
        // messageInput and swipeRefresh.
        super.onCreate(bundle);
        setContentView(R.layout.conversation_activity);
        this.disposables = new CompositeDisposable();

        this.swipeRefresh = findViewById(R.id.pullContactsRefresh);
        this.messageInput = findViewById(R.id.input_message);
        this.inputHint = findViewById(R.id.textInputHint);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.replyInput = findViewById(R.id.replyInput);
        this.cameraButton = findViewById(R.id.camera);
        this.sendButton = findViewById(R.id.send);
        this.overlay = findViewById(R.id.overlay);
        this.progressIndicator = findViewById(R.id.loading);
        this.errorView = findViewById(R.id.errorTextView);
        this.emptyStateView = findViewById(R.id.emptyStateTextView);
        this.categoryChips = findViewById(R.id.category_chips_layout);
        // An empty click listener makes the overlay clickable, so while it is visible it takes
        // taps itself instead of passing them to the views beneath it.
        this.overlay.setOnClickListener((v) -> {
        });
        this.replyInput.addTextChangedListener(new SendButtonTextWatcher());
        this.sendButton.setOnClickListener(new SendClickListener());
        this.cameraButton.setOnClickListener(new CameraClickListener());
        this.inputHint.setOnClickListener(new FocusInputClickListener());

        // Starts empty so a new conversation has a non-null list; an existing conversation
        // replaces it below.
        this.messages = new ArrayList();

        final Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            this.parentPage = extras.getString("conversation_activity.parent_page", "ProfessionalDashboardActivity");
            final String conversationId = extras.getString("parcelable.conversation.id", null);
            // blockingGet waits for the repository on the main thread before the screen is built;
            // a null result makes this a new conversation.
            final Conversation conversation = ((ConversationRepository) this.repository).findById(conversationId).blockingGet();
            if (extras.getBoolean("param_from_notification_click", false)) {
                this.analytics.track("click_notification", new EventPropertiesWithoutValue("notifications", "open_conversation", "professional_conversation_notification"));
            }
            if (conversation != null) {
                final Long currentPatiendId = conversation.patientId;
                // Each time an existing conversation opens, its patient is queued for update, with
                // the conversation id attached as well.
                final Intent patientIntent = new Intent(this, PatientUpdateService.class);
                patientIntent.putExtra("service.patient.update_extra_patient_id", currentPatiendId);
                patientIntent.putExtra("service.patient.update_extra_conversation_id", conversation.id);
                JobIntentService.enqueueWork(this, PatientUpdateService.class, 22242, patientIntent);
                this.conversation = new ConversationHolder(this, conversation);
                this.messages = this.conversation.getMessages();
                // Removing the key listener stops typing from editing the subject while the field
                // still shows it, ellipsized at the end.
                this.messageInput.setKeyListener(null);
                this.messageInput.setText(((Conversation) this.conversation.model).subject);
                this.messageInput.setEllipsize(TextUtils.TruncateAt.END);
                this.setRefreshEnabled(true);
                this.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
                this.swipeRefresh.setOnRefreshListener(this::refreshConversation);
            } else {
                this.setRefreshEnabled(false);
                // A new conversation takes its category and patient from the extras, falling back
                // to 4 and -1 when they are missing.
                this.categoryId = extras.getInt("parcelable.enum.conversation_category", 4);
                this.patientId = extras.getLong("conversation_activity.patient_id", -1L);
                this.setupSubjectDescription();
                // The menu does not exist yet at this point, so onCreateOptionsMenu repeats the
                // setup while this flag stays true.
                this.pendingSubjectSetup = true;
            }
        }

        // Builds the adapter if the patient is already stored; otherwise the list receives a null
        // adapter until a later reload creates one.
        loadPatient();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.r1(true);

        this.recyclerView.setLayoutManager(layoutManager);

        this.recyclerView.setAdapter(this.adapter);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        P(toolbar);
        final ActionBar supportActionBar = M();
        if (supportActionBar != null) {
            supportActionBar.n(true);
            supportActionBar.o();
        }
        // The receivers are only created here; onResume registers them and onPause unregisters
        // them.
        this.conversationReceiver = new ConversationReceiver();
        this.patientUpdateReceiver = new PatientUpdateReceiver();
        this.messageSyncReceiver = new ConversationCreatedReceiver();
        this.messageDeleteReceiver = new ConversationCreatedReceiver();
        this.permissionsReceiver = new PermissionsReceiver();
        this.appointmentUpdateReceiver = new AppointmentUpdateReceiver();

        // Runs after the extras are read so that it sees whether a conversation was found.
        this.updateConversationState();

        this.photoCapture = new PhotoCapture(this, PHOTO_FILE_NAME, new PhotoListener());
        // Adding PhotoCapture as a lifecycle observer lets it receive this activity's lifecycle
        // events.
        getLifecycle().addObserver(this.photoCapture);

        b().a(this, new BackPressCallback(true) {
            @Override
            public final void handleBackPress() {
                // When no conversation exists yet, or a local one has no messages, leaving asks
                // for confirmation; the callback set on the builder finishes the activity.
                if (conversation == null || (messages.size() == 0 && conversation.isLocal())) {
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(ConversationActivity.this);
                    builder.f(R.string.app_general_exit_title);
                    builder.d(R.string.app_general_exit_message);
                    builder.c(R.string.app_general_leave);
                    builder.u = (dialog, which) -> ConversationActivity.this.finish();
                    builder.e();
                } else {
                    // As the root of its task this activity has no screen beneath it, so it starts
                    // the page named by parentPage with FLAG_ACTIVITY_CLEAR_TOP before finishing.
                    // Otherwise finishing returns to the previous activity.
                    if (isTaskRoot()) {
                        Intent intent;
                        if (parentPage.equals("ProfessionalDashboardActivity")) {
                            intent = new Intent(ConversationActivity.this, ProfessionalDashboardActivity.class);
                            intent.putExtra("professional_dashboard_activity.extra.page", 0);
                        } else {
                            intent = new Intent(ConversationActivity.this, PatientActivity.class);
                            intent.putExtra("patient_activity.extra_pager_pager", PatientProfilePageType.CONVERSATIONS);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // The send item is taken as the first item of menu_conversation. A conversation that is
        // not editable locks the subject field and turns the item into an info button that opens
        // InfoMenuClickListener's dialog.
        getMenuInflater().inflate(R.menu.menu_conversation, menu);
        this.sendMenuItem = menu.getItem(0);

        final Conversation argConversation = this.conversation != null ? (Conversation) this.conversation.model : null;
        if (argConversation != null && !argConversation.editable) {
            this.setMenuState(false, true, CommunityMaterial.Icon.cmd_information_outline);
            this.sendMenuItem.setOnMenuItemClickListener(new InfoMenuClickListener());
        }

        if (this.pendingSubjectSetup) {
            this.setupSubjectDescription();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.disposables.a();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            // Returning true for the home id keeps the superclass from also handling the up press.
            case android.R.id.home:
                b().d();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters all six receivers created in onCreate and clears currentConversationId,
        // mirroring onResume and onPostResume.
        BroadcastHelper.unregister(this, conversationReceiver);
        BroadcastHelper.unregister(this, patientUpdateReceiver);
        BroadcastHelper.unregister(this, messageSyncReceiver);
        BroadcastHelper.unregister(this, messageDeleteReceiver);
        BroadcastHelper.unregister(this, permissionsReceiver);
        BroadcastHelper.unregister(this, appointmentUpdateReceiver);
        currentConversationId = null;
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // A finishing activity is not refreshed; otherwise each return to the foreground with an
        // existing conversation refreshes it.
        if (!isFinishing() && this.conversation != null) {
            currentConversationId = this.conversation.getId();
            this.refreshConversation();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // messageDeleteReceiver is registered for both "task.message.delete" and
        // "task.message.sync", so either broadcast runs the same handler.
        BroadcastHelper.register(this, conversationReceiver, "service.message.update");
        BroadcastHelper.register(this, patientUpdateReceiver, "service.patient.update");
        BroadcastHelper.register(this, messageDeleteReceiver, "task.message.delete");
        BroadcastHelper.register(this, messageDeleteReceiver, "task.message.sync");
        BroadcastHelper.register(this, permissionsReceiver, "broadcast.permissions_id");
        BroadcastHelper.register(this, appointmentUpdateReceiver, "service.appointment.update");
    }

    /**
     * Shows the send button only while the reply has content after trimming: "   " hides it and "
     * a " shows it.
     */
    public final class SendButtonTextWatcher implements TextWatcher {
        @Override
        public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public final void afterTextChanged(final Editable s) {
            final boolean isEmpty = s.toString().trim().length() <= 0;
            if (isEmpty) {
                sendButton.setVisibility(View.GONE);
            } else {
                sendButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public final class SendMenuClickListener implements MenuItem.OnMenuItemClickListener {
        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            // Returning false lets the click continue to onOptionsItemSelected, which passes it to
            // the superclass because it is not the home id.
            replyInput.post(new ShowKeyboardRunnable(ConversationActivity.this, 4));
            return false;
        }
    }

    public final class EditMenuClickListener implements MenuItem.OnMenuItemClickListener {
        @Override
        public final boolean onMenuItemClick(final MenuItem item) {
            // Puts focus back on the subject field on a later pass of the main thread.
            messageInput.post(new FocusRunnable(ConversationActivity.this, 1));
            return false;
        }
    }

    /**
     * An existing conversation is recognised by a non-empty messages list. In that case the reply
     * is written to the local message table with insert-or-replace, sending is switched off for a
     * local conversation, and Replier is started. Otherwise the text becomes the first message of
     * a new conversation. Blank text sends nothing, but the list is still reloaded and the reply
     * field cleared.
     */
    public final class SendClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View v) {
            final String text = replyInput.getText().toString().trim();
            final SenderType sender = SenderType.PROFESSIONAL;
            if (!text.isEmpty()) {
                if (messages != null && messages.size() > 0) {
                    final Message message = new Message(text, sender);
                    message.conversationId = conversation.getId();
                    final EntityDao messageDao = ((Application) ConversationActivity.this.getApplicationContext()).getDaoSession().messageDao;
                    messageDao.executeInsert(messageDao.statements.getInsertOrReplaceStatement(), message);
                    if (conversation.isLocal()) {
                        // Stays disabled until ConversationCreatedReceiver calls
                        // setSendEnabled(true).
                        setSendEnabled(false);
                    }
                    new Replier(ConversationActivity.this, message, UserType.PROFESSIONAL).execute();
                    analytics.track("click_reply_to_message", new EventPropertiesWithoutValue("conversations", null, "professional_conversations"));
                } else {
                    sendNewConversation(new Message(text, sender));
                }
            }
            reloadConversation();
            replyInput.setText(null);
        }

    }

    public final class CameraClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View view) {
            // Debounce on the monotonic uptime clock. After an accepted click at 1000 ms, a click
            // at 1300 ms is dropped (300 < 500) and one at 1600 ms is accepted (600), because only
            // accepted clicks update lastPhotoClickTime.
            if (SystemClock.elapsedRealtime() - lastPhotoClickTime < 500L) return;
            lastPhotoClickTime = SystemClock.elapsedRealtime();
            photoCapture.takePhoto();
        }
    }

    public final class FocusInputClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View v) {
            messageInput.post(new FocusRunnable(ConversationActivity.this, 1));
        }
    }

    public final class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
            // The keyboard's Next action moves to the reply field only when the subject is not
            // blank. Returning true consumes every action, so the default focus move never
            // happens.
            if (actionId == EditorInfo.IME_ACTION_NEXT && !TextUtils.isEmpty(messageInput.getText().toString().trim())) {
                replyInput.post(new ShowKeyboardRunnable(ConversationActivity.this, 4));
            }
            return true;
        }
    }

    public final class InputFocusListener implements View.OnFocusChangeListener {
        @Override
        public final void onFocusChange(final View v, final boolean hasFocus) {
            if (hasFocus) {
                setMenuState(true, messageInput.getText().toString().trim().length() > 0, CommunityMaterial.Icon2.cmd_check);
                sendMenuItem.setOnMenuItemClickListener(new ConversationActivity.SendMenuClickListener());
                overlay.setVisibility(View.VISIBLE);
            } else {
                setMenuState(true, true, CommunityMaterial.Icon.cmd_pencil);
                sendMenuItem.setOnMenuItemClickListener(new ConversationActivity.EditMenuClickListener());
                overlay.setVisibility(View.GONE);
            }
        }
    }

    public final class InfoMenuClickListener implements MenuItem.OnMenuItemClickListener {
        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            // For a GROUP conversation the first row holds the group name, with the tag icon when
            // groupableType equals "tag" in any case and the map-marker icon otherwise. Rows for
            // the category name and the creation date follow, the date in the device's medium
            // format. The dialog title is the subject.
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(ConversationActivity.this);
            final ArrayList<MenuEntry> entries = new ArrayList<>();
            final Conversation model = (Conversation) conversation.model;
            final Integer conversationTypeId = model.typeId;
            final ConversationType conversationType = conversationTypeId != null ? ConversationType.BY_ID.get(conversationTypeId) : null;
            if (conversationType == ConversationType.GROUP) {
                final GroupableType groupableType = model.groupableType.equalsIgnoreCase("tag") ? GroupableType.TAG : GroupableType.WORKPLACE;
                if (groupableType.equals(GroupableType.TAG)) {
                    entries.add(new MenuEntry("cmd-tag", model.groupName));
                } else {
                    entries.add(new MenuEntry("cmd-map-marker-radius", model.groupName));
                }
            }
            entries.add(new MenuEntry("cmd-label-outline", conversation.getCategoryName()));
            entries.add(new MenuEntry("cmd-calendar", DateFormat.getMediumDateFormat((Context) conversation.context).format(((Conversation) conversation.model).createdAt)));
            final MenuItemsAdapter menuItemsAdapter = new MenuItemsAdapter(entries);

            builder.b = ((Conversation) conversation.model).subject;
            builder.a(menuItemsAdapter);
            builder.e();
            return false;
        }
    }

    public final class MessageInputWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            setMenuState(true, !TextUtils.isEmpty(messageInput.getText().toString().trim()), CommunityMaterial.Icon2.cmd_check);
            if (TextUtils.isEmpty(messageInput.getText().toString())) {
                inputHint.setVisibility(View.VISIBLE);
            } else {
                inputHint.setVisibility(View.GONE);
            }
        }

        @Override
        public final void afterTextChanged(final Editable s) {
        }
    }

    public final class ConversationReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // A missing code reads as 0. The refresh indicator stops after every result, and the
            // error view is hidden only for codes 1 and 2.
            final int resultCode = intent.getIntExtra("service.result_code", 0);
            swipeRefresh.setRefreshing(false);
            if (resultCode == 1 || resultCode == 2) {
                errorView.setVisibility(View.GONE);
            }
            // Reloads for every result code, including ones that leave the error view showing.
            reloadConversation();
        }
    }

    public final class PatientUpdateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // A missing code reads as -1, which takes the ordinary branch.
            final int resultCode = intent.getIntExtra("service.result_code", -1);
            // Code 2 leaves for the dashboard with the remove_patient extra and
            // FLAG_ACTIVITY_CLEAR_TOP, then finishes; every other code refreshes the layout state
            // and the messages.
            if (resultCode == 2) {
                final Intent activationIntent = new Intent(ConversationActivity.this, ProfessionalDashboardActivity.class);
                activationIntent.putExtra("professional_dashboard_activity.extra.page", 0);
                activationIntent.putExtra("professional_dashboard_activity.remove_patient", true);
                activationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(activationIntent);
                finish();
            } else {
                updateConversationState();
                reloadConversation();
            }
        }
    }

    public final class ConversationCreatedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // On code 1 with an id that contains no "T", the stored conversation replaces the held
            // one and its id becomes currentConversationId; code 1 also hides errorView. Every
            // broadcast then re-enables sending and reloads, which ends the disabled state set by
            // the send paths.
            final String conversationId = intent.getStringExtra("parcelable.conversation.id");
            final int resultCode = intent.getIntExtra("service.result_code", 0);
            if (resultCode == 1) {
                if (conversationId != null && !conversationId.contains("T")) {
                    final Conversation conversation = ((ConversationRepository) repository).findById(conversationId).blockingGet();
                    final ConversationActivity activity = ConversationActivity.this;
                    activity.conversation = new ConversationHolder(ConversationActivity.this, conversation);
                    currentConversationId = ConversationActivity.this.conversation.getId();
                }
                errorView.setVisibility(View.GONE);
            }
            setSendEnabled(true);
            reloadConversation();
        }
    }

    public final class PermissionsReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // Reloads only an existing conversation, then recomputes the chips and empty state,
            // which depend on AppSettings.messagingEnabled.
            if (conversation != null) {
                reloadConversation();
            }
            updateConversationState();
        }
    }

    public final class AppointmentUpdateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // Any appointment update reloads the messages; the intent's extras are not read.
            reloadConversation();
        }
    }

    public final class PhotoListener implements PhotoCapture.Listener {
        @Override
        public final void onSuccess(final File photo) {
            final Message message = new Message(photo, SenderType.PROFESSIONAL);
            if (messages != null && messages.size() > 0) {
                message.conversationId = conversation.getId();
                final EntityDao messageDao = ((Application) ConversationActivity.this.getApplicationContext()).getDaoSession().messageDao;
                messageDao.executeInsert(messageDao.statements.getInsertOrReplaceStatement(), message);

                if (conversation.isLocal()) {
                    setSendEnabled(false);
                }
                new Replier(
                    ConversationActivity.this,
                    message,
                    UserType.PROFESSIONAL
                ).execute();
                analytics.track("click_reply_to_message", new EventPropertiesWithoutValue("conversations", null, "professional_conversations"));
            } else {
                sendNewConversation(message);
            }
            reloadConversation();
        }

        @Override
        public final void onError(final Throwable throwable) {
            // Restores the controls that a send may have turned off and hides the loading
            // indicator, then passes the throwable to handleError.
            setRefreshEnabled(true);
            setSendEnabled(true);
            progressIndicator.setVisibility(View.GONE);
            handleError(throwable);
        }
    }

    /**
     * Feeds the info dialog's list from a fixed list of MenuEntry rows, each drawn as an icon and
     * a text in one row layout.
     */
    public final class MenuItemsAdapter extends RecyclerView.Adapter {

        public final List<MenuEntry> items;

        public MenuItemsAdapter(final ArrayList<ConversationActivity.MenuEntry> items) {
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
            // The entry's icon name string is given to IconBuilder, sized by
            // text_size_header_small and tinted gray_800.
            final IconBuilder iconBuilder = new IconBuilder(getActivity(), items.get(menuItemViewHolder.d()).icon);
            iconBuilder.sizeRes(R.dimen.text_size_header_small);
            iconBuilder.colorRes(R.color.gray_800);
            final String message = items.get(menuItemViewHolder.d()).text;
            menuItemViewHolder.titleView.setText(message);
            menuItemViewHolder.iconView.setIcon(iconBuilder);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new MenuItemViewHolder(ViewInflater.inflate(parent, R.layout.conversation_menu_item_view, parent, false));
        }

        private ConversationActivity getActivity() {
            return ConversationActivity.this;
        }

        /**
         * Keeps the title and icon views of one conversation_menu_item_view row, looked up once
         * when the holder is created.
         */
        public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
            public static final int VIEW_TYPE = 0;
            public final TextView titleView;
            public final IconicsImageView iconView;

            public MenuItemViewHolder(final View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.conversation_menu_item_view_title);
                iconView = itemView.findViewById(R.id.conversation_menu_item_view_width);
            }
        }
    }

    /**
     * Immutable pair of an icon name string and the text shown beside it in the info dialog.
     */
    public static final class MenuEntry {
        public final String icon;
        public final String text;

        public MenuEntry(final String icon, final String text) {
            this.icon = icon;
            this.text = text;
        }
    }

}
