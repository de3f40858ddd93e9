/*
 * Stores water intake logs in the WATER_INTAKE_LOG table through greenDAO's AbstractDao. Each row
 * keeps a local key (recordId), the server's id (logId, in REMOTE_ID), the amount in milliliters,
 * the log's date, sync and deletion flags, timestamps and a uuid. loadByRemoteId finds a row by
 * server id and loadLatest returns the newest log not marked deleted. The local key is NULL on
 * insert and filled from the row id by updateKeyAfterInsert.
 */
package co.torravel.mivemex.waterintakelog;

import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.waterintake3.WaterIntakeLogEntity;

import app.database2.MivemexDatabase;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps WaterIntakeLogEntity entities to WATER_INTAKE_LOG rows. Each bind position is the Property
 * ordinal plus one, and readEntity passes columns to the constructor in that same order.
 */
public final class WaterIntakeLogDao extends AbstractDao<WaterIntakeLogEntity, Long> {

    public static final String TABLENAME = "WATER_INTAKE_LOG";

    /**
     * RemoteId is filled from the entity's logId field, and IsSync and IsDeleted from synced and
     * deleted; these Property names are the ones used in query conditions below.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public static final Property QuantityInMilliliters = new Property(2, Float.TYPE, "quantityInMilliliters", false, "QUANTITY_IN_MILLILITERS");
        public static final Property Date = new Property(3, Date.class, "date", false, "DATE");
        public static final Property IsSync = new Property(4, Boolean.TYPE, "isSync", false, "IS_SYNC");
        public static final Property IsDeleted = new Property(5, Boolean.TYPE, "isDeleted", false, "IS_DELETED");
        public static final Property CreatedAt = new Property(6, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(7, Date.class, "updatedAt", false, "UPDATED_AT");
        public static final Property Uuid = new Property(8, String.class, "uuid", false, "UUID");
    }


    public WaterIntakeLogDao(DaoConfig daoConfig, MivemexDatabase daoSession) {
        super(daoConfig, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WaterIntakeLogEntity o) {
        WaterIntakeLogEntity entity = (WaterIntakeLogEntity) o;
        // Clearing first makes every optional column skipped below bind as NULL rather than keep a
        // value from the previous entity on a reused statement.
        stmt.clearBindings();

        Long recordId = entity.recordId;
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        Long logId = entity.logId;
        if (logId != null) {
            stmt.bindLong(2, logId);
        }
        // The float amount is widened to double for SQLite and read back with getFloat, so 250.5f
        // round-trips as 250.5f.
        stmt.bindDouble(3, entity.quantityInMilliliters);
        // date has no null check, so every log must carry one; its epoch milliseconds also give
        // loadLatest its order.
        stmt.bindLong(4, entity.date.getTime());
        // Booleans are stored as 1 or 0 and read back as non-zero. Columns 5 and 6 come from
        // synced and deleted, in that order.
        stmt.bindLong(5, entity.synced ? 1L : 0L);
        stmt.bindLong(6, entity.deleted ? 1L : 0L);

        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(7, createdAt.getTime());
        }
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(8, updatedAt.getTime());
        }

        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(9, uuid);
        }
    }

    /**
     * Builds the query while holding the DAO's monitor and runs it after the lock is released.
     * unique() returns null when no row has that remote id and throws greenDAO's DaoException when
     * more than one does.
     */
    public final WaterIntakeLogEntity loadByRemoteId(long remoteId) {
        Query query;
        synchronized (this) {
            QueryBuilder builder = QueryBuilder.internalCreate(this);
            builder.where(Properties.RemoteId.eq(remoteId));
            query = builder.build();
        }
        return (WaterIntakeLogEntity) query.unique();
    }

    /**
     * The log with the latest date that is not deleted, or null when there is none.
     */
    public final WaterIntakeLogEntity loadLatest() {
        Query query;
        synchronized (this) {
            QueryBuilder builder = QueryBuilder.internalCreate(this);
            // Deleted logs are skipped, then DATE descending with a limit of one gives the newest;
            // with logs at 09:00 and 12:00 and the 12:00 one deleted, the 09:00 log is returned.
            builder.where(Properties.IsDeleted.eq(Boolean.FALSE));
            builder.orderDesc(Properties.Date);
            builder.limit(1);
            query = builder.build();
        }
        return (WaterIntakeLogEntity) query.unique();
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final WaterIntakeLogEntity readEntity(Cursor cursor, int offset) {
        // Columns 0, 1, 6, 7 and 8 may be NULL and come back as null; quantity, date and the two
        // flags are read with no NULL check.
        WaterIntakeLogEntity entity = new WaterIntakeLogEntity(
                cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)),
                cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)),
                cursor.getFloat(2),
                new Date(cursor.getLong(3)),
                cursor.getShort(4) != 0,
                cursor.getShort(5) != 0,
                cursor.isNull(6) ? null : new Date(cursor.getLong(6)),
                cursor.isNull(7) ? null : new Date(cursor.getLong(7)),
                cursor.isNull(8) ? null : cursor.getString(8)

        );
        return entity;
    }


    @Override
    public final Long updateKeyAfterInsert(WaterIntakeLogEntity o, long rowId) {
        WaterIntakeLogEntity entity = (WaterIntakeLogEntity) o;
        // Stores the new row id in recordId so later updates and deletes hit the inserted row;
        // logId is left for the server id.
        entity.recordId = Long.valueOf(rowId);
        return entity.recordId;
    }


    @Override
    public final Long getKey(WaterIntakeLogEntity o) {
        BaseRecord entity = (WaterIntakeLogEntity) o;
        if (entity != null) {
            return entity.recordId;
        } else {
            return null;
        }
    }

    @Override
    public final void readEntity(Cursor cursor, WaterIntakeLogEntity o, int offset) {
        WaterIntakeLogEntity entity = (WaterIntakeLogEntity) o;
        // Reads a fresh entity and copies all nine fields onto the caller's object, refreshing it
        // in place.
        WaterIntakeLogEntity read = (WaterIntakeLogEntity) readEntity(cursor, offset);
        entity.recordId = read.recordId;
        entity.logId = read.logId;
        entity.quantityInMilliliters = read.quantityInMilliliters;
        entity.date = read.date;
        entity.synced = read.synced;
        entity.deleted = read.deleted;
        entity.createdAt = read.createdAt;
        entity.updatedAt = read.updatedAt;
        entity.uuid = read.uuid;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WaterIntakeLogEntity o) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), o);
    }

    @Override
    public final boolean hasKey(WaterIntakeLogEntity o) {
        // True once recordId is set, by the caller or by updateKeyAfterInsert.
        return ((BaseRecord) o).recordId != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
