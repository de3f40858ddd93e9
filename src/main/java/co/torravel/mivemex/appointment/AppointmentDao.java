/*
 * Maps Appointment objects to the APPOINTMENT SQLite table through greenDAO and adds date-range
 * queries over it. greenDAO calls bindValues to write an entity into an insert or update statement
 * and readEntity to rebuild one from a cursor row. Both follow the column order set by Properties:
 * the bind index is the ordinal plus one, and the cursor index is offset plus the ordinal. Each of
 * the four list methods builds a QueryBuilder, drops rows whose STATUS or SCHEDULING_STATUS_ID is
 * 2, then filters on the begin and end dates.
 */
package co.torravel.mivemex.appointment;

import app.database.DateTimeUtils;

import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.torravel.mivemex.enums.AppointmentStatus;
import co.torravel.mivemex.enums.SchedulingStatus;
import co.torravel.mivemex.patient.data.local.PatientDao;
import co.torravel.mivemex.patient.data.local.PatientEntity;

import java.time.LocalDateTime;

import java.util.List;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import appointment.Appointment;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.database2.MivemexDatabase;

/**
 * DAO for table "APPOINTMENT".
 */
public final class AppointmentDao extends AbstractDao<Appointment, Long> {

    public static final String TABLENAME = "APPOINTMENT";

    public AppointmentDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * Links every appointment this DAO loads or stores to the session, so getDetails and
     * AppointmentPatient can load what belongs to it.
     */
    @Override
    protected final void attachEntity(Appointment entity) {
        super.attachEntity(entity);
        entity.links = (MivemexDatabase) session;
    }

    /**
     * Column metadata used by greenDAO and by the queries below; each ordinal must match both the
     * bind index minus one in bindValues and the cursor offset in readEntity, so reordering or
     * inserting a column means updating all three together. Id is the primary key, stored in the
     * "_id" column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property BeginDate = new Property(1, Date.class, "beginDate", false, "BEGIN_DATE");
        public final static Property EndDate = new Property(2, Date.class, "endDate", false, "END_DATE");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property SchedulingNotes = new Property(4, String.class, "schedulingNotes", false, "SCHEDULING_NOTES");
        public final static Property FinalNotes = new Property(5, String.class, "finalNotes", false, "FINAL_NOTES");
        public final static Property ConversationId = new Property(6, Long.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property SchedulingStatusId = new Property(7, int.class, "schedulingStatusId", false, "SCHEDULING_STATUS_ID");
        public final static Property WorkplaceId = new Property(8, Long.class, "workplaceId", false, "WORKPLACE_ID");
        public final static Property WorkplaceName = new Property(9, String.class, "workplaceName", false, "WORKPLACE_NAME");
        public final static Property VideoconferenceSourceId = new Property(10, Integer.class, "videoconferenceSourceId", false, "VIDEOCONFERENCE_SOURCE_ID");
        public final static Property VideoconferenceUrl = new Property(11, String.class, "videoconferenceUrl", false, "VIDEOCONFERENCE_URL");
        public final static Property PatientId = new Property(12, Long.class, "patientId", false, "PATIENT_ID");
        public final static Property CreatedAt = new Property(13, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(14, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    /**
     * Returns appointments starting at or after from, earliest first; the bound is inclusive,
     * unlike the strict ">?" used by listUpcoming and listPast.
     */
    public final List<Appointment> listFrom(Date from) {
        QueryBuilder<Appointment> queryBuilder = queryBuilder();
        AppointmentStatus deleted = AppointmentStatus.DELETED;
        queryBuilder.where(Properties.Status.notEq(2));
        SchedulingStatus confirmed = SchedulingStatus.CONFIRMED;
        queryBuilder.where(Properties.SchedulingStatusId.notEq(2));
        queryBuilder.where(Properties.BeginDate.ge(from));
        queryBuilder.orderAsc(Properties.BeginDate);
        return queryBuilder.build().list();
    }

    /**
     * Returns appointments whose begin date lies in [from, to], with both ends inclusive; no order
     * is set, so rows come back in whatever order SQLite yields.
     */
    public final List<Appointment> listBetween(Date from, Date to) {
        QueryBuilder<Appointment> queryBuilder = queryBuilder();
        AppointmentStatus deleted = AppointmentStatus.DELETED;
        queryBuilder.where(Properties.Status.notEq(2));
        SchedulingStatus confirmed = SchedulingStatus.CONFIRMED;
        queryBuilder.where(Properties.SchedulingStatusId.notEq(2));
        queryBuilder.where(Properties.BeginDate.ge(from));
        queryBuilder.where(Properties.BeginDate.le(to));
        return queryBuilder.build().list();
    }

    public final List<Appointment> listUpcoming(Date from, Date to, Integer limit) {
        // The current time has its seconds field set to zero, so 10:42:37 compares as 10:42, which
        // makes an appointment ending at 10:42 no longer count as upcoming during that minute.
        Date now = DateTimeUtils.toDate(LocalDateTime.now().withSecond(0));
        QueryBuilder<Appointment> queryBuilder = queryBuilder();
        // The join keeps only appointments whose PATIENT_ID matches a patient row, so an
        // appointment with no patient is left out.
        queryBuilder.join(Properties.PatientId, PatientEntity.class, PatientDao.Properties.Id);
        AppointmentStatus deleted = AppointmentStatus.DELETED;
        queryBuilder.where(Properties.Status.notEq(2));
        SchedulingStatus confirmed = SchedulingStatus.CONFIRMED;
        queryBuilder.where(Properties.SchedulingStatusId.notEq(2));
        // Only appointments that have not ended yet
        queryBuilder.where(new WhereCondition.PropertyCondition(Properties.EndDate, ">?", now));
        // Both optional bounds are strict and apply to the begin date; a null bound leaves that
        // side open.
        if (from != null) {
            queryBuilder.where(new WhereCondition.PropertyCondition(Properties.BeginDate, ">?", from));
        }
        if (to != null) {
            queryBuilder.where(new WhereCondition.PropertyCondition(Properties.BeginDate, "<?", to));
        }
        // LIMIT is applied by SQL after the ORDER BY, so it keeps the earliest appointments; for
        // example, limit 3 gives the next three to end after now.
        if (limit != null) {
            queryBuilder.limit(limit);
        }
        queryBuilder.orderAsc(Properties.BeginDate);
        queryBuilder.orderAsc(Properties.EndDate);
        // Id breaks ties between appointments with equal begin and end dates, so paging with the
        // limit stays stable.
        queryBuilder.orderAsc(Properties.Id);
        return queryBuilder.build().list();
    }

    public final List<Appointment> listPast(Date from, Date to, Integer limit) {
        // Uses the same minute-level "now" as listUpcoming. An appointment whose end equals it
        // exactly fails both ">?" and "<?", so for that moment it appears in neither list.
        Date now = DateTimeUtils.toDate(LocalDateTime.now().withSecond(0));
        QueryBuilder<Appointment> queryBuilder = queryBuilder();
        queryBuilder.join(Properties.PatientId, PatientEntity.class, PatientDao.Properties.Id);
        AppointmentStatus deleted = AppointmentStatus.DELETED;
        queryBuilder.where(Properties.Status.notEq(2));
        SchedulingStatus confirmed = SchedulingStatus.CONFIRMED;
        queryBuilder.where(Properties.SchedulingStatusId.notEq(2));
        // Only appointments that have already ended
        queryBuilder.where(new WhereCondition.PropertyCondition(Properties.EndDate, "<?", now));
        if (from != null) {
            queryBuilder.where(new WhereCondition.PropertyCondition(Properties.BeginDate, ">?", from));
        }
        if (to != null) {
            queryBuilder.where(new WhereCondition.PropertyCondition(Properties.BeginDate, "<?", to));
        }
        if (limit != null) {
            queryBuilder.limit(limit);
        }
        // Newest first, so a limit keeps the most recently started past appointments; ties still
        // fall back to ascending Id.
        queryBuilder.orderDesc(Properties.BeginDate);
        queryBuilder.orderDesc(Properties.EndDate);
        queryBuilder.orderAsc(Properties.Id);
        return queryBuilder.build().list();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Appointment entity) {
        // Unwraps greenDAO's statement wrapper to reach the Android SQLiteStatement and delegates
        // to the overload below.
        bindValues(stmt.getRawStatement() instanceof SQLiteStatement
                ? (SQLiteStatement) stmt.getRawStatement() : null, entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Appointment entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind, and
        // without this it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null recordId leaves column 1 unbound, so SQLite assigns a new rowid on insert;
        // updateKeyAfterInsert then copies it back.
        Long recordId = entity.recordId;
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        // Dates are stored as epoch milliseconds. beginDate, endDate, status and schedulingStatus
        // are bound without null checks, so they must be set before any insert or update.
        stmt.bindLong(2, entity.beginDate.getTime());
        stmt.bindLong(3, entity.endDate.getTime());
        // The enum's numeric code is what is stored; readEntity hands that integer back to the
        // Appointment constructor.
        stmt.bindLong(4, entity.status.code);
 
        String schedulingNotes = entity.schedulingNotes;
        if (schedulingNotes != null) {
            stmt.bindString(5, schedulingNotes);
        }
 
        String finalNotes = entity.finalNotes;
        if (finalNotes != null) {
            stmt.bindString(6, finalNotes);
        }
 
        Long conversationId = entity.conversationId;
        if (conversationId != null) {
            stmt.bindLong(7, conversationId);
        }
        stmt.bindLong(8, entity.schedulingStatus.code);
 
        Long workplaceId = entity.workplaceId;
        if (workplaceId != null) {
            stmt.bindLong(9, workplaceId);
        }
 
        String workplaceName = entity.workplaceName;
        if (workplaceName != null) {
            stmt.bindString(10, workplaceName);
        }
 
        Integer videoconferenceSourceId = entity.videoconferenceSourceId;
        if (videoconferenceSourceId != null) {
            stmt.bindLong(11, videoconferenceSourceId);
        }
 
        String videoconferenceUrl = entity.videoconferenceUrl;
        if (videoconferenceUrl != null) {
            stmt.bindString(12, videoconferenceUrl);
        }
 
        Long patientId = entity.patientId;
        if (patientId != null) {
            stmt.bindLong(13, patientId);
        }
 
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(14, createdAt.getTime());
        }
 
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(15, updatedAt.getTime());
        }
    }

    @Override
    protected final Long getKey(Appointment entity) {
        // Null-safe, unlike hasKey, which dereferences the entity directly.
        return entity != null ? entity.recordId : null;
    }

    @Override
    protected final boolean hasKey(Appointment entity) {
        return entity.recordId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void readEntity(Cursor cursor, Appointment entity, int offset) {
        // Builds a fresh Appointment with the single-row reader and copies every field onto the
        // existing instance, so refreshing an entity reuses the same column decoding.
        Appointment read = readEntity(cursor, offset);
        entity.recordId = read.recordId;
        entity.beginDate = read.beginDate;
        entity.endDate = read.endDate;
        entity.status = read.status;
        entity.schedulingNotes = read.schedulingNotes;
        entity.finalNotes = read.finalNotes;
        entity.conversationId = read.conversationId;
        entity.schedulingStatus = read.schedulingStatus;
        entity.workplaceId = read.workplaceId;
        entity.workplaceName = read.workplaceName;
        entity.videoconferenceSourceId = read.videoconferenceSourceId;
        entity.videoconferenceUrl = read.videoconferenceUrl;
        entity.patientId = read.patientId;
        entity.createdAt = read.createdAt;
        entity.updatedAt = read.updatedAt;
    }

    @Override
    protected final Appointment readEntity(Cursor cursor, int offset) {
        long id = cursor.getLong(offset + 0);
        // BEGIN_DATE and END_DATE are read without a null check; a NULL cell reads as 0 and
        // becomes the epoch.
        Date beginDate = new Date(cursor.getLong(offset + 1));
        Date endDate = new Date(cursor.getLong(offset + 2));
        // STATUS is read as a raw integer; any conversion to the status type happens in the
        // Appointment constructor.
        Integer status = cursor.getInt(offset + 3);
        String schedulingNotes = (cursor.isNull(offset + 4)) ? null : cursor.getString(offset + 4);
        String finalNotes = (cursor.isNull(offset + 5)) ? null : cursor.getString(offset + 5);
        Long conversationId = (cursor.isNull(offset + 6)) ? null : cursor.getLong(offset + 6);
        int schedulingStatusId = cursor.getInt(offset + 7);
        Long workplaceId = (cursor.isNull(offset + 8)) ? null : cursor.getLong(offset + 8);
        String workplaceName = (cursor.isNull(offset + 9)) ? null : cursor.getString(offset + 9);
        Integer videoconferenceSourceId = (cursor.isNull(offset + 10)) ? null : cursor.getInt(offset + 10);
        String videoconferenceUrl = (cursor.isNull(offset + 11)) ? null : cursor.getString(offset + 11);
        Long patientId = (cursor.isNull(offset + 12)) ? null : cursor.getLong(offset + 12);
        Date createdAt = cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13));
        Date updatedAt = cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14));

        Appointment entity = new Appointment(id, beginDate, endDate, status, schedulingNotes, finalNotes, conversationId, schedulingStatusId, workplaceId, workplaceName, videoconferenceSourceId, videoconferenceUrl, patientId, createdAt, updatedAt);
        return entity;
    }

    @Override
    protected final Long updateKeyAfterInsert(Appointment entity, long rowId) {
        // Stores the SQLite rowid as the entity's key, so later updates and deletes can target
        // this row.
        entity.recordId = rowId;
        return rowId;
    }

    @Override
    protected final Long readKey(Cursor cursor, int offset) {
        // The key is the "_id" column, which sits first at the given offset.
        return cursor.getLong(offset);
    }
}
