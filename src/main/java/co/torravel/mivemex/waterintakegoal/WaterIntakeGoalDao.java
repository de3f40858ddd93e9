/*
 * Stores water intake goals in the WATER_INTAKE_GOAL table through greenDAO's AbstractDao.
 * bindValues writes an entity's six fields into statement positions 1 to 6, and readEntity
 * rebuilds a goal from cursor columns 0 to 5 in the same order, so Properties ordinals, bind
 * positions and cursor indexes must stay aligned. The local key is recordId: it is left NULL on
 * insert, filled from the row id by updateKeyAfterInsert, and read back by getKey and hasKey. The
 * goal level is stored as its WaterIntake code and turned back into the enum through
 * WaterIntake.byCode.
 */
package co.torravel.mivemex.waterintakegoal;

import app.lambdas.LocalDateUtils;

import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.android.CursorDates;

import co.torravel.mivemex.enums.WaterIntake;


import java.time.LocalDate;
import java.util.Objects;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import app.database2.MivemexDatabase;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public final class WaterIntakeGoalDao extends AbstractDao<WaterIntakeGoal, Long> {

    public static final String TABLENAME = "WATER_INTAKE_GOAL";

    /**
     * Each Property's first argument is its cursor column and one less than its bind position;
     * StartDate, for example, has ordinal 2, is bound at 3 and read from column 2. Id is the only
     * primary key and maps to _id.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property WaterIntakeId = new Property(1, Integer.TYPE, "waterIntakeId", false, "WATER_INTAKE_ID");
        public static final Property StartDate = new Property(2, Date.class, "startDate", false, "START_DATE");
        public static final Property EndDate = new Property(3, Date.class, "endDate", false, "END_DATE");
        public static final Property CreatedAt = new Property(4, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(5, Date.class, "updatedAt", false, "UPDATED_AT");
    }


    public WaterIntakeGoalDao(DaoConfig daoConfig, MivemexDatabase daoSession) {
        super(daoConfig, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WaterIntakeGoal o) {
        WaterIntakeGoal entity = (WaterIntakeGoal) o;
        // greenDAO may reuse one statement for many entities, so clearing first makes every
        // optional column skipped below bind as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long recordId = entity.recordId;
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        // waterIntake and startDate are bound with no null check, so both must be set before an
        // insert or update.
        stmt.bindLong(2, entity.waterIntake.code);
        // Both date columns hold the start of the day from LocalDateUtils.toEpochMillis, which
        // CursorDates.readDate reads back; CREATED_AT and UPDATED_AT hold the full time.
        stmt.bindLong(3, LocalDateUtils.toEpochMillis(entity.startDate));

        LocalDate endDate = entity.endDate;
        if (endDate != null) {
            stmt.bindLong(4, LocalDateUtils.toEpochMillis(endDate));
        }

        // Timestamps are stored as epoch milliseconds and rebuilt with new Date in readEntity; a
        // null one stays NULL.
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(5, createdAt.getTime());
        }
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(6, updatedAt.getTime());
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final WaterIntakeGoal readEntity(Cursor cursor, int offset) {
        Long recordId = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
        int waterIntakeCode = cursor.getInt(1);
        LocalDate startDate = CursorDates.readDate(cursor, 0, 2);
        // A missing start date makes requireNonNull throw NullPointerException, so no goal is
        // built without one; END_DATE may come back null.
        Objects.requireNonNull(startDate);
        LocalDate endDate = CursorDates.readDate(cursor, 0, 3);
        Date createdAt = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
        Date updatedAt = cursor.isNull(5) ? null : new Date(cursor.getLong(5));
        WaterIntakeGoal entity = new WaterIntakeGoal(recordId, createdAt, updatedAt);
        // The int read from column 1 is looked up in WaterIntake.byCode, reversing the code
        // written by bindValues.
        entity.waterIntake = (WaterIntake) WaterIntake.byCode.get(Integer.valueOf(waterIntakeCode));
        entity.startDate = startDate;
        entity.endDate = endDate;
        return entity;
    }


    /**
     * Puts the SQLite row id into recordId so later updates and deletes of this same object target
     * the inserted row; that value is also returned as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(WaterIntakeGoal o, long rowId) {
        WaterIntakeGoal entity = (WaterIntakeGoal) o;
        entity.recordId = Long.valueOf(rowId);
        return entity.recordId;
    }


    @Override
    public final Long getKey(WaterIntakeGoal o) {
        BaseRecord entity = (WaterIntakeGoal) o;
        if (entity != null) {
            return entity.recordId;
        } else {
            return null;
        }
    }

    @Override
    public final void readEntity(Cursor cursor, WaterIntakeGoal o, int offset) {
        WaterIntakeGoal entity = (WaterIntakeGoal) o;
        // Reads a fresh goal and copies all six fields onto the caller's object, so it is
        // refreshed in place and keeps its identity.
        WaterIntakeGoal read = (WaterIntakeGoal) readEntity(cursor, offset);
        entity.recordId = read.recordId;
        entity.waterIntake = read.waterIntake;
        entity.startDate = read.startDate;
        entity.endDate = read.endDate;
        entity.createdAt = read.createdAt;
        entity.updatedAt = read.updatedAt;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WaterIntakeGoal o) {
        // Unwraps the Android SQLiteStatement so both bindValues overloads share one binding
        // routine.
        bindValues((SQLiteStatement) stmt.getRawStatement(), o);
    }

    @Override
    public final boolean hasKey(WaterIntakeGoal o) {
        return ((BaseRecord) o).recordId != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
