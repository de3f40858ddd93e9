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

import java.util.ArrayList;
import java.util.Date;

import greendao.AbstractDao;
import greendao.Property;

import internal.DaoConfig;

import appointment.Appointment;

import query.QueryBuilder;
import query.WhereCollector;
import query.WhereCondition;

import storage.DaoSession;

/**
 * DAO for table "APPOINTMENT".
 */
public final class AppointmentDao extends AbstractDao {

    public static final String TABLENAME = "APPOINTMENT";

    public AppointmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Each column ordinal here is the cursor index read in readEntity. bindValues uses ordinal + 1
     * because SQLite bind indexes start at 1.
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
     * Returns rows whose BEGIN_DATE is at or after from (inclusive), earliest first. Rows with
     * STATUS 2 or SCHEDULING_STATUS_ID 2 are left out, as in every list query in this class.
     */
    public final ArrayList listFrom(Date from) {
        QueryBuilder queryBuilder = new QueryBuilder<>(this);
        AppointmentStatus deleted = AppointmentStatus.DELETED;
        WhereCollector whereCollector = queryBuilder.whereCollector;
        whereCollector.add(Properties.Status.notEq(2));
        SchedulingStatus confirmed = SchedulingStatus.CONFIRMED;
        whereCollector.add(Properties.SchedulingStatusId.notEq(2));
        whereCollector.add(Properties.BeginDate.ge(from));
        queryBuilder.orderAscOrDesc(" ASC", Properties.BeginDate);
        return queryBuilder.build().list();
    }

    /**
     * Both bounds are inclusive here, unlike the strict bounds in listUpcoming and listPast. No
     * ORDER BY is added, so the row order is whatever SQLite returns.
     */
    public final ArrayList listBetween(Date from, Date to) {
        QueryBuilder queryBuilder = new QueryBuilder<>(this);
        AppointmentStatus deleted = AppointmentStatus.DELETED;
        WhereCollector whereCollector = queryBuilder.whereCollector;
        whereCollector.add(Properties.Status.notEq(2));
        SchedulingStatus confirmed = SchedulingStatus.CONFIRMED;
        whereCollector.add(Properties.SchedulingStatusId.notEq(2));
        whereCollector.add(Properties.BeginDate.ge(from));
        whereCollector.add(Properties.BeginDate.le(to));
        return queryBuilder.build().list();
    }

    public final ArrayList listUpcoming(Date from, Date to, Integer limit) {
        // Only the seconds are zeroed. withSecond keeps the nanosecond part, so 10:42:37.250
        // becomes 10:42:00.250.
        Date now = DateTimeUtils.toDate(LocalDateTime.now().withSecond(0));
        QueryBuilder queryBuilder = new QueryBuilder<>(this);
        // The join on PATIENT_ID keeps only appointments that match a patient row, because
        // greenDAO joins are inner joins.
        queryBuilder.join(Properties.PatientId, PatientEntity.class, PatientDao.Properties.Id);
        AppointmentStatus deleted = AppointmentStatus.DELETED;
        WhereCollector whereCollector = queryBuilder.whereCollector;
        whereCollector.add(Properties.Status.notEq(2));
        SchedulingStatus confirmed = SchedulingStatus.CONFIRMED;
        whereCollector.add(Properties.SchedulingStatusId.notEq(2));
        // Only appointments that have not ended yet
        whereCollector.add(new WhereCondition.PropertyCondition(Properties.EndDate, ">?", now));
        // A null bound adds no condition. A given bound is exclusive.
        if (from != null) {
            whereCollector.add(new WhereCondition.PropertyCondition(Properties.BeginDate, ">?", from));
        }
        if (to != null) {
            whereCollector.add(new WhereCondition.PropertyCondition(Properties.BeginDate, "<?", to));
        }
        // A null limit leaves the query without a LIMIT.
        if (limit != null) {
            queryBuilder.limit = limit;
        }
        // Id is the last tie-breaker. Rows with equal begin and end times then come in a fixed
        // order, and a limit cuts off the same rows each time.
        queryBuilder.orderAscOrDesc(" ASC", Properties.BeginDate);
        queryBuilder.orderAscOrDesc(" ASC", Properties.EndDate);
        queryBuilder.orderAscOrDesc(" ASC", Properties.Id);
        return queryBuilder.build().list();
    }

    public final ArrayList listPast(Date from, Date to, Integer limit) {
        Date now = DateTimeUtils.toDate(LocalDateTime.now().withSecond(0));
        QueryBuilder queryBuilder = new QueryBuilder<>(this);
        queryBuilder.join(Properties.PatientId, PatientEntity.class, PatientDao.Properties.Id);
        AppointmentStatus deleted = AppointmentStatus.DELETED;
        WhereCollector whereCollector = queryBuilder.whereCollector;
        whereCollector.add(Properties.Status.notEq(2));
        SchedulingStatus confirmed = SchedulingStatus.CONFIRMED;
        whereCollector.add(Properties.SchedulingStatusId.notEq(2));
        // Only appointments that have already ended
        whereCollector.add(new WhereCondition.PropertyCondition(Properties.EndDate, "<?", now));
        if (from != null) {
            whereCollector.add(new WhereCondition.PropertyCondition(Properties.BeginDate, ">?", from));
        }
        if (to != null) {
            whereCollector.add(new WhereCondition.PropertyCondition(Properties.BeginDate, "<?", to));
        }
        if (limit != null) {
            queryBuilder.limit = limit;
        }
        // Most recent comes first. Id stays ascending as the tie-breaker.
        queryBuilder.orderAscOrDesc(" DESC", Properties.BeginDate);
        queryBuilder.orderAscOrDesc(" DESC", Properties.EndDate);
        queryBuilder.orderAscOrDesc(" ASC", Properties.Id);
        return queryBuilder.build().list();
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        Appointment entity = (Appointment) object;
        // The statement is reused across rows. Clearing it leaves skipped nullable columns NULL
        // instead of keeping the previous row's values.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.id);
        // beginDate, endDate, status and schedulingStatus are bound without null checks, so each
        // must be set before a write. Dates are stored as epoch milliseconds.
        stmt.bindLong(2, entity.beginDate.getTime());
        stmt.bindLong(3, entity.endDate.getTime());
        stmt.bindLong(4, entity.status.id);
 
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
        stmt.bindLong(8, entity.schedulingStatus.id);
 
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
    public final Object getKey(Object object) {
        // A null entity gives a null key.
        BaseRecord entity = (Appointment) object;
        return entity != null ? entity.id : null;
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        // BEGIN_DATE, END_DATE, STATUS and SCHEDULING_STATUS_ID are read without isNull checks.
        // This matches their unconditional binds in bindValues.
        long id = cursor.getLong(0);
        Date beginDate = new Date(cursor.getLong(1));
        Date endDate = new Date(cursor.getLong(2));
        Integer status = cursor.getInt(3);
        String schedulingNotes = (cursor.isNull(4)) ? null : cursor.getString(4);
        String finalNotes = (cursor.isNull(5)) ? null : cursor.getString(5);
        Long conversationId = (cursor.isNull(6)) ? null : cursor.getLong(6);
        int schedulingStatusId = cursor.getInt(7);
        Long workplaceId = (cursor.isNull(8)) ? null : cursor.getLong(8);
        String workplaceName = (cursor.isNull(9)) ? null : cursor.getString(9);
        Integer videoconferenceSourceId = (cursor.isNull(10)) ? null : cursor.getInt(10);
        String videoconferenceUrl = (cursor.isNull(11)) ? null : cursor.getString(11);
        Long patientId = (cursor.isNull(12)) ? null : cursor.getLong(12);
        Date createdAt = cursor.isNull(13) ? null : new Date(cursor.getLong(13));
        Date updatedAt = cursor.isNull(14) ? null : new Date(cursor.getLong(14));

        Appointment entity = new Appointment(id, beginDate, endDate, status, schedulingNotes, finalNotes, conversationId, schedulingStatusId, workplaceId, workplaceName, videoconferenceSourceId, videoconferenceUrl, patientId, createdAt, updatedAt);
        return entity;
    }

    /**
     * Copies the SQLite row id into the entity, so the entity carries its new key after insert.
     */
    @Override
    public final Object updateKeyAfterInsert(long rowId, Object entity) {
        ((Appointment) entity).id = rowId;
        return rowId;
    }

    @Override
    public final Object readKey(Cursor cursor) {
        // Column 0 is the _id primary key.
        return cursor.getLong(0);
    }
}
