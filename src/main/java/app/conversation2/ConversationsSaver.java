/*
 * Turns one network conversations response into four entity lists and writes them in a single
 * SQLite transaction, then returns the conversation list. ConversationCollector fills the lists
 * while iterating the response's conversations: conversations, messages, patients and
 * patient-conversation links, in the order passed to it. When clearExisting is set, the delete
 * runs inside the same transaction as the inserts. A failed write therefore keeps the old rows.
 */
package app.conversation2;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.conversation.ConversationDao;
import co.torravel.mivemex.conversation.network.ConversationsResponse;
import co.torravel.mivemex.conversationpatient.data.local.PatientConversationDao;
import co.torravel.mivemex.message.MessageDao;
import co.torravel.mivemex.patient.data.local.PatientDao;
import io.reactivex.rxjava3.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.database2.MivemexDatabase;


import java.util.ArrayList;

public final class ConversationsSaver implements Function {
    public final ConversationRepository repository;
    /**
     * With false, stored rows missing from the response are kept and only overwritten where keys
     * match.
     */
    public final boolean clearExisting;
    /**
     * Picks which stored conversations a clear removes: true deletes archived rows and false
     * deletes unarchived ones. It has no effect when clearExisting is false.
     */
    public final boolean archived;

    public ConversationsSaver(final ConversationRepository repository, final boolean clearExisting, final boolean archived) {
        this.repository = repository;
        this.clearExisting = clearExisting;
        this.archived = archived;
    }

    @Override
    public final Object apply(final Object o) {
        final ConversationsResponse conversationsResponse = (ConversationsResponse) o;
        final ConversationRepository repository = this.repository;
        final ArrayList list = new ArrayList<>();
        final ArrayList list2 = new ArrayList<>();
        final ArrayList list3 = new ArrayList<>();
        final ArrayList list4 = new ArrayList<>();
        conversationsResponse.getConversations().forEach(new ConversationCollector(list, list2, list3, list4));
        final MivemexDatabase database = repository.database;
        final SQLiteDatabase db = (SQLiteDatabase) database.getDatabase().getRawDatabase();
        final MessageDao messageDao = database.messageDao;
        final PatientDao patientDao = database.patientDao;
        final PatientConversationDao patientConversationDao = database.patientConversationDao;
        // The transaction opens before the delete, so deletion and all four inserts commit as one.
        // An exception skips setTransactionSuccessful, and endTransaction then rolls everything
        // back.
        db.beginTransaction();
        final ConversationDao conversationDao = database.conversationDao;
        try {
            // Deletes the stored conversations with the same archive state before saving the fetched ones.
            if (clearExisting) {
                if (archived) {
                    final QueryBuilder queryBuilder = QueryBuilder.internalCreate(conversationDao);
                    queryBuilder.where(ConversationDao.Properties.IsArchived.eq(Boolean.TRUE), new WhereCondition[0]);
                    // Deletes in SQL without detaching the matching entities, so any cached
                    // instances of the deleted rows stay in the DAO's identity scope.
                    queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                } else {
                    final QueryBuilder queryBuilder = QueryBuilder.internalCreate(conversationDao);
                    queryBuilder.where(ConversationDao.Properties.IsArchived.eq(Boolean.FALSE), new WhereCondition[0]);
                    queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
            // insertOrReplace overwrites rows that have the same key, so conversations that were
            // not deleted are replaced by matching response entries.
            conversationDao.insertOrReplaceInTx(list);
            messageDao.insertOrReplaceInTx(list2);
            patientDao.insertOrReplaceInTx(list3);
            patientConversationDao.insertOrReplaceInTx(list4);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Only the conversation list is returned. The message, patient and link lists serve
        // storage alone.
        return list;
    }
}
