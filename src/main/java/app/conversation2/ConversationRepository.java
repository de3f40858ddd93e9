/*
 * Reads and writes conversations by combining a remote ConversationService with the local
 * greenDAO-backed MivemexDatabase, exposing each operation as an RxJava Single, Maybe or
 * Completable. Network results are converted or saved through helper mappers
 * (ConversationSyncTask, ConversationsSaver, ResponseHandler), some of them after the chain has
 * been moved to the Android main thread. Local reads are callables run when subscribed, and the
 * query helpers ConversationQuery and ConversationsQuery take this repository to reach its
 * database. toConversation turns one REST element into an entity with its last message attached,
 * and patientConversations applies it to each element of a response.
 */
package app.conversation2;

import app.android.ErrorReporter;
import app.database.DateTimeUtils;
import app.database2.MivemexDatabase;
import app.message.model.Message;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.conversation.network.ConversationAttributes;
import co.torravel.mivemex.conversation.network.ConversationService;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;
import co.torravel.mivemex.enums.ConversationType;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import conversation.ConversationItem;
import conversation.PatientConversationItem;
import conversation.PatientConversationWithProfessional;
import conversation.SimpleConversationItem;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import profile.UserSummary;

import conversation.ConversationEntity;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import co.torravel.mivemex.conversation.ConversationDao;
import co.torravel.mivemex.message.MessageDao;

import transition.ViewUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapIterableObservable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromRunnable;
import rxcompletable.SingleOperator;
import rxfunctions.RetryPolicies;

public final class ConversationRepository implements WidgetLinkProvider {
    public final ConversationService service;
    public final MivemexDatabase database;

    public ConversationRepository(MivemexDatabase mivemexDatabase, ConversationService conversationService) {
        this.database = mivemexDatabase;
        this.service = conversationService;
    }

    /**
     * Fetches patient conversations, converts each element of the response data with
     * toConversation, then passes the list to ConversationSyncTask case 1. An empty data list
     * gives an empty list; data that is not a List throws ClassCastException inside the map and
     * errors the Single.
     */
    public final SingleMap patientConversations() {
        Single observable = service.getPatientConversations();
        SingleMap mapped = new SingleMap(observable, (io.reactivex.rxjava3.functions.Function) argument -> {
            RestResponse response = (RestResponse) argument;
            // Each element of the response's data list becomes a conversation, and the results
            // are collected into a new list.
            return (List) ((List) response.getData()).stream().map(element -> toConversation((RestElement) element))
                    .collect(Collectors.toList());
        });

        // subscribeOn(io) puts the request and conversion on the IO scheduler; because
        // observeOn(mainThread) comes before the outer map, ConversationSyncTask runs on the main
        // thread.
        SingleMap synced = new SingleMap(mapped.subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()), new ConversationSyncTask(this, 1));
        return synced;
    }

    /**
     * Requests one page of professional conversations, optionally older than a date, and maps the
     * response through ConversationsSaver together with keepExisting and isArchived.
     */
    public final SingleMap getProfessionalConversations(boolean isArchived, int limit, boolean keepExisting, LocalDateTime beforeDate) {
        // A null beforeDate sends a null date to the service; otherwise the LocalDateTime is
        // converted to an offset date-time and formatted as a string.
        String formattedDate = beforeDate != null
                ? ViewUtils.formatOffsetDateTime(DateTimeUtils.toOffsetDateTime(beforeDate))
                : null;

        Single observable = service
                .professionalConversations(isArchived, limit, formattedDate)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

        // The saver is applied after observeOn, so it runs on the main thread.
        SingleMap itemUpdateFlowable = new SingleMap(
                observable,
                new ConversationsSaver(this, keepExisting, isArchived)
        );

        return itemUpdateFlowable;
    }

    /**
     * Loads by primary key on IO; when no row is stored the callable returns null, which
     * MaybeFromCallable turns into an empty completion rather than an error.
     */
    public final Maybe<ConversationEntity> getConversation(String str) {
        return new MaybeFromCallable<ConversationEntity>(() -> (ConversationEntity) database.conversationDao.load(str)).subscribeOn(Schedulers.io());
    }

    /**
     * The stored conversation with this id when it is unread; empty when it is read or not stored.
     */
    public final Maybe findUnreadConversation(String conversationId) {
        return Maybe.fromCallable(() -> {
            ConversationEntity conversation = this.database.conversationDao.load(conversationId);
            return conversation != null && !conversation.read ? conversation : null;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Marks the conversation read on the server, then stores the server's copy as read.
     */
    public final Single markConversationAsRead(String conversationId) {
        // subscribeOn wraps the whole chain, so the service call is subscribed on IO; no observeOn
        // is applied, so the result is not moved to the main thread.
        return new SingleMap(service.markAsRead(conversationId), new ResponseHandler(this, 0))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads conversations through ConversationQuery and turns each into a list item. Because
     * subscribeOn is applied last, the callable and every per-row patient lookup run on IO.
     */
    public final Single queryConversations(boolean z, Integer num, LocalDateTime localDateTime, LocalDateTime localDateTime2) {

        ConversationQuery conversationQuery = new ConversationQuery(this, z, num, localDateTime, localDateTime2);
        SingleFromCallable deferredSingle = new SingleFromCallable(conversationQuery);

        // Flattening lets each entity pass through the map one at a time; toList later gathers
        // them again in the same order.
        SingleFlatMapIterableObservable observe = new SingleFlatMapIterableObservable(deferredSingle, (io.reactivex.rxjava3.functions.Function) list -> (List) list);

        ObservableMap rxObservableMap = new ObservableMap(observe, (io.reactivex.rxjava3.functions.Function) argument -> {
            ConversationEntity conversation = (ConversationEntity) argument;
            ConversationItem item;
            // Type 1 builds a simple item without a patient lookup. A null typeId
            // throws NullPointerException on intValue.
            if (1 == conversation.typeId.intValue()) {
                Message lastMessage = conversation.getFirstMessage();
                item = new SimpleConversationItem(conversation, lastMessage);
            } else {
                // For other types the patient is looked up by patientId; when no PatientEntity is
                // stored, the patientConversationDao row for the same id becomes the summary, and
                // when neither exists the item gets a null summary.
                MivemexDatabase session = database;
                PatientEntity patient = (PatientEntity) session.patientDao.load(conversation.patientId);
                UserSummary summary;
                if (patient != null) {
                    long recordId = patient.recordId;
                    summary = new UserSummary(recordId, patient.name, patient.avatarUrl);
                } else {
                    summary = (UserSummary) session.patientConversationDao.load(conversation.patientId);
                }
                Message lastMessage = conversation.getFirstMessage();
                item = new PatientConversationItem(conversation, lastMessage, summary);
            }
            return item;
        });

        return rxObservableMap.toList()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns each stored conversation whose IsRead column is false, as a list that is empty when
     * all are read; the query runs on IO when subscribed.
     */
    public final Single getPendingConversations() {
        SingleFromCallable deferredSingle = new SingleFromCallable(() -> {
            ConversationDao conversationDao = database.conversationDao;
            QueryBuilder queryBuilder = QueryBuilder.internalCreate(conversationDao);
            WhereCondition eq = ConversationDao.Properties.IsRead.eq(Boolean.FALSE);
            queryBuilder.where(eq, new WhereCondition[0]);
            return queryBuilder.list();
        });
        return deferredSingle.subscribeOn(Schedulers.io());
    }


    /**
     * The query runs on IO only when subscribed. The list is passed through before each
     * conversation is mapped and flattened.
     */
    public final Single loadConversationsPage(Integer limit, LocalDateTime beforeDate, LocalDateTime afterDate) {
        // ConversationsQuery yields one entity per conversation, paged by limit and bounded by the
        // optional dates.
        ConversationsQuery query = new ConversationsQuery(this, limit, beforeDate, afterDate);
        SingleFromCallable deferredSingle = new SingleFromCallable(query);

        // Only the callable is placed on IO here, but the list is emitted there, so the flattening
        // and per-item message lookups below run on that IO thread too.
        Single observe = deferredSingle.subscribeOn(Schedulers.io());

        SingleFlatMapIterableObservable singleZip = new SingleFlatMapIterableObservable(observe, (io.reactivex.rxjava3.functions.Function) obj -> (List) obj);

        ObservableMap observableMap = new ObservableMap(singleZip, (io.reactivex.rxjava3.functions.Function) obj -> {
            ConversationEntity conversation = (ConversationEntity) obj;
            // The newest message is found by sorting the conversation's messages by CreatedAt
            // descending and keeping one row; unique returns null when none match.
            MessageDao messageDao = database.messageDao;
            String conversationId = conversation.conversationId;
            QueryBuilder queryBuilder = QueryBuilder.internalCreate(messageDao);
            WhereCondition condition = MessageDao.Properties.ConversationId.eq(conversationId);
            queryBuilder.where(condition, new WhereCondition[0]);
            queryBuilder.orderDesc(MessageDao.Properties.CreatedAt);
            queryBuilder.limit(1);
            Message lastMessage = (Message) queryBuilder.unique();
            // A conversation with no stored message makes this throw NullPointerException, which
            // errors the whole Single instead of skipping that one conversation.
            Objects.requireNonNull(lastMessage);
            return new PatientConversationWithProfessional(conversation, lastMessage);
        });

        return observableMap.toList();
    }

    /** Whether a conversation is stored, read when subscribed. */
    public final Single<Boolean> hasConversation() {
        // No scheduler is set, so the count query runs on the subscribing thread; a count of 0
        // gives false and any positive count gives true.
        return Single.fromCallable(() -> database.conversationDao.count() > 0);
    }

    /** Stores the conversation's changed fields (such as its read flag) over the stored copy, on IO. */
    public final Completable updateConversation(ConversationEntity conversation) {
        return Completable.fromAction(() -> database.conversationDao.update(conversation)).subscribeOn(Schedulers.io());
    }

    public final Completable saveConversation(ConversationEntity conversationEntity, Message message) {
        // The write is deferred into DeferredAction case 0 and wrapped by SingleOperator with an
        // ErrorReporter and the DEFAULT policy from RetryPolicies; completion is delivered on the
        // main thread.
        CompletableFromRunnable deferred = new CompletableFromRunnable(new DeferredAction(0, this, conversationEntity, message));
        final RetryPolicies.RetryPolicy policy = RetryPolicies.DEFAULT;
        ErrorReporter errorReporter = new ErrorReporter();
        SingleOperator singleOperator = new SingleOperator(deferred, errorReporter, policy);
        return singleOperator.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final void saveConversationInTransaction(ConversationEntity conversationEntity, Message createdMessage) {
        // The raw SQLite handle (named conversationDao here) owns the transaction, and both DAO
        // writes run inside it, so they commit or roll back together.
        SQLiteDatabase conversationDao = (SQLiteDatabase) this.database.getDatabase().getRawDatabase();
        ConversationDao conversationDao2 = this.database.conversationDao;
        MessageDao messageDao = this.database.messageDao;
        // If either insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls back, so this method does not leave a conversation stored without
        // the message it was given.
        conversationDao.beginTransaction();
        try {
            // insertOrReplace overwrites a stored row with the same key instead of failing on the
            // duplicate.
            conversationDao2.insertOrReplaceInTx(new ConversationEntity[]{conversationEntity});
            // With a null message, only the conversation is written.
            if (createdMessage != null) {
                // The message is linked to the conversation's id before saving, overwriting any
                // conversation id it already had.
                createdMessage.activityKey = conversationEntity.conversationId;
                messageDao.insertOrReplaceInTx(new Message[]{createdMessage});
            }
            conversationDao.setTransactionSuccessful();
        } finally {
            conversationDao.endTransaction();
        }
    }

    /**
     * Builds an entity from the element's model; when the attributes carry a last message, that
     * message is linked to the conversation id and appended to cachedMessages. Without a last
     * message the entity is returned as parsed, and attributes that are not ConversationAttributes
     * throw ClassCastException.
     */
    public static ConversationEntity toConversation(RestElement conversationElement) {
        final ConversationEntity conversation = (ConversationEntity) conversationElement.getModel(
                ConversationEntity.class);
        final ConversationAttributes attributes = (ConversationAttributes) conversationElement.getAttributes();
        final RestElement lastMessageElement = attributes.getLastMessage();
        if (lastMessageElement != null) {
            final Message lastMessage = (Message) lastMessageElement.getModel(Message.class);
            lastMessage.activityKey = conversation.conversationId;
            // Appending rather than replacing keeps any messages the parsed model already holds,
            // and a missing list is created first so add has a target.
            if (conversation.cachedMessages == null) {
                conversation.cachedMessages = new ArrayList();
            }
            conversation.cachedMessages.add(lastMessage);
        }
        return conversation;
    }
}
