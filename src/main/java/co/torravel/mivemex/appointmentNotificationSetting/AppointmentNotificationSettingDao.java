/*
 * Maps AppointmentNotificationSetting records to and from rows of a five-column SQLite table for
 * greenDAO. Properties fixes each column's ordinal. bindValues writes fields into statement slots
 * at ordinal plus one, and readEntity reads them back by the same ordinals. The row id SQLite
 * assigns on insert is written into recordId, which getKey and hasKey then report. Integers are
 * stored as they are, dates as epoch milliseconds, and null fields stay SQL NULL.
 */
package co.torravel.mivemex.appointmentNotificationSetting;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import appointment.notification.AppointmentNotificationSetting;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import app.database2.MivemexDatabase;
import app.shared.BaseRecord;

/** 
 * DAO for table "APPOINTMENT_NOTIFICATION_SETTING".
*/
public final class AppointmentNotificationSettingDao extends AbstractDao<AppointmentNotificationSetting, Long> {

    public static final String TABLENAME = "APPOINTMENT_NOTIFICATION_SETTING";

    /**
     * Properties of entity AppointmentNotificationSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These ordinals must match the cursor indexes in readEntity and, plus one, the bind slots
         * in bindValues. For example, UnitOfMeasureId is ordinal 2, so it is read from cursor
         * index 2 and bound at slot 3.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property TimeValue = new Property(1, Integer.class, "timeValue", false, "TIME_VALUE");
        public final static Property UnitOfMeasureId = new Property(2, Integer.class, "unitOfMeasureId", false, "UNIT_OF_MEASURE_ID");
        public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
    }


    public AppointmentNotificationSettingDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Long getKey(AppointmentNotificationSetting entity) {
        // The entity is read as a BaseRecord, whose recordId serves as the key. A null entity
        // gives a null key, which hasKey reports as false.
        BaseRecord record = (AppointmentNotificationSetting) entity;
        return record != null ? record.recordId : null;
    }

    @Override
    public final AppointmentNotificationSetting readEntity(Cursor cursor, int offset) {
        Long id = cursor.getLong(0);
        // The isNull checks turn SQL NULL into a null Integer or Date instead of reading a number
        // out of it.
        Integer timeValue = cursor.isNull(1) ? null : cursor.getInt(1);
        Integer unitOfMeasureId = cursor.isNull(2) ? null : cursor.getInt(2);
        // Dates are stored as epoch milliseconds, so a stored 1000 becomes a Date one second after
        // the epoch. bindValues writes them back with getTime.
        Date createdAt = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
        Date updatedAt = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
        // The constructor takes only the id and the timestamps, so the two setting values are
        // assigned afterwards.
        AppointmentNotificationSetting entity = new AppointmentNotificationSetting(
                id,
                createdAt,
                updatedAt
        );
        entity.timeValue = timeValue;
        entity.unitOfMeasureId = unitOfMeasureId;
        return entity;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * This receives the row id SQLite assigned on insert and stores it in recordId, so later
     * getKey calls return it.
     */
    @Override
    public final Long updateKeyAfterInsert(AppointmentNotificationSetting entity, long rowId) {
        ((AppointmentNotificationSetting) entity).recordId = rowId;
        return rowId;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AppointmentNotificationSetting entity) {
        AppointmentNotificationSetting setting = (AppointmentNotificationSetting) entity;
        // Clearing first means any nullable field skipped below is bound as NULL rather than
        // keeping a value from an earlier use of the same statement.
        stmt.clearBindings();

        stmt.bindLong(1, setting.recordId);
        Integer timeValue = setting.timeValue;
        if (timeValue != null) {
            stmt.bindLong(2, timeValue.intValue());
        }
        Integer unitOfMeasureId = setting.unitOfMeasureId;
        if (unitOfMeasureId != null) {
            stmt.bindLong(3, unitOfMeasureId.intValue());
        }
        Date createdAt = setting.createdAt;
        if (createdAt != null) {
            stmt.bindLong(4, createdAt.getTime());
        }
        Date updatedAt = setting.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(5, updatedAt.getTime());
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppointmentNotificationSetting entity) {
        // This delegates to the SQLiteStatement overload, so the raw statement behind the wrapper
        // must be a SQLiteStatement or the cast fails.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(AppointmentNotificationSetting entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, AppointmentNotificationSetting entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
