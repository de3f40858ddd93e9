/*
 * Persists Message objects in a greenDAO table keyed by the message uid, which is stored in
 * REMOTE_ID. Writes go through bindValues, which fills a statement from the entity's public
 * fields. Reads go through readEntity, which rebuilds a Message from a cursor row. getKey, hasKey
 * and readKey all work on that uid column. findByConversationId builds one shared query on first
 * use and then gives each lookup a per-thread copy of it.
 */
package co.torravel.mivemex.message;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import app.message.model.Message;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.database2.MivemexDatabase;
/**
 * Maps Message objects to the MESSAGE table. The Properties ordinals, the 1-based bind positions
 * in bindValues and the 0-based cursor indices in readEntity must stay in the same order.
 */
public final class MessageDao extends AbstractDao<Message, String> {

  /**
   * Table name, also used in the text of the refresh exception below.
   */
  public static final String TABLENAME = "MESSAGE";
  /**
   * Stays null until the first findByConversationId call builds it, and is reused after that.
   */
  public Query<Message> conversationQuery;

  public MessageDao(final org.greenrobot.greendao.internal.DaoConfig config, final MivemexDatabase daoSession) {
    super(config, daoSession);
  }

  @SuppressWarnings("unused")
  public static class Properties {
    /**
     * RemoteId at index 0 is also the key returned by getKey and read back by readKey.
     */
    public static final Property RemoteId = new Property(0, String.class, "remoteId",
        true,
        "REMOTE_ID");
    public static final Property SenderType = new Property(1, int.class, "senderType",
        false,
        "SENDER_TYPE");
    public static final Property MessageType = new Property(2, int.class,
        "messageType",
        false, "MESSAGE_TYPE");
    public static final Property Body = new Property(3, String.class, "body", false,
        "BODY");
    public static final Property AttachmentUrl = new Property(4, String.class,
        "attachmentUrl",
        false, "ATTACHMENT_URL");
    public static final Property AttachmentThumb = new Property(5, String.class,
        "attachmentThumb",
        false, "ATTACHMENT_THUMB");
    public static final Property AttachmentContentType =
        new Property(6, String.class, "attachmentContentType",
            false, "ATTACHMENT_CONTENT_TYPE");
    public static final Property AttachmentName =
        new Property(7, String.class, "attachmentName", false, "ATTACHMENT_NAME");
    public static final Property IsSync =
        new Property(8, boolean.class, "isSync", false, "IS_SYNC");
    public static final Property IsTruncated =
        new Property(9, boolean.class, "isTruncated", false, "IS_TRUNCATED");
    public static final Property PublicActivityId =
        new Property(10, Long.class, "publicActivityId", false, "PUBLIC_ACTIVITY_ID");
    public static final Property CreatedAt =
        new Property(11, Date.class, "createdAt", false, "CREATED_AT");
    public static final Property UpdatedAt =
        new Property(12, Date.class, "updatedAt", false, "UPDATED_AT");
    public static final Property ConversationId =
        new Property(13, String.class, "conversationId", false, "CONVERSATION_ID");
  }

  /**
   * Returns null for a null message as well as for a null uid, so hasKey reports false in both
   * cases.
   */
  @Override public final String getKey(final Message object) {
    final Message message = (Message) object;
    return message != null ? message.uid : null;
  }

  /**
   * Ignores the SQLite row id because the key is the string uid the message already carries;
   * insertion never assigns it.
   */
  @Override public final String updateKeyAfterInsert(final Message object, final long rowId) {
    return ((Message) object).uid;
  }

  /**
   * Returns the messages whose CONVERSATION_ID matches, sorted by CREATED_AT ascending, as the
   * query's list cast to ArrayList.
   */
  public final ArrayList findByConversationId(final String conversationId) {
    synchronized (this) {
      // The build happens inside the lock, so two threads cannot both build the query; later calls
      // go straight to forCurrentThread.
      if (conversationQuery == null) {
        final QueryBuilder<Message> queryBuilder = QueryBuilder.internalCreate(this);
        // The null is only a placeholder for parameter 0, and setParameter below replaces it with
        // the conversation id on every call.
        queryBuilder.where(Properties.ConversationId.eq(null));
        queryBuilder.orderAsc(Properties.CreatedAt);
        conversationQuery = queryBuilder.build();
      }
    }
    // forCurrentThread returns a Query owned by this thread, so setting the parameter does not
    // disturb another thread using the shared query.
    final Query<Message> query = conversationQuery.forCurrentThread();
    query.setParameter(0, conversationId);
    return (ArrayList) query.list();
  }

  @Override
  public final void bindValues(final SQLiteStatement stmt, final Message object) {
    final Message entity = (Message) object;
    // The statement is reused, so its bindings are cleared first. A null field skips its bind, and
    // its slot must then be SQL NULL rather than the previous row's value.
    stmt.clearBindings();

    final String remoteId = entity.uid;
    if (remoteId != null) {
      stmt.bindString(1, remoteId);
    }
    // senderType and messageType are primitive ints and are always bound.
    stmt.bindLong(2, entity.senderType);
    stmt.bindLong(3, entity.messageType);

    final String body = entity.body;
    if (body != null) {
      stmt.bindString(4, body);
    }

    final String attachmentUrl = entity.attachmentUrl;
    if (attachmentUrl != null) {
      stmt.bindString(5, attachmentUrl);
    }

    final String attachmentThumb = entity.attachmentThumb;
    if (attachmentThumb != null) {
      stmt.bindString(6, attachmentThumb);
    }

    final String attachmentContentType = entity.attachmentContentType;
    if (attachmentContentType != null) {
      stmt.bindString(7, attachmentContentType);
    }

    final String attachmentName = entity.attachmentName;
    if (attachmentName != null) {
      stmt.bindString(8, attachmentName);
    }
    // Booleans are stored as 1 or 0, and readEntity reads any nonzero value back as true.
    stmt.bindLong(9, entity.pending ? 1L : 0L);
    stmt.bindLong(10, entity.truncated ? 1L : 0L);

    // The entity field activityId fills PUBLIC_ACTIVITY_ID, just as pending and truncated above
    // fill IS_SYNC and IS_TRUNCATED.
    final Long publicActivityId = entity.activityId;
    if (publicActivityId != null) {
      stmt.bindLong(11, publicActivityId);
    }

    final Date createdAt = entity.createdAt;
    if (createdAt != null) {
      // Dates are stored as epoch milliseconds and rebuilt with new Date in readEntity.
      stmt.bindLong(12, createdAt.getTime());
    }

    final Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(13, updatedAt.getTime());
    }

    // CONVERSATION_ID comes from activityKey, and readEntity puts it back there;
    // findByConversationId matches against this column.
    stmt.bindString(14, entity.activityKey);
  }

  @Override
  public final Message readEntity(final Cursor cursor, int offset) {
    // Reads fixed columns 0 through 13 in Properties order; string, Long and Date columns that
    // hold SQL NULL come back as null.
    final String remoteId = cursor.isNull(0) ? null : cursor.getString(0);
    final int senderType = cursor.getInt(1);
    final int messageType = cursor.getInt(2);
    final String body = cursor.isNull(3) ? null : cursor.getString(3);
    final String attachmentUrl = cursor.isNull(4) ? null : cursor.getString(4);
    final String attachmentThumb = cursor.isNull(5) ? null : cursor.getString(5);
    final String attachmentContentType = cursor.isNull(6) ? null : cursor.getString(6);
    final String attachmentName = cursor.isNull(7) ? null : cursor.getString(7);
    final boolean isSync = cursor.getShort(8) != 0;
    final boolean isTruncated = cursor.getShort(9) != 0;
    final Long publicActivityId = cursor.isNull(10) ? null : cursor.getLong(10);

    final Date createdAt = cursor.isNull(11) ? null : new Date(cursor.getLong(11));
    final Date updatedAt = cursor.isNull(12) ? null : new Date(cursor.getLong(12));
    final String conversationId = cursor.getString(13);

    // Hands only the two dates to the constructor, with null as its first argument, then sets
    // every other field directly.
    final Message message = new Message(null, createdAt, updatedAt);
    message.uid = remoteId;
    message.body = body;
    message.attachmentUrl = attachmentUrl;
    message.attachmentThumb = attachmentThumb;
    message.attachmentContentType = attachmentContentType;
    message.attachmentName = attachmentName;
    // IS_SYNC goes back into pending, the reverse of the mapping in bindValues.
    message.pending = isSync;
    message.truncated = isTruncated;
    message.activityId = publicActivityId;
    message.activityKey = conversationId;
    message.senderType = senderType;
    message.messageType = messageType;
    return message;
  }

  @Override
  public final String readKey(final Cursor cursor, int offset) {
    // Reads the uid key straight from column 0, giving null when the column is SQL NULL.
    return cursor.isNull(0) ? null : cursor.getString(0);
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Unwraps greenDAO's statement so both bind paths share the code above; the raw statement
        // must be a SQLiteStatement or the cast fails.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Message entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for messages that are already stored.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, Message entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
