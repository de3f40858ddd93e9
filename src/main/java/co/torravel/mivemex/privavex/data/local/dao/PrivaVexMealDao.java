/*
 * Persists HealthEntry meal records in FOOD_DIARY_MEAL. Its seventeen columns cover remote and
 * local ids, time of day, text, an attachment, sync and deletion flags, three timestamps and the
 * owning diary id. bindValues and readEntity share the column order in Properties, with booleans
 * stored as 1 or 0 and dates as epoch milliseconds. findByPrivaVexId lazily builds one cached
 * query shared by all callers and binds its parameters on a per-thread copy, while findByRemoteId
 * builds a fresh query on each call. Loaded entities get the DAO's session through attachEntity.
 */
package co.torravel.mivemex.privavex.data.local.dao;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.database2.MivemexDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import diary.HealthEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.database2.MivemexDatabase;
public final class PrivaVexMealDao extends AbstractDao<HealthEntry, Long> {

    public static final String TABLENAME = "FOOD_DIARY_MEAL";

    /**
     * Built on the first findByPrivaVexId call and reused afterwards. Its creation is guarded by
     * synchronizing on this DAO.
     */
    public Query<HealthEntry> privaVexMealsQuery;

    /**
     * Session handed to each entity in attachEntity.
     */
    public MivemexDatabase daoSession;

    public PrivaVexMealDao(org.greenrobot.greendao.internal.DaoConfig database, MivemexDatabase config) {
        super(database, config);
    }

    /**
     * Writes one entry at positions equal to the Properties ordinals plus one. Each nullable field
     * that is null is skipped and stays NULL because of clearBindings.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HealthEntry object) {
        HealthEntry entity = (HealthEntry) object;

        stmt.clearBindings();

        Long recordId = entity.recordId;
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        Long remoteId = entity.remoteId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        Long mealId = entity.mealId;
        if (mealId != null) {
            stmt.bindLong(3, mealId);
        }

        Integer hour = entity.hour;
        if (hour != null) {
            stmt.bindLong(4, hour);
        }

        Integer minutes = entity.minutes;
        if (minutes != null) {
            stmt.bindLong(5, minutes);
        }

        String text = entity.text;
        if (text != null) {
            stmt.bindString(6, text);
        }

        Integer mealTypeId = entity.mealTypeId;
        if (mealTypeId != null) {
            stmt.bindLong(7, mealTypeId);
        }

        String attachmentUrl = entity.attachmentUrl;
        if (attachmentUrl != null) {
            stmt.bindString(8, attachmentUrl);
        }

        Long attachmentId = entity.attachmentId;
        if (attachmentId != null) {
            stmt.bindLong(9, attachmentId);
        }

        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(10, uuid);
        }

        // Flags are stored as 1 or 0, and readEntity turns any non-zero value back into true.
        // Position 13 is the WAS_DELETED column, which is filled from pendingDelete.
        stmt.bindLong(11, entity.isSync ? 1L : 0L);
        stmt.bindLong(12, entity.isImageSynced ? 1L : 0L);
        stmt.bindLong(13, entity.pendingDelete ? 1L : 0L);

        java.util.Date createdAt =  entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(14, createdAt.getTime());
        }

        java.util.Date updatedAt =  entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(15, updatedAt.getTime());
        }

        java.util.Date likedAt =  entity.likedAt;
        if (likedAt != null) {
            stmt.bindLong(16, likedAt.getTime());
        }

        // privaVexId is a primitive, so it is always bound, even when it is 0.
        stmt.bindLong(17, entity.privaVexId);
    }

    @Override
    public final Long updateKeyAfterInsert(HealthEntry object, long rowId) {
        ((HealthEntry) object).recordId = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(HealthEntry object) {
        HealthEntry entity = (HealthEntry) object;
        return entity != null ? entity.recordId : null;
    }

    /**
     * Returns null when column 0 is NULL instead of reading it as 0.
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return !cursor.isNull(0) ? cursor.getLong(0) : null;
    }

    /**
     * The constructor takes only the id, createdAt and updatedAt, read from columns 0, 13 and 14.
     * Every other field is assigned afterwards from its own column.
     */
    @Override
    public final HealthEntry readEntity(Cursor cursor, int offset) {
        HealthEntry entity = new HealthEntry(
                !cursor.isNull(0) ? cursor.getLong(0) : null, // id
                !cursor.isNull(13) ? new Date(cursor.getLong(13)) : null, // createdAt
                !cursor.isNull(14) ? new Date(cursor.getLong(14)) : null // updatedAt
        );
        entity.remoteId = !cursor.isNull(1) ? cursor.getLong(1) : null;
        entity.mealId = !cursor.isNull(2) ? cursor.getLong(2) : null;
        entity.hour = !cursor.isNull(3) ? cursor.getInt(3) : null;
        entity.minutes = !cursor.isNull(4) ? cursor.getInt(4) : null;
        entity.text = cursor.isNull(5) ? null : cursor.getString(5);
        entity.mealTypeId = !cursor.isNull(6) ? cursor.getInt(6) : null;
        entity.attachmentUrl = cursor.isNull(7) ? null : cursor.getString(7);
        entity.attachmentId = !cursor.isNull(8) ? cursor.getLong(8) : null;
        entity.uuid = cursor.isNull(9) ? null : cursor.getString(9);
        entity.isSync = cursor.getShort(10) != 0;
        entity.isImageSynced = cursor.getShort(11) != 0;
        entity.pendingDelete = cursor.getShort(12) != 0;
        entity.likedAt = !cursor.isNull(15) ? new Date(cursor.getLong(15)) : null;
        // Column 16 is FOOD_DIARY_ID. It is read without a null check, which matches the primitive
        // privaVexId field.
        entity.privaVexId = cursor.getLong(16);
        return entity;
    }

    /**
     * Gives each entity loaded through this DAO the session held in daoSession.
     */
    @Override
    public final void attachEntity(HealthEntry entity) {
        ((HealthEntry) entity).links = daoSession;
    }

    /**
     * Returns the meals whose FOOD_DIARY_ID equals privaVexId, filtered on WAS_DELETED according
     * to includeDeleted. The list is empty when nothing matches.
     */
    public final ArrayList<HealthEntry> findByPrivaVexId(
            long privaVexId, boolean includeDeleted
    ) {
        // The lock lets only one thread build and store the shared query.
        synchronized (this) {
            if (privaVexMealsQuery == null) {
                QueryBuilder<HealthEntry> queryBuilder = QueryBuilder.internalCreate(this);
                // Parameter 0 is the FOOD_DIARY_ID value, built with a null placeholder that
                // setParameter replaces below. Parameter 1 starts as the WAS_DELETED values 1 and
                // 0.
                queryBuilder.where(
                        PrivaVexMealDao.Properties.PrivaVexId.eq(null),
                        PrivaVexMealDao.Properties.WasDeleted.in(Arrays.asList(1, 0))
                );

                privaVexMealsQuery = queryBuilder.build();
            }
        }

        // forCurrentThread returns a query owned by the calling thread, so the parameters set next
        // do not disturb other threads using the same cached query.
        Query<HealthEntry> query = privaVexMealsQuery.forCurrentThread();
        query.setParameter(0, privaVexId);

        // Without deleted meals the WAS_DELETED filter only accepts 0
        if (!includeDeleted)
            query.setParameter(1, Collections.singletonList(0));

        return (ArrayList) query.list();
    }

    /**
     * Returns the single meal with the given REMOTE_ID, or null when no meal has it.
     */
    public final HealthEntry findByRemoteId(long remoteId) {
        QueryBuilder<HealthEntry> queryBuilder = QueryBuilder.internalCreate(this);
        queryBuilder.where(Properties.RemoteId.eq(remoteId), new WhereCondition[0]);
        // unique() throws when more than one row comes back, so the limit of 1 stops duplicate
        // remote ids from failing the lookup. When there are duplicates, one of them is returned.
        queryBuilder.limit(1);
        return (HealthEntry) queryBuilder.unique();
    }

    /**
     * Column ordinals run from 0 to 16, and each bind position in bindValues is the ordinal plus one. The
     * key column is named _id.
     */
    public static class Properties {
        /**
         * Only this property passes true as the fourth argument, which marks it as the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property MealId = new Property(2, Long.class, "mealId", false, "MEAL_ID");
        public final static Property Hour = new Property(3, Integer.class, "hour", false, "HOUR");
        public final static Property Minutes = new Property(4, Integer.class, "minutes", false, "MINUTES");
        public final static Property Text = new Property(5, String.class, "text", false, "TEXT");
        public final static Property MealTypeId = new Property(6, Integer.class, "mealTypeId", false, "MEAL_TYPE_ID");
        public final static Property AttachmentUrl = new Property(7, String.class, "attachmentUrl", false, "ATTACHMENT_URL");
        public final static Property AttachmentId = new Property(8, Long.class, "attachmentId", false, "ATTACHMENT_ID");
        public final static Property Uuid = new Property(9, String.class, "uuid", false, "UUID");
        public final static Property IsSync = new Property(10, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property IsImageSynced = new Property(11, boolean.class, "isImageSynced", false, "IS_IMAGE_SYNCED");
        /**
         * The entity field for this column is pendingDelete, not wasDeleted.
         */
        public final static Property WasDeleted = new Property(12, boolean.class, "wasDeleted", false, "WAS_DELETED");
        public final static Property CreatedAt = new Property(13, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(14, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property LikedAt = new Property(15, java.util.Date.class, "likedAt", false, "LIKED_AT");
        /**
         * Stored in column FOOD_DIARY_ID; findByPrivaVexId filters on it.
         */
        public final static Property PrivaVexId = new Property(16, long.class, "privaVexId", false, "FOOD_DIARY_ID");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthEntry entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    /**
     * True only when getKey returns a non-null recordId; a null entity also has no key.
     */
    @Override
    protected final boolean hasKey(HealthEntry entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, HealthEntry entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
