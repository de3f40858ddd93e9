/*
 * Maps AppointmentDetails entities to rows of the PAYMENT_REQUEST table for greenDAO, and adds a
 * lookup by appointment id. When an entity is saved, greenDAO calls bindValues to copy its fields
 * into a prepared statement in column order. When a row is loaded, greenDAO passes the cursor to
 * readEntity, which builds the entity through its constructor. The key lives in recordId: getKey
 * and hasKey read it, and updateKeyAfterInsert writes the new row id into it. Column positions are
 * shared by Properties, bindValues and readEntity, so all three must change together.
 */
package co.torravel.mivemex.payment;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import appointment.AppointmentDetails;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.database2.MivemexDatabase;
/**
 * DAO for table "PAYMENT_REQUEST".
*/
public final class PaymentRequestDao extends AbstractDao<AppointmentDetails, Long> {

    public static final String TABLENAME = "PAYMENT_REQUEST";

    /**
     * Properties of entity AppointmentDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is a primitive long, so it is always bound in bindValues and readKey reads column 0 with no null
         * check, unlike SelsaRoDao.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * APPOINTMENT_ID is cursor column 1 here and in readEntity, and parameter 2 in bindValues;
         * findByAppointmentId uses this Property to name the column in its WHERE clause.
         */
        public final static Property AppointmentId = new Property(1, Integer.class, "appointmentId", false, "APPOINTMENT_ID");
        public final static Property Amount = new Property(2, Double.class, "amount", false, "AMOUNT");
        public final static Property CurrencyId = new Property(3, Integer.class, "currencyId", false, "CURRENCY_ID");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Uuid = new Property(5, String.class, "uuid", false, "UUID");
        public final static Property PaymentStatusId = new Property(6, Integer.class, "paymentStatusId", false, "PAYMENT_STATUS_ID");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        /**
         * The four date columns hold epoch milliseconds: bindValues stores Date.getTime() and
         * readEntity rebuilds a Date from that number, so a Date at 1500 ms is stored as 1500.
         */
        public final static Property PaidAt = new Property(8, Date.class, "paidAt", false, "PAID_AT");
        public final static Property ExpiresdAt = new Property(9, Date.class, "expiresAt", false, "EXPIRES_AT");
        public final static Property CreatedAt = new Property(10, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(11, Date.class, "updatedAt", false, "UPDATED_AT");
    }


    public PaymentRequestDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AppointmentDetails object) {
        AppointmentDetails entity = (AppointmentDetails) object;
        // The statement is reused across rows, so clearing it first resets every parameter to
        // NULL; a field skipped below because it is null then stores NULL instead of the previous
        // row's value.
        stmt.clearBindings();

        stmt.bindLong(1, entity.recordId);

        Long appointmentId = entity.appointmentId;
        if (appointmentId != null) {
            stmt.bindLong(2, appointmentId);
        }
        stmt.bindDouble(3, entity.amount);

        stmt.bindLong(4, entity.currencyId);

        String description = entity.description;
        if (description != null) {
            stmt.bindString(5, description);
        }

        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(6, uuid);
        }

        stmt.bindLong(7, entity.paymentStatusId);

        String url = entity.url;
        if (url != null) {
            stmt.bindString(8, url);
        }

        java.util.Date paidAt = entity.paidAt;
        if (paidAt != null) {
            stmt.bindLong(9, paidAt.getTime());
        }

        java.util.Date expiresdAt = entity.expiresAt;
        if (expiresdAt != null) {
            stmt.bindLong(10, expiresdAt.getTime());
        }

        java.util.Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(11, createdAt.getTime());
        }

        java.util.Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(12, updatedAt.getTime());
        }
    }

    @Override
    public final Long getKey(AppointmentDetails object) {
        BaseRecord entity = (AppointmentDetails) object;
        // Returns null for a null entity, which hasKey reports as having no key.
        return entity != null ? entity.recordId : null;
    }

    /**
     * After an insert, greenDAO passes the new SQLite row id here; storing it in recordId lets
     * later getKey and hasKey calls see it, and the return value is the key greenDAO keeps for the
     * entity.
     */
    @Override
    public final Long updateKeyAfterInsert(AppointmentDetails entity, long rowId) {
        ((AppointmentDetails) entity).recordId = rowId;
        return rowId;
    }

    @Override
    public final AppointmentDetails readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-columns constructor in cursor order 0 to 11; each
        // nullable column is tested with isNull, so NULL becomes a null field rather than 0 or a
        // Date at epoch zero.
        AppointmentDetails entity = new AppointmentDetails(
                cursor.getLong(0),
                cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)),
                cursor.isNull(2) ? null : (Double) cursor.getDouble(2),
                cursor.isNull(3) ? null : (Integer) cursor.getInt(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(5) ? null : cursor.getString(5),
                cursor.isNull(6) ? null : (Integer) cursor.getInt(6),
                cursor.isNull(7) ? null : cursor.getString(7),
                cursor.isNull(8) ? null : new java.util.Date(cursor.getLong(8)),
                cursor.isNull(9) ? null : new java.util.Date(cursor.getLong(9)),
                cursor.isNull(10) ? null : new java.util.Date(cursor.getLong(10)),
                cursor.isNull(11) ? null : new java.util.Date(cursor.getLong(11)));

        return entity;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return (Long) cursor.getLong(0);
    }

    /**
     * Returns the first row whose APPOINTMENT_ID equals the argument, or null when none matches;
     * limit(1) means unique() never sees more than one row, so several requests for one
     * appointment do not make it throw.
     */
    public final AppointmentDetails findByAppointmentId(long nPosition) {
        QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
        WhereCondition.PropertyCondition careProviderCond = (WhereCondition.PropertyCondition) Properties.AppointmentId.eq(nPosition);

        queryBuilder.where(careProviderCond, new WhereCondition[0]);
        queryBuilder.limit(1);

        return (AppointmentDetails) queryBuilder.unique();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppointmentDetails entity) {
        // Unwraps greenDAO's statement wrapper so both binding paths share the single column order
        // defined above.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(AppointmentDetails entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, AppointmentDetails entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
