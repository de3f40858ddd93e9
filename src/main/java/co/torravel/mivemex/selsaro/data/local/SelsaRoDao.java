/*
 * Maps ScheduledEntry entities to the PATIENT_CONSENT table for greenDAO, and offers an existence
 * check and a bulk delete, both filtered by patient and consent type. bindValues writes an entity
 * into parameters 1 to 5, and readEntity rebuilds one from cursor columns 0 to 4. The key passes
 * through recordId via getKey, hasKey and updateKeyAfterInsert. The PATIENT_ID column holds the
 * entity's scheduleId and CONSENT_TYPE_ID holds its durationMinutes, so queries on those
 * Properties filter by those two fields.
 */
package co.torravel.mivemex.selsaro.data.local;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.schedule.ScheduledEntry;
import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.database2.MivemexDatabase;
/**
 * DAO for table "PATIENT_CONSENT".
*/
public final class SelsaRoDao extends AbstractDao<ScheduledEntry, Long> {

    /**
     * Cursor index in each Properties entry is one less than its bind index in bindValues, because
     * statement parameters start at 1 while cursor columns start at 0. For example, CREATED_AT is
     * read at 3 and bound at 4.
     */
    public static final String TABLENAME = "PATIENT_CONSENT";

    /**
     * Properties of entity ScheduledEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PatientId = new Property(1, long.class, "patientId", false, "PATIENT_ID");
        public final static Property ConsentTypeId = new Property(2, int.class, "consentTypeId", false, "CONSENT_TYPE_ID");
        public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public Query<ScheduledEntry> identityScope;


    public SelsaRoDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ScheduledEntry object) {
        ScheduledEntry entity = (ScheduledEntry) object;
        // Resetting every parameter to NULL first means a null id or date left unbound below
        // stores NULL, not a value from an earlier row.
        stmt.clearBindings();

        Long Id = entity.recordId;
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.scheduleId);
        stmt.bindLong(3, entity.durationMinutes);

        java.util.Date CreatedAt = entity.createdAt;
        if (CreatedAt != null) {
            stmt.bindLong(4, CreatedAt.getTime());
        }

        java.util.Date UpdatedAt = entity.updatedAt;
        if (UpdatedAt != null) {
            stmt.bindLong(5, UpdatedAt.getTime());
        }
    }

    @Override
    public final Long getKey(ScheduledEntry object) {
        BaseRecord entity = (ScheduledEntry) object;
        return entity != null ? entity.recordId : null;
    }

    /**
     * Writes the new row id back into recordId, so getKey returns it for this entity afterwards.
     */
    @Override
    public final Long updateKeyAfterInsert(ScheduledEntry entity, long rowId) {
        ((ScheduledEntry) entity).recordId = rowId;
        return rowId;
    }

    @Override
    public final ScheduledEntry readEntity(Cursor cursor, int offset) {
        // The constructor takes only the id and the two dates; columns 1 and 2 are assigned to
        // fields afterwards and are read without an isNull check, unlike columns 0, 3 and 4.
        ScheduledEntry entity = new ScheduledEntry(
                (Long) (cursor.isNull(0) ? null : cursor.getLong(0)),
                cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3)),
                cursor.isNull(4) ? null : new java.util.Date(cursor.getLong(4)));

        entity.scheduleId = cursor.getLong(1);
        entity.durationMinutes = cursor.getInt(2);

        return entity;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Null-checked because the Id property is a boxed Long, so a NULL _id yields a null key.
        return (Long) (cursor.isNull(0) ? null : cursor.getLong(0));
    }

    /**
     * Deletes every row whose PATIENT_ID equals nPosition and whose CONSENT_TYPE_ID equals
     * consentTypeId; the consent type comes first in the arguments, so (2, 15L) removes the rows
     * for patient 15 with consent type 2.
     */
    public final void deleteByPatientIdAndConsentTypeId(int consentTypeId, Long nPosition) {
        QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
        WhereCondition.PropertyCondition PatientIdCond = (WhereCondition.PropertyCondition) Properties.PatientId.eq(nPosition);
        WhereCondition.PropertyCondition ConsentTypeIdCond = (WhereCondition.PropertyCondition) Properties.ConsentTypeId.eq(consentTypeId);

        WhereCondition[] whereConditions = {ConsentTypeIdCond};
        // greenDAO joins the first condition and the array entries with AND.
        queryBuilder.where(PatientIdCond, whereConditions);
        // Runs a single SQL DELETE; entities this DAO has already loaded and cached are not
        // detached and stay in memory.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Uses the same AND filter and argument order as the delete method, so (2, 15) asks whether
     * patient 15 has any row with consent type 2.
     */
    public final boolean existsByPatientIdAndConsentTypeId(int consentTypeId, long contactId) {
        QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
        WhereCondition.PropertyCondition careProviderCond = (WhereCondition.PropertyCondition) Properties.PatientId.eq(contactId);
        WhereCondition.PropertyCondition consentTypeCond = (WhereCondition.PropertyCondition) Properties.ConsentTypeId.eq(consentTypeId);

        queryBuilder.where(careProviderCond, new WhereCondition[]{consentTypeCond});
        // count() runs a COUNT query, so no entities are loaded or cached.
        long consents = queryBuilder.count();

        // True only when the value from count() is above zero.
        return consents > 0;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduledEntry entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(ScheduledEntry entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, ScheduledEntry entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
