package co.torravel.mivemex.message.service;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.conversation.service.ConversationService;
import co.torravel.mivemex.enums.UserType;
import co.torravel.mivemex.message.network.MessageAttributes;
import co.torravel.mivemex.message.network.MessageRelationships;
import co.torravel.mivemex.message.network.MessageResponse;
import co.torravel.mivemex.util.restclient.response.RestElement;
import app.database2.MivemexDatabase;
import app.message.model.Message;
import org.greenrobot.greendao.AbstractDao;
import app.message.service.InjectingMessageService;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one conversation's messages for the current user type, then writes them and their
 * attachments to the local database in a single transaction.
 */
public class MessageUpdateService extends InjectingMessageService {

    public static final int DEFAULT_RESULT = 0;

    /** A. Dependencies. */

    public ConversationService conversationService;

    /** B. Data. */

    public ArrayList<Message> messages;
    public ArrayList attachments;
    /**
     * Set from the intent in onHandleWork. While it is null, getTaskType returns
     * DEFAULT_RESULT without making any request.
     */
    public String conversationId;

    /** C. Properties. */

    @Override
    public final int getTaskType() {

        // Validate.
        if (conversationId == null) return DEFAULT_RESULT;

        // Fetch messages.
        final UserType userType = tracker.getUserType();
        // Patients and professionals read from different endpoints with different response shapes,
        // but both loops bind the same foreign key and fill the same lists.
        if (userType == UserType.PATIENT) {
            try {
                List<RestElement<MessageAttributes, MessageRelationships>> restElements = conversationService.syncGetMessages(conversationId).getData();
                for (RestElement<MessageAttributes, MessageRelationships> restElement : restElements) {
                    Message message = restElement.getModel(Message.class);
                    // Bind the foreign key for the message.
                    message.activityKey = conversationId;
                    // Add attachment if there is one, then Add message.
                    if (message.activityId != null) attachments.add(message.activityModel);
                    messages.add(message);
                }
                // 1 means the messages were collected. An exception anywhere in the loop returns
                // DEFAULT_RESULT, and rows added before it stay in the lists.
                return 1;
            } catch (Exception e) {
                return DEFAULT_RESULT;
            }
        } else if (userType == UserType.PROFESSIONAL) {
            try {
                List<MessageResponse> responses = conversationService.syncGetProfessionalMessages(conversationId).getMessages();
                for (MessageResponse response : responses) {
                    Message message = new Message(response);
                    // Bind the foreign key for the message.
                    message.activityKey = conversationId;
                    // Add attachment if there is one, then Add message.
                    if (message.activityId != null) attachments.add(message.activityModel);
                    messages.add(message);
                }
                return 1;
            } catch (Exception e) {
                return DEFAULT_RESULT;
            }
        } else {
            // Any user type other than PATIENT or PROFESSIONAL gets 2, and no request is made.
            return 2;
        }
    }

    @Override
    public final String getTaskTag() {
        return "service.message.update";
    }

    /** D. Methods. */

    /**
     * Queues the intent for this service, under the one job id that every enqueue of it uses.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, MessageUpdateService.class, 22241, intent);
    }

    @Override
    public final void onCreate() {
        // Both lists are created here, so getTaskType must run after onCreate or the add calls
        // reach null lists.
        super.onCreate();
        // Initialize properties.
        messages = new ArrayList<>();
        attachments = new ArrayList<>();
    }

    @Override
    public final void onHandleWork(Intent intent) {
        // The id is stored before the base class handles the same intent.
        conversationId = intent.getStringExtra("parcelable.conversation.id");
        super.onHandleWork(intent);
    }

    /** E. Events. */

    @Override public final void onTaskStart() {
        // Write data to the database.
        final Application appContext = (Application)getApplication();
        final MivemexDatabase db = appContext.getSession();
        final SQLiteDatabase sqlDb = (SQLiteDatabase) db.getDatabase().getRawDatabase();
        final AbstractDao messageDao = db.messageDao;
        final AbstractDao attachmentDao = db.publicActivityDao;
        // Messages and attachments commit together or not at all. Without
        // setTransactionSuccessful, endTransaction rolls back every write.
        sqlDb.beginTransaction();
        try {
            // Save the messages.
            messageDao.insertOrReplaceInTx(messages);
            // Save the attachments.
            if (attachments.size() > 0) attachmentDao.insertOrReplaceInTx(attachments);
            // Reached only when both writes succeed. An exception skips it, so the whole batch is
            // rolled back and the exception is swallowed.
            sqlDb.setTransactionSuccessful();
        } catch (Exception e) {
            // A failed write is rolled back with the transaction.
        } finally {
            // In finally so the transaction is always closed, even after a failed write.
            sqlDb.endTransaction();
        }
    }
}
