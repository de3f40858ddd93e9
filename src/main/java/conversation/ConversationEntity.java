/*
 * Maps REST responses onto a conversation record and stores it with its messages through the
 * greenDAO session held by the Application. saveConversation writes a conversation and a message
 * in one SQLite transaction. It either inserts them plainly or, given old ids, replaces the old
 * rows and repoints the old conversation's messages. The links field holds the session, which
 * getMessages and queryMessages need. getMessages caches its first result in cachedMessages, and
 * createBuilder sets links on the conversation the builder wraps.
 */
package conversation;


import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.conversation.network.ConversationAttributes;
import co.torravel.mivemex.conversation.network.ConversationRelationships;
import co.torravel.mivemex.conversation.network.ConversationResponse;
import co.torravel.mivemex.enums.ConversationCategory;
import co.torravel.mivemex.message.MessageDao;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;

import app.database2.MivemexDatabase;

import org.greenrobot.greendao.DaoException;

import app.message.model.Message;

import app.shared.BaseRecord;

import app.android.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class ConversationEntity extends BaseRecord {
    public ConversationEntity() {
    }

    // With both old ids given, the old rows are replaced and their messages moved to this conversation
    public static void saveConversation(final Context context, final ConversationEntity conversation, final Message message, final String oldConversationId, final String oldMessageId) {
        // The application context must be the Application class, or this cast throws.
        final MivemexDatabase session = ((Application)context.getApplicationContext()).getSession();
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) session.getDatabase().getRawDatabase();
        // These flags are set in memory and restored if the transaction rolls back.
        final boolean wasPending = message.pending;
        final boolean wasDirty = conversation.dirty;
        // Both flags are raised before any write. If the transaction fails, the catch puts back
        // the saved values.
        message.pending = true;
        conversation.dirty = true;
        sqLiteDatabase.beginTransaction();
        final MessageDao messageDao = session.messageDao;
        final org.greenrobot.greendao.AbstractDao conversationDao = session.conversationDao;
        try {
            // The replace path runs only when both old ids are non-null. With just one of them
            // given, the plain insert path runs.
            if (oldConversationId != null && oldMessageId != null) {
                messageDao.deleteByKey(oldMessageId);
                conversationDao.deleteByKey(oldConversationId);
                // Read inside the same transaction, after the two deletes.
                final ArrayList<Message> byConversationId = messageDao.findByConversationId(oldConversationId);
                final Iterator<Message> iterator = byConversationId.iterator();
                while (iterator.hasNext()) {
                    // Each moved message is repointed in memory and then written back below.
                    iterator.next().activityKey = conversation.conversationId;
                }
                // insertOrReplace overwrites any existing row with the same key. The conversation
                // is written first, then the new message, then the moved messages as one batch.
                conversationDao.insertOrReplace(conversation);
                message.activityKey = conversation.conversationId;
                messageDao.insertOrReplace(message);
                messageDao.insertOrReplaceInTx(byConversationId);
            }
            else {
                // A plain insert fails on a duplicate key, and the exception lands in the catch
                // below.
                messageDao.insert(message);
                conversationDao.insert(conversation);
            }
            sqLiteDatabase.setTransactionSuccessful();
        }
        catch (Exception ex) {
            message.pending = wasPending;
            conversation.dirty = wasDirty;
        }
        finally {
            // Runs on every path and commits only when the transaction was marked successful.
            sqLiteDatabase.endTransaction();
        }
    }

    @Override
    public final void applyAttributes(final RestAttributes restAttributes) {
        // recordId is read after the superclass call and must be non-null there. The attributes
        // must be ConversationAttributes, or the cast throws.
        super.applyAttributes(restAttributes);
        final ConversationAttributes conversationAttributes = (ConversationAttributes)restAttributes;
        this.subject = conversationAttributes.getSubject();
        this.category = conversationAttributes.getConversationCategory();
        this.read = conversationAttributes.isRead();
        this.conversationId = this.recordId.toString();
        this.typeId = conversationAttributes.getConversationTypeId();
        this.groupableName = conversationAttributes.getGroupableName();
        this.groupableId = conversationAttributes.getGroupableId();
        this.groupableType = conversationAttributes.getGroupableType();
        this.pendingSync = false;
        this.dirty = true;
    }

    @Override
    public final void applyRelationships(final RestRelationships restRelationships) {
        // patientId changes only when a patient relationship is present; otherwise the old value
        // stays.
        if (((ConversationRelationships)restRelationships).getPatient() != null) {
            this.patientId = ((RestRelationship)((ConversationRelationships)restRelationships).getPatient().getData()).getId();
        }
    }

    public final ConversationItemBuilder createBuilder(final Context context) {
        final ConversationItemBuilder conversationItemBuilder = new ConversationItemBuilder(context, this);
        // Gives the builder's conversation the session it needs for its message queries.
        conversationItemBuilder.conversation.links = ((Application)context.getApplicationContext()).getSession();
        return conversationItemBuilder;
    }

    /**
     * Returns the first element of the list from getMessages, or null when it is empty. It throws
     * DaoException through getMessages when the list is not cached and links is null.
     */
    public final Message getFirstMessage() {
        final List<Message> messages = this.getMessages();
        Message message;
        if (!messages.isEmpty()) {
            message = messages.get(0);
        }
        else {
            message = null;
        }
        return message;
    }

    /** The newest stored message of this conversation (getMessages is oldest first); null when it has none. */
    public final Message getLastMessage() {
        final List<Message> messages = this.getMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * The query runs outside the lock, so two threads may both query. Only the first result is
     * kept, and both threads return that stored list. The cache is never refreshed here, so
     * messages saved later do not appear through this entity.
     */
    public final List<Message> getMessages() {
        if (this.cachedMessages == null) {
            final MivemexDatabase database = this.links;
            // A list that is already cached is returned even when links is null.
            if (database == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final ArrayList<Message> byConversationId = database.messageDao.findByConversationId(this.conversationId);
            synchronized (this) {
                if (this.cachedMessages == null) {
                    this.cachedMessages = byConversationId;
                }
            }
        }
        return (List<Message>)this.cachedMessages;
    }

    /**
     * Queries this conversation's messages whose remoteId starts with T, oldest createdAt first,
     * on every call without caching. SQLite's LIKE ignores ASCII case, so a lowercase t also
     * matches.
     */
    public final ArrayList queryMessages() {
        final MivemexDatabase database = this.links;
        if (database != null) {
            final String conversationId = this.conversationId;
            final MessageDao messageDao = database.messageDao;
            final org.greenrobot.greendao.query.QueryBuilder queryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(messageDao);
            queryBuilder.where(MessageDao.Properties.ConversationId.eq(conversationId));
            final org.greenrobot.greendao.Property remoteId = MessageDao.Properties.RemoteId;
            queryBuilder.where(new org.greenrobot.greendao.query.WhereCondition.PropertyCondition(remoteId, " LIKE ?", "T%"));
            queryBuilder.orderAsc(MessageDao.Properties.CreatedAt);
            return (ArrayList) queryBuilder.list();
        }
        throw new DaoException("Entity is detached from DAO context");
    }

    public final boolean isTemporary() {
        // Matches an uppercase T anywhere in the id, case-sensitively. It throws
        // NullPointerException when conversationId is null.
        return this.conversationId.contains("T");
    }

    /**
     * The two Calendar calls are separate, so createdAt and updatedAt can differ by a few
     * milliseconds.
     */
    public ConversationEntity(final String subject, final int categoryCode) {
        this.conversationId = DateFormatter.newRandomId();
        this.subject = subject;
        this.read = true;
        this.createdAt = Calendar.getInstance().getTime();
        this.updatedAt = Calendar.getInstance().getTime();
        this.category = ConversationCategory.fromCode(categoryCode);
    }

    public ConversationEntity(final ConversationResponse conversationResponse) {
        super(null, conversationResponse.getCreatedAt(), conversationResponse.getUpdatedAt());
        // recordId and conversationId both come from the response id.
        this.conversationId = (this.recordId = conversationResponse.getId()).toString();
        this.subject = conversationResponse.getSubject();
        this.archived = conversationResponse.isArchived();
        // The read flag comes from the response's last message. The response must have both a last
        // message and a patient, or a NullPointerException is thrown.
        this.read = conversationResponse.getLastMessage().isRead();
        this.category = ConversationCategory.fromCode(conversationResponse.getConversationCategoryId());
        this.typeId = conversationResponse.getConversationTypeId();
        this.groupableName = conversationResponse.getGroupableName();
        this.groupableId = conversationResponse.getGroupableId();
        this.groupableType = conversationResponse.getGroupableType();
        this.patientId = conversationResponse.getPatient().getId();
    }

    public ConversationEntity(final Long id, final Date createdAt, final Date updatedAt) {
        super(id, createdAt, updatedAt);
    }

    /**
     * Filled once by getMessages. saveConversation does not update it.
     */
    public ArrayList cachedMessages;
    public boolean pendingSync;
    public Long patientId;
    public String conversationId;
    public String subject;
    public ConversationCategory category;
    public boolean read;
    public boolean dirty;
    public boolean archived;
    public Integer typeId;
    public String groupableName;
    public Integer groupableId;
    public String groupableType;
}
