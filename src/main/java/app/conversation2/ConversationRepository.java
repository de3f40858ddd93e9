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

import dao.EntityDao;

import transition.ViewUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;
import rxsingle.Observable;
import rxsingle.FilterOperator;
import rxsingle.DeferredSingle;
import rxsingle.RxSingleZip;
import rxsingle.Flowable;
import rxmaybe.ObservableWrapper;
import rxmaybe.PatientRecordDeferred;
import rxobservable.RxObservableMap;
import rxobservable.RxCompletable;
import rxcompletable.Single;
import rxcompletable.Deferred;
import rxcompletable.SingleOperator;
import rxfunctions.RetryPolicies;
import rxcore.CompaniesCall;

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
    public final FilterOperator patientConversations() {
        CompaniesCall observable = service.getPatientConversations();
        FilterOperator mapped = new FilterOperator(observable, new ResultMapper(this, 0));

        FilterOperator synced = new FilterOperator(mapped.subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()), new ConversationSyncTask(this, 1));
        return synced;
    }

    /**
     * A null beforeDate sends no date to the server. Otherwise the local date-time is converted to
     * an offset date-time string first.
     */
    public final FilterOperator getProfessionalConversations(boolean isArchived, int limit, boolean keepExisting, LocalDateTime beforeDate) {
        String formattedDate = beforeDate != null
                ? ViewUtils.formatOffsetDateTime(DateTimeUtils.toOffsetDateTime(beforeDate))
                : null;

        Observable observable = service
                .professionalConversations(isArchived, limit, formattedDate)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

        // The saver receives keepExisting and isArchived, which control how fetched conversations
        // are stored.
        FilterOperator itemUpdateFlowable = new FilterOperator(
                observable,
                new ConversationsSaver(this, keepExisting, isArchived)
        );

        return itemUpdateFlowable;
    }

    /**
     * Nothing is read until subscription, and then the read runs on IO.
     */
    public final PatientRecordDeferred getConversation(String str) {
        return new ObservableWrapper(new DeferredCall(0, this, str)).subscribeOn(Schedulers.io());
    }

    public final Flowable queryConversations(boolean z, Integer num, LocalDateTime localDateTime, LocalDateTime localDateTime2) {

        // The boolean, limit and both dates are passed unchanged to the local query.
        ConversationQuery conversationQuery = new ConversationQuery(this, z, num, localDateTime, localDateTime2);
        DeferredSingle deferredSingle = new DeferredSingle(conversationQuery);

        ValueMapper valueMapper = new ValueMapper(0);
        RxSingleZip observe = new RxSingleZip(deferredSingle, valueMapper);

        ConversationMapper conversationMapper = new ConversationMapper(this, 0);
        RxObservableMap rxObservableMap = new RxObservableMap(observe, conversationMapper);

        return rxObservableMap.flatten()
                .subscribeOn(Schedulers.io());
    }

    public final Flowable getPendingConversations() {
        DeferredSingle deferredSingle = new DeferredSingle(new BackgroundTask(this, 1));
        return deferredSingle.subscribeOn(Schedulers.io());
    }


    /**
     * The query runs on IO only when subscribed. ResultMapper2 case 0 passes the list through
     * before each conversation is mapped and flattened.
     */
    public final RxCompletable loadConversationsPage(Integer limit, LocalDateTime beforeDate, LocalDateTime afterDate) {
        ConversationsQuery query = new ConversationsQuery(this, limit, beforeDate, afterDate);
        DeferredSingle deferredSingle = new DeferredSingle(query);

        Flowable observe = deferredSingle.subscribeOn(Schedulers.io());

        ResultMapper2 resultMapper2 = new ResultMapper2(0);
        RxSingleZip singleZip = new RxSingleZip(observe, resultMapper2);

        MappingFunction mappingFunction = new MappingFunction(this, 0);
        RxObservableMap observableMap = new RxObservableMap(singleZip, mappingFunction);

        return observableMap.flatten();
    }

    /**
     * The save is deferred, retried under the default policy, reported on error, and its result is
     * delivered on the main thread.
     */
    public final Single saveConversation(ConversationEntity conversationEntity, Message message) {
        Deferred deferred = new Deferred(new DeferredAction(0, this, conversationEntity, message));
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
        SQLiteDatabase conversationDao = (SQLiteDatabase) this.database.sqliteDatabase;
        EntityDao conversationDao2 = this.database.conversationDao;
        EntityDao messageDao = this.database.messageDao;
        conversationDao.beginTransaction();
        try {
            conversationDao2.saveAll(new ConversationEntity[]{conversationEntity});
            if (createdMessage != null) {
                // The message is linked to the conversation's remoteId before saving, overwriting
                // any conversationId it already had.
                createdMessage.conversationId = conversationEntity.remoteId;
                messageDao.saveAll(new Message[]{createdMessage});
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
    public static ConversationEntity toConversationModel(RestElement conversationElement) {
        final ConversationEntity conversation = (ConversationEntity) conversationElement.getModel(
                ConversationEntity.class);
        final ConversationAttributes attributes = (ConversationAttributes) conversationElement.getAttributes();
        final RestElement lastMessageElement = attributes.getLastMessage();
        if (lastMessageElement != null) {
            final Message lastMessage = (Message) lastMessageElement.getModel(Message.class);
            // The embedded last message takes the conversation's id so it can be stored and joined
            // with it.
            lastMessage.conversationId = conversation.remoteId;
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
