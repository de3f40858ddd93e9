/*
 * Maps Goal objects to rows of the GOAL table for greenDAO. bindValues writes an entity's fields
 * into an insert or update statement at positions 1 to 11. readEntity builds a Goal back from
 * cursor columns 0 to 10, in the same order that Properties lists them. After an insert,
 * updateKeyAfterInsert stores the new row id in recordId, which getKey and hasKey then report.
 * Dates are kept as epoch milliseconds.
 */
package co.torravel.mivemex.goal;

import app.goal.Goal;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.database2.MivemexDatabase;
import app.shared.BaseRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public final class GoalDao extends AbstractDao<Goal, Long> {

    public static final String TABLENAME = "GOAL";

    public GoalDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds one Goal into a statement whose positions are the Properties ordinals plus one. A
     * nullable field that is null is skipped and stays SQL NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Goal object) {
        Goal entity = (Goal) object;

        // Clearing first matters because the statement is reused: a position this call skips for a
        // null field would otherwise keep the previous entity's value.
        stmt.clearBindings();
        Long recordId = entity.recordId;
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        // creationDate, deadline, goalType and status are bound without null checks, so each must
        // be set before an insert or update, or a NullPointerException is thrown.
        stmt.bindLong(2, entity.creationDate.getTime());
        stmt.bindLong(3,  entity.deadline.getTime());

        // For example, a null complianceDate leaves position 4 as NULL, and readEntity then sees
        // isNull(3) and returns null for it.
        Date complianceDate =  entity.complianceDate;
        if (complianceDate != null) {
            stmt.bindLong(4, complianceDate.getTime());
        }

        String description = entity.description;
        if (description != null) {
            stmt.bindString(5, description);
        }

        // goalType and status are stored as their code integers and read back with getInt
        // from columns 5 and 7.
        stmt.bindLong(6, entity.goalType.code);

        Integer appointmentId = entity.appointmentId;
        if (appointmentId != null) {
            stmt.bindLong(7, appointmentId);
        }

        stmt.bindLong(8, entity.status.code);

        java.util.Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(9, createdAt.getTime());
        }

        java.util.Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(10, updatedAt.getTime());
        }

        // Column MEASUREMENT_REMOTE_ID is written from the entity's measurementId field.
        Long measurementRemoteId = entity.measurementId;
        if (measurementRemoteId != null) {
            stmt.bindLong(11, measurementRemoteId);
        }
    }

    /**
     * Key column 0 is read without a null check, since the database always assigns the row id.
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * Returns null for a null entity as well as for one whose recordId is still null.
     */
    @Override
    public final Long getKey(Goal object) {
        Goal entity = (Goal) object;
        return entity != null ? entity.recordId : null;
    }

    /**
     * Stores the row id that SQLite assigned on insert, so later updates and deletes of the same
     * object address that row.
     */
    @Override
    public final Long updateKeyAfterInsert(Goal object, long rowId) {
        ((Goal) object).recordId = rowId;
        return rowId;
    }

    /**
     * Builds a new Goal from a row. creationDate and deadline are read without null checks, which
     * matches bindValues always writing them.
     */
    @Override
    public final Goal readEntity(Cursor cursor, int offset) {
        return new Goal(
                cursor.getLong(0), // id
                new Date(cursor.getLong(1)), // creationDate
                new Date(cursor.getLong(2)), // deadline
                cursor.isNull(3) ? null : new Date(cursor.getLong(3)),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.getInt(5),
                cursor.isNull(6) ? null : cursor.getInt(6),
                cursor.getInt(7),
                cursor.isNull(8) ? null : new Date(cursor.getLong(8)),
                cursor.isNull(9) ? null : new Date(cursor.getLong(9)),
                cursor.isNull(10) ? null : cursor.getLong(10)
        );
    }

    /**
     * Ordinals run from 0 to 10, and each bind position in bindValues is the ordinal plus one. For example,
     * STATUS has ordinal 7 and is bound at 8.
     */
    public static class Properties {
        /**
         * Only Id passes true as the fourth argument, which marks it as the primary key column
         * _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property CreationDate = new Property(1, java.util.Date.class, "creationDate", false, "CREATION_DATE");
        public final static Property Deadline = new Property(2, java.util.Date.class, "deadline", false, "DEADLINE");
        public final static Property ComplianceDate = new Property(3, java.util.Date.class, "complianceDate", false, "COMPLIANCE_DATE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property GoalType = new Property(5, int.class, "goalType", false, "GOAL_TYPE");
        public final static Property AppointmentId = new Property(6, Integer.class, "appointmentId", false, "APPOINTMENT_ID");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property CreatedAt = new Property(8, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(9, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property MeasurementRemoteId = new Property(10, Long.class, "measurementRemoteId", false, "MEASUREMENT_REMOTE_ID");
    }

    /**
     * Refreshes an existing Goal in place. It reads a fresh Goal from the row and copies each of
     * its eleven fields over, so callers holding the object see the stored values.
     */
    @Override
    public final void readEntity(Cursor cursor, Goal object, int offset) {
        Goal entity = (Goal) object;
        Goal read = (Goal) readEntity(cursor, offset);
        entity.recordId = read.recordId;
        entity.creationDate = read.creationDate;
        entity.deadline = read.deadline;
        entity.complianceDate = read.complianceDate;
        entity.description = read.description;
        entity.goalType = read.goalType;
        entity.appointmentId = read.appointmentId;
        entity.status = read.status;
        entity.createdAt = read.createdAt;
        entity.updatedAt = read.updatedAt;
        entity.measurementId = read.measurementId;
    }

    /**
     * Unwraps greenDAO's statement wrapper so that both overloads share one binding routine.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Goal object) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), object);
    }

    /**
     * True once recordId holds a row id, for example after updateKeyAfterInsert; a Goal whose
     * recordId is still null counts as unsaved.
     */
    @Override
    public final boolean hasKey(Goal object) {
        return ((BaseRecord) object).recordId != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
