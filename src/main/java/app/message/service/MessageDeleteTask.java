/*
 * Deletes one message row in a single SQLite transaction, together with its conversation row when
 * it is the conversation's last message, then broadcasts and removes the attachment file. Returns
 * 1 on success. If either deletion throws, both are rolled back, it returns 0, no broadcast is
 * sent and the file stays.
 */
package app.message.service;

import app.systemevents.BroadcastHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.database2.MivemexDatabase;
import app.message.model.Message;
import app.message.model.MessageFileView;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.message.MessageDao;

import java.util.ArrayList;

public final class MessageDeleteTask extends AsyncTask<Void, Void, Integer> {

    public final Context context;
    public final Message message;

    public MessageDeleteTask(final Context context, final Message message){
        this.context = context;
        this.message = message;
    }

    @Override
    public final Integer doInBackground(final Void... params) {
        final Message message = this.message;
        final Context context = this.context;
        final MessageFileView fileView = message.createFileView(context);
        final MivemexDatabase session = ((Application)context.getApplicationContext()).getSession();
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)session.getDatabase().getRawDatabase();
        final org.greenrobot.greendao.AbstractDao conversationDao = session.conversationDao;
        final String activityKey = message.activityKey;
        final MessageDao messageDao = session.messageDao;
        // Read before the transaction opens; the list includes the message being deleted, so a
        // size of 1 means it is the last one, and a size of 0 also removes the conversation.
        final ArrayList<?> findByConversation = messageDao.findByConversationId(activityKey);

        // Delete just in a transaction
        sqLiteDatabase.beginTransaction();

        try {
            // if this is the last message, delete conversation with it
            if (findByConversation.size() <= 1) {
                // The conversation is keyed by the message's activityKey.
                conversationDao.deleteByKey(message.activityKey);
            }

            messageDao.deleteByKey(message.uid);
            // Reached only if both deletions succeed. On an exception, endTransaction rolls both
            // back and the method returns 0.
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception ignore) {
            return 0;
        } finally {
            sqLiteDatabase.endTransaction();
        }

        // Sent only after the transaction has committed.
        BroadcastHelper.sendLocalBroadcast(context, 1, "task.message.delete");

        if (message.hasAttachment()) {
            // The file goes only after the rows are gone, so a rollback never leaves a message row
            // without its file.
            fileView.deleteFile();
        }
        // Returns 1 once the database rows are deleted.
        return 1;
    }

}
