package app.conversation2;

import app.android.ErrorReporter;
import app.attachment.download.BackgroundTask;
import app.database.DateTimeUtils;
import app.database2.MivemexDatabase;
import app.mealplan.MappingFunction;
import app.message.model.Message;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.conversation.network.ConversationAttributes;
import co.torravel.mivemex.conversation.network.ConversationService;
import co.torravel.mivemex.util.restclient.response.RestElement;

import conversation.ConversationEntity;

import java.time.LocalDateTime;

import java.util.ArrayList;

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

/**
 * Combines the remote conversation service with the local database to fetch, cache and store
 * conversations.
 */
public final class ConversationRepository implements WidgetLinkProvider {
    public final ConversationService service;
    public final MivemexDatabase database;

    public ConversationRepository(MivemexDatabase mivemexDatabase, ConversationService conversationService) {
        this.database = mivemexDatabase;
        this.service = conversationService;
    }

    /**
     * Patient conversations are fetched on the IO scheduler and mapped, then synced with results
     * observed on the main thread.
     */
    public final SingleMap patientConversations() {
        Single observable = service.getPatientConversations();
        SingleMap mapped = new SingleMap(observable, new ResultMapper(this, 0));

        SingleMap synced = new SingleMap(mapped.subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()), new ConversationSyncTask(this, 1));
        return synced;
    }

    /**
     * A null beforeDate sends no date to the server. Otherwise the local date-time is converted to
     * an offset date-time string first.
     */
    public final SingleMap getProfessionalConversations(boolean isArchived, int limit, boolean keepExisting, LocalDateTime beforeDate) {
        String formattedDate = beforeDate != null
                ? ViewUtils.formatOffsetDateTime(DateTimeUtils.toOffsetDateTime(beforeDate))
                : null;

        Single observable = service
                .professionalConversations(isArchived, limit, formattedDate)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

        // The saver receives keepExisting and isArchived, which control how fetched conversations
        // are stored.
        SingleMap itemUpdateFlowable = new SingleMap(
                observable,
                new ConversationsSaver(this, keepExisting, isArchived)
        );

        return itemUpdateFlowable;
    }

    /**
     * Nothing is read until subscription, and then the read runs on IO.
     */
    public final Maybe getConversation(String str) {
        return new MaybeFromCallable(new DeferredCall(0, this, str)).subscribeOn(Schedulers.io());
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
        return new SingleMap(service.markAsRead(conversationId), new ResponseHandler(this, 0))
                .subscribeOn(Schedulers.io());
    }

    public final Single queryConversations(boolean z, Integer num, LocalDateTime localDateTime, LocalDateTime localDateTime2) {

        // The boolean, limit and both dates are passed unchanged to the local query.
        ConversationQuery conversationQuery = new ConversationQuery(this, z, num, localDateTime, localDateTime2);
        SingleFromCallable deferredSingle = new SingleFromCallable(conversationQuery);

        ValueMapper valueMapper = new ValueMapper(0);
        SingleFlatMapIterableObservable observe = new SingleFlatMapIterableObservable(deferredSingle, valueMapper);

        ConversationMapper conversationMapper = new ConversationMapper(this, 0);
        ObservableMap rxObservableMap = new ObservableMap(observe, conversationMapper);

        return rxObservableMap.toList()
                .subscribeOn(Schedulers.io());
    }

    public final Single getPendingConversations() {
        SingleFromCallable deferredSingle = new SingleFromCallable(new BackgroundTask(this, 1));
        return deferredSingle.subscribeOn(Schedulers.io());
    }


    /**
     * The query runs on IO only when subscribed. ResultMapper2 case 0 passes the list through
     * before each conversation is mapped and flattened.
     */
    public final Single loadConversationsPage(Integer limit, LocalDateTime beforeDate, LocalDateTime afterDate) {
        ConversationsQuery query = new ConversationsQuery(this, limit, beforeDate, afterDate);
        SingleFromCallable deferredSingle = new SingleFromCallable(query);

        Single observe = deferredSingle.subscribeOn(Schedulers.io());

        ResultMapper2 resultMapper2 = new ResultMapper2(0);
        SingleFlatMapIterableObservable singleZip = new SingleFlatMapIterableObservable(observe, resultMapper2);

        MappingFunction mappingFunction = new MappingFunction(this, 0);
        ObservableMap observableMap = new ObservableMap(singleZip, mappingFunction);

        return observableMap.toList();
    }

    /**
     * The save is deferred, retried under the default policy, reported on error, and its result is
     * delivered on the main thread.
     */
    public final Completable saveConversation(ConversationEntity conversationEntity, Message message) {
        CompletableFromRunnable deferred = new CompletableFromRunnable(new DeferredAction(0, this, conversationEntity, message));
        final RetryPolicies.RetryPolicy policy = RetryPolicies.DEFAULT;
        ErrorReporter errorReporter = new ErrorReporter();
        SingleOperator singleOperator = new SingleOperator(deferred, errorReporter, policy);
        return singleOperator.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The conversation and its message are committed together or not at all. If either save
     * throws, setTransactionSuccessful is skipped and endTransaction rolls back.
     */
    public final void saveConversationInTransaction(ConversationEntity conversationEntity, Message createdMessage) {
        SQLiteDatabase conversationDao = (SQLiteDatabase) this.database.getDatabase().getRawDatabase();
        ConversationDao conversationDao2 = this.database.conversationDao;
        MessageDao messageDao = this.database.messageDao;
        conversationDao.beginTransaction();
        try {
            conversationDao2.insertOrReplaceInTx(new ConversationEntity[]{conversationEntity});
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
     * Builds a conversation entity from the REST element. If the element carries a last message,
     * it is attached to cachedMessages.
     */
    public static ConversationEntity toConversation(RestElement conversationElement) {
        final ConversationEntity conversation = (ConversationEntity) conversationElement.getModel(
                ConversationEntity.class);
        final ConversationAttributes attributes = (ConversationAttributes) conversationElement.getAttributes();
        final RestElement lastMessageElement = attributes.getLastMessage();
        if (lastMessageElement != null) {
            final Message lastMessage = (Message) lastMessageElement.getModel(Message.class);
            // The embedded last message takes the conversation's id so it can be stored and joined
            // with it.
            lastMessage.activityKey = conversation.conversationId;
            // The list is created lazily, so a conversation without a last message keeps
            // cachedMessages as it came.
            if (conversation.cachedMessages == null) {
                conversation.cachedMessages = new ArrayList();
            }
            conversation.cachedMessages.add(lastMessage);
        }
        return conversation;
    }
}
