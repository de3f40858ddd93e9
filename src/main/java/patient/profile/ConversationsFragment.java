/*
 * Shows one patient's conversations as a list of cards, or a single empty-state row when there are
 * none. Each load reads from the repository on an IO thread and then, on the main thread, replaces
 * the whole adapter; loads start when the view is created and when a "conversations.update"
 * broadcast arrives while the fragment is resumed. A network response handled by
 * ConversationsLoadCallback is mapped to conversation, message and patient records, saved on an IO
 * thread and then reloaded from storage. Long-pressing a card opens an archive dialog whose
 * confirmation runs ArchiveConversationTask.
 */
package patient.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ListenerDispatcher;
import app.android.ErrorReporter;
import app.callbacks.ActionClickListener2;
import app.conversation2.ConversationRepository;
import app.conversation2.DeferredQuery;
import app.conversation2.SaveEntitiesTask;
import app.conversation2.WidgetLinkProvider;
import app.message.model.Message;
import app.message.model.MessageFileView;
import app.shared.BaseRecord;
import app.systemevents.BroadcastHelper;
import sql.SqlBuilderUtil;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import conversation.ConversationEntity;
import conversation.ConversationItemBuilder;
import conversation.SortComparator;
import conversation3.ArchiveConversationTask;
import co.torravel.mivemex.R;
import co.torravel.mivemex.conversation.network.ConversationResponse;
import co.torravel.mivemex.conversation.network.ConversationsResponse;
import co.torravel.mivemex.enums.SenderType;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import mapper.PatientMappers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.base.AbstractInstant;

public class ConversationsFragment extends InjectableSupportFragment implements ArchiveConversationTask.Listener {
    public Long patientId;
    public boolean shouldRefresh = true;
    /**
     * Replaced by a new instance on every completed load, never updated in place.
     */
    public ConversationsAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Created once in onCreate so the same instance is registered in onResume and unregistered in
     * onPause.
     */
    public RefreshReceiver refreshReceiver;

    /**
     * Both loadConversations and the save path cast this to ConversationRepository, so it must
     * hold that type before any load runs.
     */
    public WidgetLinkProvider conversationRepository;

    /**
     * Android recreates fragments through a public no-argument constructor, so it must stay; data
     * arrives through the arguments bundle instead.
     */
    public ConversationsFragment() { }


    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        refreshReceiver = new RefreshReceiver();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_professional_conversations, container, false);
    }

    @Override public final void onPause() {
        super.onPause();
        // Unregistering on pause pairs with registering on resume, so broadcasts only trigger
        // reloads while the fragment is resumed.
        BroadcastHelper.unregister(this.getActivity(), refreshReceiver);
    }

    @Override public final void onResume() {
        super.onResume();
        // Only intents with the conversations.update action reach RefreshReceiver.
        BroadcastHelper.register(this.getActivity(), refreshReceiver,"conversations.update");
        shouldRefresh = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        swipeRefresh = view.findViewById(R.id.widget_refresh_layout_conversations);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView = view.findViewById(R.id.professional_conversations_list);
        // getArguments must be non-null here; a missing patient id key yields 0, which every query
        // then uses.
        patientId = getArguments().getLong("conversations_fragment.patient_id", 0L);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);

        swipeRefresh.setColorSchemeResources(R.color.accent);
        swipeRefresh.setOnRefreshListener(new ListenerDispatcher(this, 6));

        // The first load runs here rather than in onResume, so it happens once per created view;
        // later reloads come from broadcasts and from the save callback.
        loadConversations();
    }

    // Reads the patient's conversations from the repository off the main thread, and shows them.
    public final void loadConversations() {
        ConversationRepository repository = (ConversationRepository) conversationRepository;
        // The query object is the callable, so nothing touches the repository until the Single
        // below is subscribed.
        DeferredQuery query = new DeferredQuery(0, repository, patientId);
        Single single = new SingleFromCallable<>(query).subscribeOn(Schedulers.io());
        ErrorReporter errorReporter = new ErrorReporter();
        ((Single<?>) single).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> {
            // The query runs on IO and the result is shown on the main thread. Each load
            // then replaces the adapter, rebuilding the list from scratch.
            adapter = new ConversationsAdapter((List) result);

            recyclerView.setAdapter(adapter);

            // Clears the spinner only when it is showing, for example after a pull to refresh.
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }, errorReporter::accept);
    }

    /**
     * RxJava 1 subscriber for a conversations response from the network; it turns the response
     * into local records, saves them, then reloads the list.
     */
    public final class ConversationsLoadCallback extends rx.Subscriber<ConversationsResponse> {
        @Override public final void onCompleted() {}

        @Override public final void onError(Throwable throwable) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }

        @Override
        public final void onNext(ConversationsResponse obj) {
            // Keyed by record id, so a repeated id keeps only the last entry; a conversation and
            // its last message share the conversation's record id as key.
            Map<Long, ConversationEntity> associationsByRecordId = new HashMap<>();
            Map<Long, Message> messagesByRecordId = new HashMap<>();
            // Patients are keyed by their own record id, so a patient shared by several
            // conversations is saved once.
            Map<Long, BaseRecord> patientsByRecordId = new HashMap<>();

            // If mapping one conversation throws, the loop stops there and the entries already put
            // in the maps are still saved below.
            try {
                for (ConversationResponse conversationResponse : ((ConversationsResponse) obj).getConversations()) {
                    ConversationEntity conversationEntity = new ConversationEntity(conversationResponse);

                    Message remoteMessage = new Message(conversationResponse.getLastMessage());
                    BaseRecord remotePatient = PatientMappers.toLocalPatient(PatientMappers.toDomainPatient(conversationResponse.getPatient()));

                    Long conversationRecordId = conversationEntity.recordId;

                    // The conversation's read state follows its last message's read flag.
                    conversationEntity.read = remoteMessage.read;
                    // Links the conversation to the mapped patient's local record id.
                    conversationEntity.patientId = remotePatient.recordId;
                    remoteMessage.activityKey = conversationEntity.conversationId;

                    associationsByRecordId.put(conversationRecordId, conversationEntity);
                    messagesByRecordId.put(conversationRecordId, remoteMessage);
                    patientsByRecordId.put(remotePatient.recordId, remotePatient);
                }
            } catch (Exception e) {
                e.toString();
            }

            ConversationRepository repository = (ConversationRepository) conversationRepository;

            List entityList = new ArrayList(associationsByRecordId.values()),
                    messages = new ArrayList(messagesByRecordId.values()),
                    patients = new ArrayList(patientsByRecordId.values());

            Completable saveConversations = Completable.fromRunnable(new SaveEntitiesTask(repository, (ArrayList) entityList, (ArrayList) messages, (ArrayList) patients));
            ErrorReporter errorReporter = new ErrorReporter();
            // The list reloads once the save has ended, so it shows what was stored.
            Action onComplete = ConversationsFragment.this::loadConversations;
            // The save runs on the IO scheduler; the reload callback and any error handling run on
            // the main thread, where the views are touched.
            saveConversations.subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(onComplete, errorReporter::accept);
        }
    }

    /**
     * Reloads on every intent delivered to it; the action filter is applied when it is registered
     * in onResume.
     */
    public final class RefreshReceiver extends BroadcastReceiver {
        @Override public final void onReceive(Context context, Intent intent) {
            loadConversations();
        }
    }

    public interface ViewHolderBinder {
        void bind();
    }

    /**
     * Positive-button callback of the archive dialog; archived holds the state the conversation
     * should end up in, true to archive and false to unarchive.
     */
    public final class ArchiveDialogListener implements MaterialDialog.SingleButtonCallback {
        public final ConversationItemBuilder item;
        public final boolean archived;

        public ArchiveDialogListener(ConversationItemBuilder item, boolean archived) {
            this.item = item;
            this.archived = archived;
        }

        @Override public final void onClick(MaterialDialog dialog, DialogAction which) {
            // requireActivity throws IllegalStateException if the fragment was detached while the
            // dialog was open; the fragment itself is passed as the task's listener.
            new ArchiveConversationTask(requireActivity().getApplication(), item.conversation, ConversationsFragment.this, archived).execute();
        }
    }

    /**
     * Shows either the sorted conversations or, when there are none, exactly one empty-state row.
     */
    public final class ConversationsAdapter extends RecyclerView.Adapter {
        public final ArrayList<ConversationEntity> items = new ArrayList<>();
        /**
         * 1 when the list given to the constructor is null or empty, 0 otherwise; it adds the
         * empty row to the item count.
         */
        public int emptyStateCount;

        public ConversationsAdapter(List<ConversationEntity> items) {
            if (items == null || items.isEmpty()) {
                this.emptyStateCount = 1;
            } else {
                this.emptyStateCount = 0;

                // Copies the references into this adapter's own list, so sorting does not reorder
                // the caller's list.
                this.items.addAll(items);
                Collections.sort(this.items, new SortComparator(0));
            }
        }

        final ConversationsFragment getFragment() {
            return ConversationsFragment.this;
        }

        @Override
        public final int getItemCount() {
            // Worked example: 3 conversations give 3 + 0 = 3 rows; none give 0 + 1 = 1 row, the
            // empty state.
            return this.items.size() + this.emptyStateCount;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Each holder reads its own position and data, so the position argument is not passed
            // on.
            if (viewHolder instanceof ViewHolderBinder) {
                ((ViewHolderBinder) viewHolder).bind();
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 is a conversation card; any other value, in practice 1 from getItemViewType,
            // is the empty-state row.
            if (viewType == 0) {
                View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_conversation, parent, false);
                return new ConversationViewHolder(view);
            }

            else {
                View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_empty_item_conversations, parent, false);
                return new EmptyViewHolder(view);
            }
        }

        @Override
        public final int getItemViewType(int position) {
            // Every row gets the same type, chosen by whether the list is empty, so the
            // empty-state row appears only when there are no conversations.
            return this.items.isEmpty() ? 1 : 0;
        }

        /**
         * Binds one conversation card: title, category, last-message time and preview, plus click
         * and long-click handlers.
         */
        public final class ConversationViewHolder extends RecyclerView.ViewHolder implements ViewHolderBinder {
            public final CardView card;
            public final TextView titleView;
            public final TextView subtitleView;
            public final TextView timeView;
            public final TextView previewView;

            public ConversationViewHolder(View view) {
                super(view);
                card = view.findViewById(R.id.widget_card_view_conversation);
                titleView = view.findViewById(R.id.txtv_conversation_title);
                subtitleView = view.findViewById(R.id.txtv_conversation_subtitle);
                timeView = view.findViewById(R.id.txtv_conversation_time);
                previewView = view.findViewById(R.id.txtv_conversation_preview);
            }

            final ConversationsAdapter getAdapter() {
                return ConversationsAdapter.this;
            }

            @Override
            public final void bind() {
                ConversationsAdapter conversationsAdapter = ConversationsAdapter.this;
                // Reads the conversation at the holder's binding adapter position and builds a
                // display helper with the hosting activity as context.
                ConversationItemBuilder itemBuilder = conversationsAdapter.items.get(getBindingAdapterPosition())
                        .createBuilder(conversationsAdapter.getFragment().getActivity());

                card.setOnClickListener(new ActionClickListener2(2, this, itemBuilder));
                // The long-click listener needs this holder to reach the fragment that shows the
                // archive dialog.
                card.setOnLongClickListener(new ConversationLongClickListener(this, itemBuilder));

                titleView.setText(itemBuilder.conversation.subject);
                subtitleView.setText(itemBuilder.getCategoryLabel());

                // today: time of day; yesterday: a label; this year: day and month; else the full date
                Message lastForTime = itemBuilder.conversation.getLastMessage();
                MessageFileView lastMessageView = lastForTime != null ? lastForTime.createFileView(itemBuilder.context) : null;
                Date sentAt = lastMessageView != null ? lastMessageView.message.createdAt : null;
                Context context = lastMessageView != null ? lastMessageView.context : null;
                // Comparing yyyy-MM-dd strings compares calendar days in the default time zone,
                // not 24-hour spans: a message from 23:50 last night viewed at 00:10 shows the
                // yesterday label, not a time.
                DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                DateTime now = DateTime.now();
                AbstractInstant yesterday = now.minusDays(1);
                String formattedDate;
                if (sentAt != null) {
                    AbstractDateTime sentDateTime = new DateTime(sentAt);
                    // Example: a message from earlier today shows a time in the device's 12- or
                    // 24-hour format; one from this year but older than yesterday shows day and
                    // abbreviated month; one from an earlier year shows the full day string.
                    formattedDate = dayFormat.format(now.toDate()).equals(dayFormat.format(sentAt))
                            ? android.text.format.DateFormat.getTimeFormat(context).format(sentAt)
                            : dayFormat.format(yesterday.toDate()).equals(dayFormat.format(sentAt))
                            ? context.getResources().getString(R.string.view_date_yesterday)
                            : sentDateTime.getYear() == now.getYear()
                            ? new SimpleDateFormat("dd MMM", Locale.getDefault()).format(sentAt)
                            : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(sentAt);
                } else {
                    formattedDate = null;
                }
                timeView.setText(formattedDate);

                SenderType professional = SenderType.PROFESSIONAL;
                Message lastMessage = itemBuilder.conversation.getLastMessage();
                String preview;
                if (lastMessage != null) {
                    // Messages with an attachment show a file-sent label when the professional
                    // sent them and a file-received label otherwise, without the body.
                    if (lastMessage.hasAttachment()) {
                        preview = lastMessage.getSenderType() == professional
                                ? itemBuilder.context.getResources().getString(R.string.card_conversation_message_file_sent)
                                : itemBuilder.context.getResources().getString(R.string.card_conversation_message_file_received);
                    } else {
                        // The prefix is only used for text messages sent by the professional;
                        // other senders' bodies show without it.
                        String prefix = itemBuilder.context.getResources().getString(R.string.view_word_you) + ": ";
                        preview = lastMessage.getSenderType() == professional
                                ? SqlBuilderUtil.newBuilder(prefix).append(lastMessage.body).toString()
                                : lastMessage.body;
                    }
                } else {
                    preview = "";
                }
                previewView.setText(preview);
                // unread messages from the patient are shown in bold
                if (lastMessage != null
                        && lastMessage.createFileView(itemBuilder.context).message.getSenderType() == SenderType.PATIENT
                        && !itemBuilder.conversation.read) {
                    // Typeface is set in both branches because holders are recycled, so a card
                    // that was bold for an unread row must be reset to normal.
                    previewView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    previewView.setTypeface(Typeface.DEFAULT);
                }
            }

        }

        public final class EmptyViewHolder extends RecyclerView.ViewHolder implements ViewHolderBinder {
            public final TextView titleView;
            public final TextView subtitleView;
            public final TextView actionView;

            public EmptyViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.txtv_empty_conversations_title);
                subtitleView = view.findViewById(R.id.txtv_empty_conversations_subtitle);
                actionView = view.findViewById(R.id.btn_empty_conversations_action);
            }

            @Override
            public final void bind() {
                titleView.setText(R.string.conversations_empty_title);
                subtitleView.setText(R.string.conversations_empty_subtitle);
                actionView.setText(R.string.conversations_action_create);
            }
        }
    }
}
