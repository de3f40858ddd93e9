/*
 * Maps PhysicalActivityGoal objects to rows of the PHYSICAL_ACTIVITY_GOAL table for greenDAO, with
 * the same key handling as the other DAOs in this package. The start and end dates are LocalDate
 * values. bindValues stores them as epoch milliseconds through LocalDateUtils.toEpochMillis, and
 * readEntity rebuilds them through CursorDates.readDate, so those two helpers must agree. The
 * created and updated timestamps are stored as epoch milliseconds and map directly to Date.
 */
package co.torravel.mivemex.physicalactivity.data.local.greendao;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.lambdas.LocalDateUtils;


import physicalactivity.entity.PhysicalActivityGoal;

import app.shared.BaseRecord;

import app.android.CursorDates;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.time.LocalDate;

import java.util.Date;

import app.database2.MivemexDatabase;
public final class PhysicalActivityGoalDao extends AbstractDao<PhysicalActivityGoal, Long> {

    /**
     * The session that attachEntity stores in each goal's links field.
     */
    public MivemexDatabase daoSession;

    public static final String TABLENAME = "PHYSICAL_ACTIVITY_GOAL";

    /**
     * Puts the row id from an insert into recordId, which getKey then returns.
     */
    @Override
    public final Long updateKeyAfterInsert(PhysicalActivityGoal o, long rowId) {
        ((PhysicalActivityGoal) o).recordId = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(PhysicalActivityGoal o) {
        BaseRecord record = (PhysicalActivityGoal) o;
        if(record != null) {
            return record.recordId;
        } else {
            return null;
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The key is column 0, _id.
        return (long) (cursor.getLong(0));
    }

    @Override
    public final PhysicalActivityGoal readEntity(Cursor cursor, int offset) {
        // Column 0 is the key, and columns 3 and 4 are the created and updated dates. A NULL date
        // stays null.
        PhysicalActivityGoal physicalActivityGoal = new PhysicalActivityGoal((long) (cursor.getLong(0)), cursor.isNull(3) ? null : new Date(cursor.getLong(3)), cursor.isNull(4) ? null : new Date(cursor.getLong(4)));
        // Columns 1 and 2 hold the start and end dates. They are decoded by CursorDates.readDate
        // rather than by an isNull check with new Date.
        physicalActivityGoal.startDate = CursorDates.readDate(cursor, 0, 1);
        physicalActivityGoal.endDate = CursorDates.readDate(cursor, 0, 2);
        return physicalActivityGoal;
    }

    @Override
    public final void bindValues(SQLiteStatement statement, PhysicalActivityGoal o) {
        PhysicalActivityGoal physicalActivityGoal = (PhysicalActivityGoal) o;
        // Clearing is needed because a null date below leaves its position unbound; without it,
        // that position would keep the previous goal's value rather than become NULL.
        statement.clearBindings();
        // Position 1 is the _id column. Every other position is the Properties index plus one.
        statement.bindLong(1, physicalActivityGoal.recordId);
 
        LocalDate startDate = physicalActivityGoal.startDate;
        if (startDate != null) {
            // The number LocalDateUtils.toEpochMillis writes here must be the one CursorDates.readDate
            // decodes in readEntity. Otherwise a goal's dates change on a round trip.
            statement.bindLong(2, LocalDateUtils.toEpochMillis(startDate));
        }
 
        LocalDate endDate = physicalActivityGoal.endDate;
        // Follows the same encoding as the start date at position 2, and must match the end-date
        // read in readEntity.
        if (endDate != null) {
            statement.bindLong(3,LocalDateUtils.toEpochMillis(endDate));
        }
 
        // Created and updated times are stored as plain epoch milliseconds at positions 4 and 5. A
        // null value is stored as NULL.
        Date createdAt = physicalActivityGoal.createdAt;
        if (createdAt != null) {
            statement.bindLong(4, createdAt.getTime());
        }
 
        Date updatedAt = physicalActivityGoal.updatedAt;
        if (updatedAt != null) {
            statement.bindLong(5, updatedAt.getTime());
        }
    }

    public PhysicalActivityGoalDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * Gives every loaded or inserted goal the session held in daoSession.
     */
    @Override
    public final void attachEntity(PhysicalActivityGoal o) {
        ((PhysicalActivityGoal) o).links = daoSession;
    }

    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, long.class, "id", true, "_id");
        /**
         * Declared with Date.class here, although the entity field is a LocalDate stored as a long
         * by LocalDateUtils.toEpochMillis.
         */
        public final static org.greenrobot.greendao.Property StartDate = new org.greenrobot.greendao.Property(1, Date.class, "startDate", false, "START_DATE");
        public final static org.greenrobot.greendao.Property EndDate = new org.greenrobot.greendao.Property(2, Date.class, "endDate", false, "END_DATE");
        public final static org.greenrobot.greendao.Property CreatedAt = new org.greenrobot.greendao.Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public final static org.greenrobot.greendao.Property UpdatedAt = new org.greenrobot.greendao.Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
    };

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhysicalActivityGoal entity) {
        // Passes greenDAO's wrapped statement to the Android SQLiteStatement binding routine
        // above.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(PhysicalActivityGoal entity) {
        // A null goal or an unset recordId gives false.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO's update calls on goals.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, PhysicalActivityGoal entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
