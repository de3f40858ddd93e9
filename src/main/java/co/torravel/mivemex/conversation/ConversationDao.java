/*
 * Maps conversation entities to rows of the CONVERSATION table for greenDAO, keyed by the remote
 * conversation id string rather than a SQLite row id. bindValues writes entity fields into
 * statements by position, and readEntity rebuilds an entity from a cursor using the same column
 * order fixed in Properties, so the two must change together. deleteByPatientId removes every
 * conversation row of one patient with a single delete query. Refreshing an existing entity in
 * place is rejected with an exception.
 */
package co.torravel.mivemex.conversation;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.torravel.mivemex.enums.ConversationCategory;

import conversation.ConversationEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.QueryBuilder;

import app.database2.MivemexDatabase;
/**
 * The key type is String, so greenDAO identifies rows by conversationId; getKey, hasKey and
 * updateKeyAfterInsert all return or test that field.
 */
public final class ConversationDao extends AbstractDao<ConversationEntity, String>
{
	public static final String		TABLENAME			=	"CONVERSATION";
	/**
	 * Every entity passed to attachEntity gets this same session, so it is null there until it is set.
	 */
	public MivemexDatabase			daoSession;
	/**
	 * Properties of entity conversation.ConversationEntity.<br/>
	 * Can be used in queries and for referencing column names.
	 */
	public static class Properties
	{
		/**
		 * Column order here fixes the cursor indexes read in readEntity, and, plus one, the bind indexes
		 * used in bindValues.
		 */
		public static final Property RemoteId					= new Property( 0,    String.class,   "remoteId",					true,   "REMOTE_ID");
		public static final Property Subject					= new Property( 1,    String.class,   "subject",						false,  "SUBJECT");
		public static final Property ConversationCategory		= new Property( 2,    Integer.class,  "conversationCategory",		false,  "CONVERSATION_CATEGORY");
		public static final Property IsArchived				= new Property( 3,    boolean.class,  "isArchived",					false,  "IS_ARCHIVED");
		public static final Property IsSync					= new Property( 4,    boolean.class,  "isSync",						false,  "IS_SYNC");
		public static final Property IsTruncated				= new Property( 5,    boolean.class,  "isTruncated",					false,  "IS_TRUNCATED");
		public static final Property IsRead					= new Property( 6,    boolean.class,  "isRead",						false,  "IS_READ");
		public static final Property PatientId				= new Property( 7,    Integer.class,  "patientId",					false,  "PATIENT_ID");
		public static final Property ConversationType			= new Property( 8,    Integer.class,  "conversationType",				false,  "CONVERSATION_TYPE");
		public static final Property GroupableName			= new Property( 9,    String.class,   "groupableName",				false,  "GROUPABLE_NAME");
		public static final Property GroupableId				= new Property( 10,   Integer.class,  "groupableId",					false,  "GROUPABLE_ID");
		public static final Property GroupableType			= new Property( 11,   String.class,   "groupableType",				false,  "GROUPABLE_TYPE");
		public static final Property CreatedAt				= new Property( 12,   Date.class,		"createdAt",					false,  "CREATED_AT");
		public static final Property UpdatedAt				= new Property( 13,   Date.class,     "updatedAt",					false,  "UPDATED_AT");
	}


	public    ConversationDao(	final org.greenrobot.greendao.internal.DaoConfig	config,
		  							final MivemexDatabase		daoSession)
	{
		super (config, daoSession);
	}

	/** The remote id is the key, so the row id is not stored. */
	@Override
	public final String updateKeyAfterInsert(final ConversationEntity key, final long rowId)
	{
		return ((ConversationEntity)key).conversationId;
	}

	/**
	 * Deletes with one SQL DELETE on PATIENT_ID. executeDeleteWithoutDetachingEntities leaves any
	 * already loaded entities of that patient in the DAO's identity scope, so cached instances can
	 * still be returned after their rows are gone.
	 */
	public final void deleteByPatientId(final Long patientId)
	{
		QueryBuilder <ConversationEntity> queryBuilder = queryBuilder();
		queryBuilder.where(Properties.PatientId.eq(patientId));
		queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	/** Hands the links to an entity loaded by this DAO. */
	@Override
	public final void attachEntity(final ConversationEntity entity)
	{
		((ConversationEntity)entity).links = daoSession;
	}

	@Override
	public final void bindValues(final SQLiteStatement stmt, final ConversationEntity object)
	{
		ConversationEntity		entity = (ConversationEntity)object;

		// Clearing first matters because the nullable fields below are bound only when set; a
		// parameter left unbound after clearBindings is written as SQL NULL, not as a value left
		// from an earlier use of the statement.
		stmt.clearBindings();

		// conversationId fills REMOTE_ID, the primary key column, and stays unbound when null.
		String			remoteId = entity.conversationId;

		if (null != remoteId)
		{
			stmt.bindString(1, remoteId);
		}

		String			subject = entity.subject;

		if (null != subject)
		{
			stmt.bindString(2, subject);
		}

		// Category is stored by its numeric code; readEntity turns the column back into the enum
		// with ConversationCategory.fromCode.
		stmt.bindLong(3,	entity.category.code);

		// Booleans are stored as 1 or 0. dirty goes to IS_SYNC and pendingSync goes to
		// IS_TRUNCATED. readEntity reads the same columns back into the same fields, so both sides must
		// change together.
		stmt.bindLong(			4,	entity.archived	? 1L : 0L);
		stmt.bindLong(			5,	entity.dirty		? 1L : 0L);
		stmt.bindLong(			6,	entity.pendingSync	? 1L : 0L);
		stmt.bindLong(			7,	entity.read	? 1L : 0L);
		Long patientId = entity.patientId;

		if (patientId != null) {
			stmt.bindLong(8,	patientId);
		}

		Integer			conversationType = entity.typeId;

		if (null != conversationType)
		{
			stmt.bindLong(9,	Integer.valueOf(conversationType));
		}

		String			groupableName = entity.groupableName;

		if (null != groupableName)
		{
			stmt.bindString(10, groupableName);
		}

		Integer			groupableId = entity.groupableId;

		if (null != groupableId)
		{
			stmt.bindLong(	11,	Integer.valueOf(groupableId));
		}

		String			groupableType = entity.groupableType;

		if (null != groupableType)
		{
			stmt.bindString(12, groupableType);
		}

		Date			createdAt = entity.createdAt;

		if (null != createdAt)
		{
			// Dates are stored as epoch milliseconds and rebuilt in readEntity with new Date(long).
			stmt.bindLong(  13,	createdAt.getTime());
		}

		Date			updatedAt = entity.updatedAt;

		if (null != updatedAt)
		{
			stmt.bindLong(  14,	updatedAt.getTime());
		}
	}

	@Override
	public final String getKey(final ConversationEntity key)
	{
		ConversationEntity		entity = (ConversationEntity)key;
		// A null entity yields a null key rather than an exception, and hasKey treats a null
		// conversationId as having no key.
		return null != entity ? entity.conversationId : null;
	}


	@Override
	public final ConversationEntity readEntity(final Cursor cursor, int offset)
	{
		// Column indexes here are absolute and offset is not added, so the cursor must list the
		// Properties columns starting at index 0. Dates reach the constructor as epoch
		// milliseconds, or null when the column is NULL; for example, 1000 becomes new Date(1000).
		ConversationEntity		entity = new ConversationEntity(null,
									  		  (cursor.isNull(12)			?					null	:	new Date   (cursor.getLong(12))),
									  		  (cursor.isNull(13)			?					null	:	new Date   (cursor.getLong(13)))
		);
		entity.conversationId	= cursor.isNull(0)		? null : cursor.getString(0);
		entity.subject			= cursor.isNull(1)		? null : cursor.getString(1);
		// Boolean columns hold the 1 or 0 written by bindValues, and any non-zero value reads as
		// true.
		entity.archived			= cursor.getShort(3)	!= 0;
		entity.dirty			= cursor.getShort(4)	!= 0;
		entity.pendingSync		= cursor.getShort(5)	!= 0;
		entity.read				= cursor.getShort(6)	!= 0;
		entity.patientId		= cursor.isNull(7)		? null : Long.valueOf(cursor.getLong(7));
		// The null check runs before getInt, so a NULL category column reaches fromCode as null
		// rather than as 0.
		entity.category			= ConversationCategory.fromCode(cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2)));
		entity.typeId			= cursor.isNull(8)		? null : Integer.valueOf(cursor.getInt(8));
		entity.groupableName	= cursor.isNull(9)		? null : cursor.getString(9);
		entity.groupableId		= cursor.isNull(10)		? null : Integer.valueOf(cursor.getInt(10));
		entity.groupableType	= cursor.isNull(11)		? null : cursor.getString(11);
		return entity;
	}

	@Override
	public final String readKey(final Cursor cursor, int offset)
	{
		// Reads the key from column 0 (REMOTE_ID) without adding offset, matching readEntity.
		return cursor.isNull(0) ? null : cursor.getString(0);
	}

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConversationEntity entity) {
        // greenDAO passes a DatabaseStatement wrapper here; unwrapping it to the Android
        // SQLiteStatement lets both entry points share one binding routine. The cast holds only
        // when the wrapper sits over a SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(ConversationEntity entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, ConversationEntity entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
