/*
 * Downloads the user's conversations and their last messages and stores them locally. fetchData
 * empties three collections created in onCreate and refills them. For professionals, one blocking
 * call also supplies patient records and unread flags; other users get REST elements mapped into
 * Conversation and LastMessage models. updateDatabase reads what fetchData left in those
 * collections and writes it inside one SQLite transaction.
 */
package co.torravel.mivemex.conversation.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.conversation.ConversationDao;
import co.torravel.mivemex.conversation.network.ConversationAttributes;
import co.torravel.mivemex.conversation.network.ConversationRelationships;
import co.torravel.mivemex.conversation.network.ConversationResponse;
import co.torravel.mivemex.enums.UserType;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.main.core.common.database.AppComponent;
import app.main.core.common.sync.BaseSyncService;
import app.main.core.common.util.BroadcastHelper;
import app.main.core.conversation.Conversation;
import app.main.core.conversation.ConversationDetails;
import app.main.core.message.LastMessage;
import app.main.core.user.AppSettings;

public class ConversationUpdateService extends BaseSyncService {

    public ConversationService conversationService;

    /**
     * Both maps use the conversation id as key, so a last message is found by its conversation's
     * id; a repeated id keeps the later entry.
     */
    public Map<String, Conversation> conversations;
    public Map<String, LastMessage> lastMessages;
    /**
     * Filled only for professionals. Since it is a list, a patient appears once per conversation
     * they are in.
     */
    public List<AppSettings> patients;

    public static void start(Context c) {
        q.b.b.a.a_2.t(c, ConversationUpdateService.class, c, ConversationUpdateService.class, 22236);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        conversations = new HashMap<>();
        lastMessages = new HashMap<>();
        patients = new ArrayList<>();
    }

    @Override
    public int fetchData() {
        conversations.clear();
        lastMessages.clear();
        patients.clear();
        if (getUserType().equals(UserType.PROFESSIONAL)) {
            int resultCode = BroadcastHelper.RESULT_OK;

            try {
                // toBlocking().single() waits for the one emitted response and throws if none or
                // several arrive. That, or any parsing error, yields RESULT_ERROR, and entries put
                // before the failure stay in the collections.
                for (ConversationResponse c : conversationService.syncGetProfessionalConversations(null, 1, null, null, null)
                        .toBlocking().single().getConversations()) {
                    Conversation conversation = new Conversation(c);
                    LastMessage lastMessage = new LastMessage(c.getLastMessage());

                    AppSettings patient = new AppSettings(c.getPatient());

                    String key = conversation.id;
                    // The conversation takes its unread flag from its last message and is linked
                    // to the patient by id. The last message is linked back by the same key.
                    conversation.unread = lastMessage.unread;
                    conversation.patientId = patient.id;
                    lastMessage.conversationId = key;

                    conversations.put(key, conversation);
                    lastMessages.put(key, lastMessage);
                    patients.add(patient);
                }
            } catch (Exception e) {
                String aux = "Error parsing conversations from response: " + e;
                resultCode = BroadcastHelper.RESULT_ERROR;
            }
            return resultCode;
        }
        getPatientId();
        try {
            int resultCode = BroadcastHelper.RESULT_OK;
            List<RestElement<ConversationAttributes, ConversationRelationships>> elements =
                    (List<RestElement<ConversationAttributes, ConversationRelationships>>) (List) conversationService
                            .syncGetConversations().getData();
            for (RestElement<ConversationAttributes, ConversationRelationships> element : elements) {
                Conversation conversation = element.getModel(Conversation.class);
                String key = conversation.id;
                conversations.put(key, conversation);

                // The last message nested in each element's attributes becomes a LastMessage tied
                // to the conversation key. Any exception in this loop returns RESULT_ERROR.
                LastMessage lastMessage = element.getAttributes()
                        .getLastMessage()
                        .getModel(LastMessage.class);

                lastMessage.conversationId = key;
                lastMessages.put(key, lastMessage);
            }
            return resultCode;
        } catch (Exception e) {
            int resultCode = BroadcastHelper.RESULT_ERROR;
            return resultCode;
        }
    }

    @Override
    public void updateDatabase() {
        Application app = (Application) getApplication();
        AppComponent appComponent = app.getAppComponent();
        SQLiteDatabase database = appComponent.database;
        ConversationDao conversationDao = appComponent.conversationDao;
        org.greenrobot.greendao.AbstractDao lastMessageDao = appComponent.lastMessageDao;

        // An exception anywhere skips setTransactionSuccessful, so endTransaction rolls back every
        // write of this pass and the exception is swallowed.
        database.beginTransaction();
        try {
        ArrayList<Conversation> dbConversations = (ArrayList<Conversation>) conversationDao.G();
        // A stored conversation still marked unread and fetched again is checked further. If its
        // details' user id equals the fetched last message's sender id and the user is a patient,
        // the fetched copy is forced to unread, even if the server said read.
        for (Conversation c : dbConversations) {
            if (c.unread && conversations.containsKey(c.id)) {
                ConversationDetails details = new ConversationDetails(this, c);

                if (details.getDetails().user.id.equals(lastMessages.get(c.id).senderId)) {
                    if (getUserType().equals(UserType.PATIENT)) {
                        conversations.get(c.id).unread = true;
                    }
                }
            }
        }
            conversationDao.p(conversations.values());
            lastMessageDao.p(lastMessages.values());

            // Patient records are written only for professionals, the only branch that fills the
            // list.
            if (getUserType().equals(UserType.PROFESSIONAL)) {
                appComponent.patientDao.p(patients);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public String getServiceId() {
        return "service.conversation.update";
    }
}
