/*
 * Maps PhysicalActivityLog entities to and from the PHYSICAL_ACTIVITY_LOG table, with lookups
 * keyed on IsSync, Uuid and RemoteId. Each lookup builds its query while holding this DAO's
 * monitor, then uses the query after releasing it. The Properties ordinals 0 to 15 equal the
 * cursor indices read in A and B, and are one less than the parameter positions bound in d, so the
 * three must be edited together. Booleans are stored as 1 or 0, and dates as epoch milliseconds.
 */
package co.torravel.mivemex.physicalactivitylog;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import activitylog.PhysicalActivityLog;

import app.database2.MivemexDatabase;
import java.util.Objects;

import java.util.Date;
import java.util.List;

import nr.a_2;
import nr.c_2;

import qr.g_2;
import qr.h_2;

public final class PhysicalActivityLogDao extends a_2<PhysicalActivityLog, Long> {

    public static final String TABLENAME = "PHYSICAL_ACTIVITY_LOG";

    public final MivemexDatabase daoConfig;

    public PhysicalActivityLogDao(pr.a_2 config, MivemexDatabase daoSession) {
        super(config, daoSession);
        this.daoConfig = daoSession;
    }

    /**
     * Properties of entity PhysicalActivityLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Unlike the goal table, the key is a boxed Long, so an entity may carry a null id; d then
         * leaves parameter 1 NULL and C can return null.
         */
        public static final c_2 Id = new c_2(0, Long.class, "id", true, "_id");
        public static final c_2 RemoteId = new c_2(1, Long.class, "remoteId", false, "REMOTE_ID");
        public static final c_2 Steps = new c_2(2, Integer.class, "steps", false, "STEPS");
        public static final c_2 DistanceInMeters = new c_2(3, Integer.class, "distanceInMeters", false, "DISTANCE_IN_METERS");
        /**
         * DurationInMinutes is a primitive int, so it is always bound and read without an isNull
         * check.
         */
        public static final c_2 DurationInMinutes = new c_2(4, int.class, "durationInMinutes", false, "DURATION_IN_MINUTES");
        public static final c_2 EnergyInKiloCalories = new c_2(5, Integer.class, "energyInKiloCalories", false, "ENERGY_IN_KILO_CALORIES");
        /**
         * Date, CreatedAt and UpdatedAt are written with getTime and read back without isNull
         * checks, so the entity must hold non-null values for all three or d throws
         * NullPointerException.
         */
        public static final c_2 Date = new c_2(6, Date.class, "date", false, "DATE");
        /**
         * IsSync, IsDeleted and IsAutomaticLog are primitive booleans stored as 1 or 0.
         */
        public static final c_2 IsSync = new c_2(7, boolean.class, "isSync", false, "IS_SYNC");
        public static final c_2 IsDeleted = new c_2(8, boolean.class, "isDeleted", false, "IS_DELETED");
        public static final c_2 Uuid = new c_2(9, String.class, "uuid", false, "UUID");
        public static final c_2 CreatedAt = new c_2(10, Date.class, "createdAt", false, "CREATED_AT");
        public static final c_2 UpdatedAt = new c_2(11, Date.class, "updatedAt", false, "UPDATED_AT");
        public static final c_2 LikedAt = new c_2(12, Date.class, "likedAt", false, "LIKED_AT");
        public static final c_2 Alias = new c_2(13, String.class, "alias", false, "ALIAS");
        public static final c_2 IsAutomaticLog = new c_2(14, boolean.class, "isAutomaticLog", false, "IS_AUTOMATIC_LOG");
        public static final c_2 PhysicalActivityId = new c_2(15, Long.class, "physicalActivityId", false, "PHYSICAL_ACTIVITY_ID");
    }

    /**
     * The lock covers only the builder steps; query.d() runs after the synchronized block ends.
     */
    public final List<PhysicalActivityLog> findUnsynced() {
        g_2 query;
        synchronized (this) {
            qr.h_2 queryBuilder = new h_2<>(this);
            queryBuilder.l(Properties.IsSync.eq(false));
            query = queryBuilder.c();
        }
        return query.d();
    }

    public final PhysicalActivityLog findByUuid(String uuid) {
        // A null uuid fails at once with a NullPointerException carrying this message, before any
        // builder is created.
        Objects.requireNonNull(uuid, "uuid must not be null");
        g_2 query;
        synchronized (this) {
            qr.h_2 queryBuilder = new h_2<>(this);
            queryBuilder.l(Properties.Uuid.eq(uuid));
            query = queryBuilder.c();
        }
        return (PhysicalActivityLog) query.f();
    }

    /**
     * remoteId is a primitive long, so this method cannot look up a null remote id.
     */
    public final PhysicalActivityLog findByRemoteId(long remoteId) {
        g_2 query;
        synchronized (this) {
            qr.h_2 queryBuilder = new h_2<>(this);
            queryBuilder.l(Properties.RemoteId.eq(remoteId));
            query = queryBuilder.c();
        }
        return (PhysicalActivityLog) query.f();
    }

    @Override
    public final void b(PhysicalActivityLog entity) {
        // Gives the entity the same MivemexDatabase session this DAO was constructed with.
        entity.daoSession = daoConfig;
    }

    @Override
    public final void s() {
    }

    @Override
    public final void d(android.database.sqlite.SQLiteStatement stmt, PhysicalActivityLog entity) {
        // Clearing first means every nullable field skipped below is bound as NULL rather than as
        // a value left over from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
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
        // Primitive fields are bound without a check, so a durationInMinutes of 0 is stored as 0,
        // not NULL.
        stmt.bindLong(5, entity.durationInMinutes);
 
        Integer energyInKiloCalories = entity.energyInKiloCalories;
        if (energyInKiloCalories != null) {
            stmt.bindLong(6, energyInKiloCalories);
        }
        stmt.bindLong(7, entity.date.getTime());
        // true is stored as 1L and false as 0L; A and B turn any non-zero short back into true.
        stmt.bindLong(8, entity.isSync ? 1L : 0L);
        stmt.bindLong(9, entity.isDeleted ? 1L : 0L);
 
        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(10, uuid);
        }
        stmt.bindLong(11, entity.createdAt.getTime());
        stmt.bindLong(12, entity.updatedAt.getTime());
 
        Date likedAt = entity.likedAt;
        if (likedAt != null) {
            stmt.bindLong(13, likedAt.getTime());
        }
 
        String alias = entity.alias;
        if (alias != null) {
            stmt.bindString(14, alias);
        }
        stmt.bindLong(15, entity.isAutomaticLog ? 1L : 0L);
 
        Long physicalActivityId = entity.physicalActivityId;
        if (physicalActivityId != null) {
            stmt.bindLong(16, physicalActivityId);
        }
    }

    @Override
    public final Long n(PhysicalActivityLog entity) {
        // Returns the boxed id as it is, so an entity with a null id also yields null.
        return entity != null ? entity.id : null;
    }

    @Override
    public final PhysicalActivityLog A(Cursor cursor) {
        // Nullable columns go through isNull so that NULL stays null. Columns 4, 6, 7, 8, 10, 11
        // and 14 are read directly because d always writes them.
        PhysicalActivityLog entity = new PhysicalActivityLog(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getLong(1),
                cursor.isNull(2) ? null : cursor.getInt(2),
                cursor.isNull(3) ? null : cursor.getInt(3),
                cursor.getInt(4),
                cursor.isNull(5) ? null : cursor.getInt(5),
                new Date(cursor.getLong(6)),
                cursor.getShort(7) != 0,
                cursor.getShort(8) != 0,
                cursor.isNull(9) ? null : cursor.getString(9),
                new Date(cursor.getLong(10)),
                new Date(cursor.getLong(11)),
                cursor.isNull(12) ? null : new Date(cursor.getLong(12)),
                cursor.isNull(13) ? null : cursor.getString(13),
                cursor.getShort(14) != 0,
                cursor.isNull(15) ? null : cursor.getLong(15)
        );
        return entity;
    }

    @Override
    public final Long C(Cursor cursor) {
        // Checks isNull, unlike the goal DAO, so a NULL key comes back as null.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final void B(Cursor cursor, PhysicalActivityLog entity) {
        // Overwrites all sixteen fields of the given instance from the same column positions A
        // uses, resetting nullable fields to null where the row has NULL.
        entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
        entity.remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
        entity.steps = cursor.isNull(2) ? null : cursor.getInt(2);
        entity.distanceInMeters = cursor.isNull(3) ? null : cursor.getInt(3);
        entity.durationInMinutes = cursor.getInt(4);
        entity.energyInKiloCalories = cursor.isNull(5) ? null : cursor.getInt(5);
        entity.date = new Date(cursor.getLong(6));
        entity.isSync = cursor.getShort(7) != 0;
        entity.isDeleted = cursor.getShort(8) != 0;
        entity.uuid = cursor.isNull(9) ? null : cursor.getString(9);
        entity.createdAt = new Date(cursor.getLong(10));
        entity.updatedAt = new Date(cursor.getLong(11));
        entity.likedAt = cursor.isNull(12) ? null : new Date(cursor.getLong(12));
        entity.alias = cursor.isNull(13) ? null : cursor.getString(13);
        entity.isAutomaticLog = cursor.getShort(14) != 0;
        entity.physicalActivityId = cursor.isNull(15) ? null : cursor.getLong(15);
    }

    @Override
    public final Long H(PhysicalActivityLog entity, long rowId) {
        // Stores rowId on the entity and returns it boxed, so the entity and the returned key
        // agree.
        entity.id = rowId;
        return rowId;
    }

}
