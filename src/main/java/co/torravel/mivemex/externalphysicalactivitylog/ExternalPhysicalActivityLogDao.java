/*
 * Maps ExternalReference entities to rows of the EXTERNAL_PHYSICAL_ACTIVITY_LOG table for
 * greenDAO. bindValues turns an entity into insert or update parameters. readEntity and readKey
 * turn a cursor row back into an entity. updateKeyAfterInsert hands the new SQLite row id to the
 * entity, and getKey and hasKey then report it. loadByPhysicalActivityLogId adds a lookup by the
 * PHYSICAL_ACTIVITY_LOG_ID column, and every read and bind below follows the column order in
 * Properties.
 */
package co.torravel.mivemex.externalphysicalactivitylog;


import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database2.MivemexDatabase;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import external.reference.ExternalReference;

import app.database2.MivemexDatabase;
/**
 * DAO for ExternalPhysicalActivityLog
 * 
 */
public final class ExternalPhysicalActivityLogDao extends AbstractDao<ExternalReference, Long> {

    /**
     * Each ordinal is also the cursor column read in readEntity and one less than the bind index in
     * bindValues. For example, PhysicalActivityLogId has ordinal 6, is read from column 6 and is
     * bound at 7. Change all three together.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExternalId = new Property(1, String.class, "externalId", false, "EXTERNAL_ID");
        public final static Property ExternalApplicationId = new Property(2, String.class, "externalApplicationId", false, "EXTERNAL_APPLICATION_ID");
        public final static Property ExternalPhysicalActivityLogTypeId = new Property(3, int.class, "externalPhysicalActivityLogTypeId", false, "EXTERNAL_PHYSICAL_ACTIVITY_LOG_TYPE_ID");
        public final static Property RemoteId = new Property(4, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Parameters = new Property(5, String.class, "parameters", false, "PARAMETERS");
        public final static Property PhysicalActivityLogId = new Property(6, long.class, "physicalActivityLogId", false, "PHYSICAL_ACTIVITY_LOG_ID");
        public final static Property CreatedAt = new Property(7, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(8, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
    }

    /**
     * attachEntity copies this value into each entity's links field.
     */
    public MivemexDatabase daoSession;


    public ExternalPhysicalActivityLogDao(DaoConfig config, MivemexDatabase session) {
        super(config, session);
    }

    public static final String TABLENAME = "EXTERNAL_PHYSICAL_ACTIVITY_LOG";

    @Override
    public final void attachEntity(ExternalReference entity) {
        ((ExternalReference) entity).links = daoSession;
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads column 0 whatever offset is passed, so the cursor's columns must start with _id.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }


    @Override
    public final ExternalReference readEntity(Cursor cursor, int offset) {
        // Only id, remoteId and parameters are null-checked here; createdAt and updatedAt are
        // turned straight into Dates, so each row is expected to hold both timestamps as epoch
        // milliseconds.
        return new ExternalReference( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.getString(1), // externalId
            cursor.getString(2), // externalApplicationId
            cursor.getInt(3), // externalPhysicalActivityLogTypeId
            cursor.isNull(4) ? null : cursor.getLong(4), // remoteId
            cursor.isNull(5) ? null : cursor.getString(5), // parameters
            cursor.getLong(6), // physicalActivityLogId
            new java.util.Date(cursor.getLong(7)), // createdAt
            new java.util.Date(cursor.getLong(8)) // updatedAt
        );
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ExternalReference entity, long rowId) {
        ((ExternalReference) entity).recordId = rowId;
        // The row id SQLite assigned is stored as recordId, so later updates and deletes address
        // that row.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long getKey(ExternalReference o) {
        ExternalReference entity = (ExternalReference) o;
        // Null for a null entity or when recordId is null; hasKey relies on this result.
        return entity != null ? entity.recordId : null;
    }
    
    /**
     * Builds a fresh query on each call and returns the single row whose PHYSICAL_ACTIVITY_LOG_ID
     * equals the argument. greenDAO's unique() gives null when no row matches and throws when more
     * than one does.
     */
    public final ExternalReference loadByPhysicalActivityLogId(long physicalActivityLogId) {
        QueryBuilder queryBuilder = queryBuilder();
        WhereCondition.PropertyCondition condition = (WhereCondition.PropertyCondition) Properties.PhysicalActivityLogId.eq(physicalActivityLogId);
        queryBuilder.where(condition, new WhereCondition[0]);
        return (ExternalReference) queryBuilder.unique();
    }
    
    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ExternalReference o) {
        ExternalReference entity = (ExternalReference) o;
        // Statements are reused across rows, so old bindings are cleared first; a value skipped
        // below because it is null then goes in as SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Long localId = entity.recordId;
        // A null recordId leaves _id NULL, so SQLite assigns a new row id on insert.
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        // Android's bindString rejects null, so the external id and application id must be set
        // before saving.
        stmt.bindString(2, entity.getExternalId());
        stmt.bindString(3, entity.getExternalApplicationId());
        // The getters fill columns by position: getOrdinal fills
        // EXTERNAL_PHYSICAL_ACTIVITY_LOG_TYPE_ID, getLinkedId fills REMOTE_ID, getLinkedName fills
        // PARAMETERS and getLinkedRefId fills PHYSICAL_ACTIVITY_LOG_ID.
        stmt.bindLong(4, entity.getOrdinal());
 
        Long remoteId = entity.getLinkedId();
        if (remoteId != null) {
            stmt.bindLong(5, remoteId);
        }
 
        String parameters = entity.getLinkedName();
        if (parameters != null) {
            stmt.bindString(6, parameters);
        }
        stmt.bindLong(7, entity.getLinkedRefId());
        // Both timestamps are dereferenced without a check, so an entity with a null createdAt or
        // updatedAt fails here with a NullPointerException.
        stmt.bindLong(8, entity.createdAt.getTime());
        stmt.bindLong(9, entity.updatedAt.getTime());
    }
    

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExternalReference entity) {
        // Unwraps greenDAO's statement wrapper; this works only when it wraps an Android
        // SQLiteStatement, otherwise the cast throws ClassCastException.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(ExternalReference entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO the entity may be changed after insert, which is how updateKeyAfterInsert
        // gets to store the row id.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, ExternalReference entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
