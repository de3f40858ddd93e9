/*
 * Maps PhysicalActivity objects to rows of the PHYSICAL_ACTIVITY_COMPONENT_CHOICE table for
 * greenDAO. bindValues writes an object's fields to 1-based statement positions, and readEntity
 * rebuilds an object from 0-based cursor columns; both depend on the column order listed in
 * Properties. findChoicesByComponentId compiles one filtered query on its first call, keeps it,
 * and runs a per-thread copy for each lookup. The key lives in the entity's recordId, which
 * updateKeyAfterInsert fills after an insert and getKey and hasKey read back. Refreshing an
 * already loaded object throws.
 */
package co.torravel.mivemex.physicalactivity.data.local.greendao;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import physicalactivity.entity.PhysicalActivity;

import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.database2.MivemexDatabase;
public final class PhysicalActivityComponentChoiceDao extends AbstractDao<PhysicalActivity, Long> {

    /**
     * Session that attachEntity stores in each entity's links field.
     */
    public MivemexDatabase daoSession;

    /**
     * Null until the first findChoicesByComponentId call builds it. It is then reused for every
     * later call, so the SQL is prepared once.
     */
    public Query<PhysicalActivity> choicesByComponentIdQuery;

    public static final String TABLENAME = "PHYSICAL_ACTIVITY_COMPONENT_CHOICE";

    /**
     * Returns every row whose PHYSICAL_ACTIVITY_COMPONENT_ID equals componentId. A component with
     * no choices yields an empty list.
     */
    public final ArrayList findChoicesByComponentId(long componentId) {
        // The lock on this DAO keeps two threads that make their first call at the same moment
        // from each building and storing a query.
        synchronized (this) {
            if (choicesByComponentIdQuery == null) {
                QueryBuilder builder = QueryBuilder.internalCreate(this);
                // eq(null) only reserves parameter slot 0. The real id is set on each call, so one
                // compiled query serves every componentId.
                builder.where(Properties.PhysicalActivityComponentId.eq(null));
                choicesByComponentIdQuery = builder.build();
            }
        }

        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // cannot change a lookup running on another thread.
        Query<PhysicalActivity> query = choicesByComponentIdQuery.forCurrentThread();
        // Index 0 is the single where condition added above. For example, componentId 7 runs the
        // query with PHYSICAL_ACTIVITY_COMPONENT_ID = 7.
        query.setParameter(0, componentId);
        return (ArrayList) query.list();
    }

    /**
     * Copies the row id SQLite assigned into recordId, so getKey returns it and later updates and
     * deletes target that row.
     */
    @Override
    public final Long updateKeyAfterInsert(PhysicalActivity o, long rowId) {
        ((PhysicalActivity) o).recordId = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(PhysicalActivity o) {
        // A null entity gives a null key, which makes hasKey return false.
        BaseRecord record = (PhysicalActivity) o;
        if(record != null) {
            return record.recordId;
        } else {
            return null;
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The key is the _id column, index 0 in Properties.
        return (long) (cursor.getLong(0));
    }

    @Override
    public final PhysicalActivity readEntity(Cursor cursor, int offset) {
        // The constructor takes the id plus the created (column 5) and updated (column 6) dates. A
        // NULL date column becomes null rather than a Date built from a number.
        PhysicalActivity physicalActivity = new PhysicalActivity((long) (cursor.getLong(0)), cursor.isNull(5) ? null : new Date(cursor.getLong(5)), cursor.isNull(6) ? null : new Date(cursor.getLong(6)));
        physicalActivity.name = cursor.isNull(1) ? null : cursor.getString(1);
        // Column 2, named DURATION in Properties, is read into met, and column 3, named
        // TIMES_AWEEK, is read into category.
        physicalActivity.met = cursor.isNull(2) ? null : (int) (cursor.getInt(2));
        physicalActivity.category = cursor.isNull(3) ? null : (int) (cursor.getInt(3));
        physicalActivity.code = cursor.isNull(4) ? null : cursor.getString(4);
        // Column 7 (PHYSICAL_ACTIVITY_COMPONENT_ID) is read into updatedAt2 with no null check.
        // bindValues always writes this field, at position 8.
        physicalActivity.updatedAt2 = (long) (cursor.getLong(7));
        // Column 8 is PHYSICAL_ACTIVITY_ID and may be NULL.
        physicalActivity.activityId = cursor.isNull(8) ? null : cursor.getLong(8);
        return physicalActivity;
    }

    @Override
    public final void bindValues(SQLiteStatement statement, PhysicalActivity o) {
        PhysicalActivity physicalActivity = (PhysicalActivity) o;
        // greenDAO reuses one statement for many entities, and null fields below are skipped
        // rather than bound. Without clearing, a skipped position would keep the previous entity's
        // value instead of becoming NULL.
        statement.clearBindings();
        // Each bind position is its Properties column index plus one. For example, recordId goes
        // to position 1, which is column 0, _id.
        statement.bindLong(1, physicalActivity.recordId);
 
        String name = physicalActivity.name;
        // A null field leaves its position unbound, so the column is stored as NULL. readEntity's
        // isNull checks turn that back into null.
        if (name != null) {
            statement.bindString(2, name);
        }
 
        Integer met = physicalActivity.met;
        if (met != null) {
            statement.bindLong(3, met);
        }
 
        Integer category = physicalActivity.category;
        if (category != null) {
            statement.bindLong(4, category);
        }
 
        String code = physicalActivity.code;
        if (code != null) {
            statement.bindString(5, code);
        }
 
        Date createdAt = physicalActivity.createdAt;
        if (createdAt != null) {
            // Dates are stored as epoch milliseconds, the form readEntity reads back with new Date(long).
            statement.bindLong(6, createdAt.getTime());
        }
 
        Date updatedAt = physicalActivity.updatedAt;
        if (updatedAt != null) {
            statement.bindLong(7, updatedAt.getTime());
        }
        // updatedAt2 fills the PHYSICAL_ACTIVITY_COMPONENT_ID column, the column that
        // findChoicesByComponentId filters on.
        statement.bindLong(8, physicalActivity.updatedAt2);
 
        Long activityId = physicalActivity.activityId;
        if (activityId != null) {
            statement.bindLong(9, activityId);
        }
    }

    /**
     * config carries the table and column metadata that AbstractDao uses to build its statements.
     */
    public PhysicalActivityComponentChoiceDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * greenDAO calls this for entities it loads or inserts, giving each one the session held in
     * daoSession.
     */
    @Override
    public final void attachEntity(PhysicalActivity o) {
        ((PhysicalActivity) o).links = daoSession;
    }

    /**
     * The first argument of each property is the cursor column index used in readEntity. The order must
     * match the table's column order.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, stored in the _id column.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Choice = new org.greenrobot.greendao.Property(1, String.class, "choice", false, "CHOICE");
        public final static org.greenrobot.greendao.Property Duration = new org.greenrobot.greendao.Property(2, Integer.class, "duration", false, "DURATION");
        public final static org.greenrobot.greendao.Property TimesAWeek = new org.greenrobot.greendao.Property(3, Integer.class, "timesAWeek", false, "TIMES_AWEEK");
        public final static org.greenrobot.greendao.Property CategoryCode = new org.greenrobot.greendao.Property(4, String.class, "categoryCode", false, "CATEGORY_CODE");
        public final static org.greenrobot.greendao.Property CreatedAt = new org.greenrobot.greendao.Property(5, Date.class, "createdAt", false, "CREATED_AT");
        public final static org.greenrobot.greendao.Property UpdatedAt = new org.greenrobot.greendao.Property(6, Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * The filter column of findChoicesByComponentId. readEntity and bindValues map it to
         * updatedAt2.
         */
        public final static org.greenrobot.greendao.Property PhysicalActivityComponentId = new org.greenrobot.greendao.Property(7, long.class, "physicalActivityComponentId", false, "PHYSICAL_ACTIVITY_COMPONENT_ID");
        public final static org.greenrobot.greendao.Property PhysicalActivityId = new org.greenrobot.greendao.Property(8, Long.class, "physicalActivityId", false, "PHYSICAL_ACTIVITY_ID");
    };

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhysicalActivity entity) {
        // Unwraps greenDAO's statement wrapper so every insert and update path goes through the
        // one SQLiteStatement binding routine above. The cast requires a database backed by
        // Android's SQLite.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(PhysicalActivity entity) {
        // True once recordId is set, for example after an insert through updateKeyAfterInsert.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO's update calls on this entity type.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, PhysicalActivity entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
