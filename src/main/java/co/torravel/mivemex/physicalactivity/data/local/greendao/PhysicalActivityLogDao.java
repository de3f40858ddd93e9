/*
 * Maps physical activity log entities to and from the PHYSICAL_ACTIVITY_LOG table for greenDAO.
 * bindValues fills a prepared statement by 1-based parameter index, and readEntity reads the same
 * fields back by 0-based cursor column, so parameter n pairs with column n-1 and with Properties
 * ordinal n-1. After an insert, greenDAO passes the new row key to updateKeyAfterInsert, and
 * getKey and hasKey then tell it whether an entity already has a row. Two finders look up a single
 * log by remote id or by uuid.
 */
package co.torravel.mivemex.physicalactivity.data.local.greendao;



import org.greenrobot.greendao.database.DatabaseStatement;
import physicalactivity.entity.PhysicalActivityLog;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database2.MivemexDatabase;
import java.util.Objects;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public final class PhysicalActivityLogDao extends AbstractDao<PhysicalActivityLog, Long> {

    public static final String TABLENAME = "PHYSICAL_ACTIVITY_LOG";

    /**
     * Whatever this public field holds when greenDAO attaches an entity is copied into that
     * entity's links by attachEntity.
     */
    public MivemexDatabase daoSession;

    public PhysicalActivityLogDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * Builds a fresh query filtered on REMOTE_ID; only the building runs under the DAO's lock, and
     * the query runs outside it. unique() returns null when no row matches and throws when more
     * than one does.
     */
    public final PhysicalActivityLog findByRemoteId(long remoteId) {
        Query<PhysicalActivityLog> query;
        synchronized (this) {
            QueryBuilder<PhysicalActivityLog> queryBuilder = queryBuilder();
            queryBuilder.where(Properties.RemoteId.eq(remoteId));
            query = queryBuilder.build();
        }
        return query.unique();
    }

    public final PhysicalActivityLog findByUuid(String uuid) {
        // A null uuid fails here with NullPointerException before any query is built.
        Objects.requireNonNull(uuid, "uuid must not be null");
        Query<PhysicalActivityLog> query;
        synchronized (this) {
            QueryBuilder<PhysicalActivityLog> queryBuilder = queryBuilder();
            queryBuilder.where(Properties.Uuid.eq(uuid));
            query = queryBuilder.build();
        }
        return query.unique();
    }

    @Override
    public final void attachEntity(PhysicalActivityLog physicalActivityLog) {
        physicalActivityLog.links = daoSession;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PhysicalActivityLog entity) {
        // The statement is reused, and nullable fields below are bound only when present, so this
        // reset to NULL keeps a skipped field from inheriting the previous entity's value.
        stmt.clearBindings();
        Long recordId = entity.recordId;
        // A null recordId leaves the key parameter NULL; greenDAO then hands the key the insert
        // produced to updateKeyAfterInsert.
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        Long remoteId = entity.remoteId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        Integer steps = entity.steps;
        if (steps != null) {
            stmt.bindLong(3, steps);
        }

        Integer distanceInMeters = entity.distanceInMeters;
        if (distanceInMeters != null) {
            stmt.bindLong(4, distanceInMeters);
        }
        stmt.bindLong(5, entity.durationInMinutes);

        Integer energyInKiloCalories = entity.energyInKiloCalories;
        if (energyInKiloCalories != null) {
            stmt.bindLong(6, energyInKiloCalories);
        }

        // date, createdAt and updatedAt are bound without a check and must be non-null. Dates are
        // stored as epoch milliseconds, so new Date(0) is written as 0.
        stmt.bindLong(7, entity.date.getTime());
        // Booleans are written as 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(8, entity.synced ? 1L : 0L);
        stmt.bindLong(9, entity.dirty ? 1L : 0L);

        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(10, uuid);
        }

        stmt.bindLong(11, entity.createdAt.getTime());
        stmt.bindLong(12, entity.updatedAt.getTime());

        Date updatedAt3 = entity.updatedAt3;
        if (updatedAt3 != null) {
            stmt.bindLong(13, updatedAt3.getTime());
        }

        String alias = entity.alias;
        if (alias != null) {
            stmt.bindString(14, alias);
        }

        stmt.bindLong(15, entity.automaticLog ? 1L : 0L);
        Long physicalActivityId = entity.physicalActivityId;
        if (physicalActivityId != null) {
            stmt.bindLong(16, physicalActivityId);
        }
    }

    @Override
    public final Long updateKeyAfterInsert(PhysicalActivityLog entity, long key) {
        // Storing the key here lets later updates, deletes and hasKey treat the entity as
        // persisted.
        entity.recordId = key;
        return key;
    }

    @Override
    public final Long getKey(PhysicalActivityLog entity) {
        // Returns null both for a null entity and for an unsaved one with no recordId, and hasKey
        // turns either case into false.
        if (entity != null) {
            return entity.recordId;
        } else {
            return null;
        }
    }

    @Override
    public final PhysicalActivityLog readEntity(Cursor cursor, int offset) {
        // Columns are read by fixed index from 0 to 15, so the cursor must list this table's
        // columns in Properties order starting at column 0. Date columns have no NULL check; a
        // NULL reads as 0 and becomes new Date(0).
        Long recordId = cursor.isNull(0) ? null : cursor.getLong(0);
        Long remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
        Integer steps = cursor.isNull(2) ? null : cursor.getInt(2);
        Integer distanceInMeters = cursor.isNull(3) ? null : cursor.getInt(3);
        int durationInMinutes = cursor.getInt(4);
        Integer energyInKiloCalories = cursor.isNull(5) ? null : cursor.getInt(5);
        Date date = new Date(cursor.getLong(6));
        boolean synced = cursor.getShort(7) != 0;
        // Column 8 holds the value bindValues writes from dirty, and it is passed as the ninth
        // constructor argument.
        boolean deleted = cursor.getShort(8) != 0;
        String uuid = cursor.isNull(9) ? null : cursor.getString(9);
        Date createdAt = new Date(cursor.getLong(10));
        Date updatedAt = new Date(cursor.getLong(11));
        Date likedAt = cursor.isNull(12) ? null : new Date(cursor.getLong(12));
        String alias = cursor.isNull(13) ? null : cursor.getString(13);
        boolean isAutomaticLog = cursor.getShort(14) != 0;
        Long physicalActivityId = cursor.isNull(15) ? null : cursor.getLong(15);

        return new PhysicalActivityLog(recordId, remoteId, steps, distanceInMeters, durationInMinutes,
                energyInKiloCalories, date, synced, deleted, uuid, createdAt, updatedAt, likedAt, alias, isAutomaticLog,
                physicalActivityId);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // A NULL key yields null, the same value getKey gives for an unsaved entity.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * Column descriptors used to build queries, as the two finders do. Each ordinal equals the
     * cursor column readEntity reads, and the last argument is the SQL column name.
     */
    public static class Properties {

        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Steps = new Property(2, Integer.class, "steps", false, "STEPS");

        public final static Property DistanceInMeters = new Property(3, Integer.class, "distanceInMeters", false, "DISTANCE_IN_METERS");
        public final static Property DurationInMinutes = new Property(4, int.class, "durationInMinutes", false, "DURATION_IN_MINUTES");
        public final static Property EnergyInKiloCalories = new Property(5, Integer.class, "energyInKiloCalories", false, "ENERGY_IN_KILO_CALORIES");
        public final static Property Date = new Property(6, Date.class, "date", false, "DATE");
        public final static Property IsSync = new Property(7, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property IsDeleted = new Property(8, boolean.class, "isDeleted", false, "IS_DELETED");

        public final static Property Uuid = new Property(9, String.class, "uuid", false, "UUID");
        public final static Property CreatedAt = new Property(10, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(11, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property LikedAt = new Property(12, Date.class, "likedAt", false, "LIKED_AT");
        public final static Property Alias = new Property(13, String.class, "alias", false, "ALIAS");
        public final static Property IsAutomaticLog = new Property(14, boolean.class, "isAutomaticLog", false, "IS_AUTOMATIC_LOG");
        public final static Property PhysicalActivityId = new Property(15, Long.class, "physicalActivityId", false, "PHYSICAL_ACTIVITY_ID");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhysicalActivityLog entity) {
        // Unwraps greenDAO's wrapper to Android's SQLiteStatement. The cast only holds when the
        // database is backed by Android's standard SQLite.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(PhysicalActivityLog entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write generated keys back into entities after inserts,
        // including bulk inserts.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, PhysicalActivityLog entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
