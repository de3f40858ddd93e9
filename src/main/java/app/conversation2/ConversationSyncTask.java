/*
 * An RxJava function whose kind picks one of two ways to store conversations. Kind 0 takes a
 * single conversation, saves it through the repository and passes the same object on. Any other
 * kind takes a fetched list and marks a fetched conversation read when its stored counterpart is
 * read and has the same first message. It then writes the conversations and their messages in one
 * SQLite transaction and returns the list it was given.
 */
package app.conversation2;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.conversation.ConversationDao;
import conversation.ConversationEntity;
import co.torravel.mivemex.message.MessageDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.database2.MivemexDatabase;

import java.util.function.Function;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConversationSyncTask implements io.reactivex.rxjava3.functions.Function {
    /**
     * Chooses the branch in apply: 0 expects one ConversationEntity, and any other value expects a
     * List of them.
     */
    public final int kind;
    public final ConversationRepository repository;

    public ConversationSyncTask(final ConversationRepository repository, final int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(final Object o) {
        final ConversationRepository repository = this.repository;
        switch (kind) {
            case 0:
                {
                    final ConversationEntity conversation = (ConversationEntity) o;
                    // Passes null as the second argument, whereas DeferredAction passes a Message
                    // to the same method.
                    repository.saveConversationInTransaction(conversation, null);
                    return conversation;
                }
            default:
                {
                    final List list = (List) o;
                    final MivemexDatabase database = repository.database;
                    final SQLiteDatabase db = (SQLiteDatabase) database.getDatabase().getRawDatabase();
                    final MessageDao messageDao = database.messageDao;
                    final ConversationDao conversationDao = database.conversationDao;
                    final QueryBuilder queryBuilder = QueryBuilder.internalCreate(conversationDao);
                    // Only stored conversations already marked read are loaded, because only they
                    // can hand their read flag to a fetched copy.
                    final WhereCondition readCondition = ConversationDao.Properties.IsRead.eq(Boolean.TRUE);
                    queryBuilder.where(readCondition, new WhereCondition[0]);
                    final List readConversations = queryBuilder.list();
                    // Keys the fetched list by whatever FieldExtractor(0) returns, and the lambda
                    // below looks entries up by conversationId. Collectors.toMap throws
                    // IllegalStateException if two fetched entries share a key.
                    final Map map = (Map) list.stream()
                            .collect(Collectors.toMap(new FieldExtractor(0), Function.identity()));
                    readConversations.stream().filter(new FilterPredicate(map, 0)).forEach(object -> {
                        ConversationEntity conversationEntity = (ConversationEntity) object;
                        ConversationEntity fetched = (ConversationEntity) map.get(conversationEntity.conversationId);
                        // Same message as the stored conversation means nothing new to read
                        if (conversationEntity.getFirstMessage().recordId.equals(fetched.getFirstMessage().recordId)) {
                            // The fetched copy, which replaces the stored one, keeps it read. read is only
                            // ever set to true here. A different first message leaves read as it came.
                            fetched.read = true;
                        }
                    });
                    // Conversations are written first, then their messages. Both commit together
                    // or not at all, because endTransaction without setTransactionSuccessful rolls
                    // back.
                    db.beginTransaction();
                    try {
                        conversationDao.insertOrReplaceInTx(list);
                        // The message list is built from the same conversations by
                        // PropertyGetter(0), so it follows the order of the list.
                        messageDao.insertOrReplaceInTx((Iterable) list.stream().map(new PropertyGetter(0)).collect(Collectors.toList()));
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    // Returns the input list itself, whose entries may now carry read = true.
                    return list;
                }
        }
    }
}
