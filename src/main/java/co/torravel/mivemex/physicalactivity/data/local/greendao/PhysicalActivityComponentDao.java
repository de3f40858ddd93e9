/*
 * Maps PhysicalActivitySummary objects to rows of the PHYSICAL_ACTIVITY_COMPONENT table for
 * greenDAO, following the same bind, read and key pattern as the other DAOs in this package.
 * findComponentsByGoalId lazily builds one query filtered on PHYSICAL_ACTIVITY_GOAL_ID and runs a
 * per-thread copy for each goal id. readEntity also computes derived state as it loads a row: it
 * sets an interval and picks activityIndex by checking each entry of the summary's activities list
 * against that interval.
 */
package co.torravel.mivemex.physicalactivity.data.local.greendao;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import physicalactivity.entity.PhysicalActivity;
import physicalactivity.entity.PhysicalActivitySummary;

import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.database2.MivemexDatabase;
public final class PhysicalActivityComponentDao extends AbstractDao<PhysicalActivitySummary, Long> {

    public MivemexDatabase daoSession;

    /**
     * Built on the first findComponentsByGoalId call under this DAO's lock, then reused for every
     * later call.
     */
    public Query<PhysicalActivitySummary> componentsByGoalIdQuery;

    public static final String TABLENAME = "PHYSICAL_ACTIVITY_COMPONENT";

    /**
     * Returns every component row whose PHYSICAL_ACTIVITY_GOAL_ID equals goalId. The placeholder
     * from eq(null) is replaced per call on a thread-local copy of the query.
     */
    public final ArrayList findComponentsByGoalId(long goalId) {
        synchronized (this) {
            if (componentsByGoalIdQuery == null) {
                QueryBuilder builder = QueryBuilder.internalCreate(this);
                builder.where(Properties.PhysicalActivityGoalId.eq(null));
                componentsByGoalIdQuery = builder.build();
            }
        }

        Query<PhysicalActivitySummary> query = componentsByGoalIdQuery.forCurrentThread();
        query.setParameter(0, goalId);
        return (ArrayList) query.list();
    }

    /**
     * Stores the SQLite row id as the key that getKey and hasKey read later.
     */
    @Override
    public final Long updateKeyAfterInsert(PhysicalActivitySummary o, long rowId) {
        ((PhysicalActivitySummary) o).recordId = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(PhysicalActivitySummary o) {
        BaseRecord record = (PhysicalActivitySummary) o;
        if(record != null) {
            return record.recordId;
        } else {
            return null;
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return (long) (cursor.getLong(0));
    }

    @Override
    public final PhysicalActivitySummary readEntity(Cursor cursor, int offset) {
        // Column 0 is the key and columns 1 and 2 are the created and updated dates. A NULL date
        // stays null.
        PhysicalActivitySummary physicalActivitySummary = new PhysicalActivitySummary((long) (cursor.getLong(0)), cursor.isNull(1) ? null : new Date(cursor.getLong(1)), cursor.isNull(2) ? null : new Date(cursor.getLong(2)));
        // Column 3 (PHYSICAL_ACTIVITY_COMPONENT_ID) goes into endMillis and column 4
        // (PHYSICAL_ACTIVITY_GOAL_ID) into startMillis. bindValues writes them back at positions 4
        // and 5, the same two columns.
        physicalActivitySummary.endMillis = (long) (cursor.getLong(3));
        physicalActivitySummary.startMillis = (long) (cursor.getLong(4));

        // Each end is a Joda DateTime for the current moment, so both ends are the time this row
        // is loaded.
        physicalActivitySummary.interval = new Interval(new DateTime(), new DateTime());
        // Picks the last choice whose required count is reached within the interval
        int index = 0;
        // If activities is null, the loop is skipped and activityIndex stays 0.
        if (physicalActivitySummary.activities != null) {
            int lastReachedIndex = 0;
            for (; index < physicalActivitySummary.activities.size(); index++) {
                PhysicalActivity choice = (PhysicalActivity) physicalActivitySummary.activities.get(index);
                // A choice's category is the required count, and a null category throws a
                // NullPointerException on intValue. For example, with counts 2, 0, 5 and
                // categories 1, 1, 3, indices 0 and 2 qualify, so the result is 2.
                if (choice.countLogsInInterval(physicalActivitySummary.interval) >= choice.category.intValue()) {
                    lastReachedIndex = index;
                }
            }
            // After the loop, index equals the list size, so it is replaced by the last qualifying
            // index. That is 0 when no choice qualifies.
            index = lastReachedIndex;
        }
        physicalActivitySummary.activityIndex = index;

        return physicalActivitySummary;
    }

    @Override
    public final void bindValues(SQLiteStatement statement, PhysicalActivitySummary o) {
        PhysicalActivitySummary physicalActivitySummary = (PhysicalActivitySummary) o;
        // Clearing is needed because the statement is reused and the null dates below are skipped;
        // a skipped position would otherwise keep the previous row's value.
        statement.clearBindings();
        statement.bindLong(1, physicalActivitySummary.recordId);
 
        Date createdAt = physicalActivitySummary.createdAt;
        if (createdAt != null) {
            statement.bindLong(2, createdAt.getTime());
        }
 
        Date updatedAt = physicalActivitySummary.updatedAt;
        if (updatedAt != null) {
            statement.bindLong(3, updatedAt.getTime());
        }
        // Both fields are bound unconditionally, so their columns never receive NULL from this
        // DAO.
        statement.bindLong(4, physicalActivitySummary.endMillis);
        statement.bindLong(5, physicalActivitySummary.startMillis);
    }

    public PhysicalActivityComponentDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * Gives every loaded or inserted summary the session held in daoSession.
     */
    @Override
    public final void attachEntity(PhysicalActivitySummary o) {
        ((PhysicalActivitySummary) o).links = daoSession;
    }

    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property CreatedAt = new org.greenrobot.greendao.Property(1, Date.class, "createdAt", false, "CREATED_AT");
        public final static org.greenrobot.greendao.Property UpdatedAt = new org.greenrobot.greendao.Property(2, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static org.greenrobot.greendao.Property PhysicalActivityComponentId = new org.greenrobot.greendao.Property(3, long.class, "physicalActivityComponentId", false, "PHYSICAL_ACTIVITY_COMPONENT_ID");
        /**
         * Column 4 is the filter of findComponentsByGoalId, and readEntity maps it to startMillis.
         */
        public final static org.greenrobot.greendao.Property PhysicalActivityGoalId = new org.greenrobot.greendao.Property(4, long.class, "physicalActivityGoalId", false, "PHYSICAL_ACTIVITY_GOAL_ID");
    };

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhysicalActivitySummary entity) {
        // Routes greenDAO's wrapped statement to the binding routine above, which needs an Android
        // SQLiteStatement underneath.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(PhysicalActivitySummary entity) {
        // A null entity or a null recordId counts as having no key.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, PhysicalActivitySummary entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
