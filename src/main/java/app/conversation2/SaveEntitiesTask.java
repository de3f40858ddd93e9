/*
 * A Runnable that writes three prepared lists, conversations, messages and patients, in one SQLite
 * transaction. Each list goes through insertOrReplace, so existing rows with the same keys are
 * overwritten. If any write throws, setTransactionSuccessful is skipped and endTransaction rolls
 * back all three, so the tables never hold a partial batch.
 */
package app.conversation2;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.conversation.ConversationDao;
import co.torravel.mivemex.message.MessageDao;
import co.torravel.mivemex.patient.data.local.PatientDao;
import app.database2.MivemexDatabase;

import java.util.ArrayList;
import java.util.List;

public final class SaveEntitiesTask implements Runnable {
    public final ConversationRepository repository;
    public final List conversations;
    public final List messages;
    public final List patients;

    /**
     * Stores references to the caller's lists, not copies, so changing them before run() changes
     * what is saved.
     */
    public SaveEntitiesTask(final ConversationRepository repository, final ArrayList conversations, final ArrayList messages, final ArrayList patients) {
        this.repository = repository;
        this.conversations = conversations;
        this.messages = messages;
        this.patients = patients;
    }

    @Override
    public final void run() {
        final List conversations = this.conversations;
        final List messages = this.messages;
        final List patients = this.patients;
        final MivemexDatabase database = this.repository.database;
        final SQLiteDatabase db = (SQLiteDatabase) database.getDatabase().getRawDatabase();
        final ConversationDao conversationDao = database.conversationDao;
        final MessageDao messageDao = database.messageDao;
        final PatientDao patientDao = database.patientDao;
        db.beginTransaction();
        try {
            conversationDao.insertOrReplaceInTx(conversations);
            messageDao.insertOrReplaceInTx(messages);
            patientDao.insertOrReplaceInTx(patients);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }
}
