/*
 * greenDAO DAO that maps PatientTagLink objects to rows of TAGGED_PATIENT with the columns _id,
 * PATIENT_ID and TAG_ID. bindValues writes the three fields into statement slots 1 to 3, and both
 * readEntity methods read cursor columns offset, offset + 1 and offset + 2 in the same order.
 * getKey, hasKey, readKey and updateKeyAfterInsert keep the id field in step with the row key.
 * deleteByPatientId removes all link rows of one patient.
 */
package co.torravel.mivemex.patient.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database2.MivemexDatabase;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for the {@link PatientTagLink} entity, stored in the TAGGED_PATIENT table.
 */
public final class TaggedPatientDao extends AbstractDao<PatientTagLink, Long> {

    /**
     * Column properties of the TAGGED_PATIENT table.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 equal the cursor offsets in readEntity and, plus one, the binding slots
         * in bindValues; reordering one side breaks the other.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PatientId = new Property(1, Long.class, "patientId", false, "PATIENT_ID");
        public static final Property TagId = new Property(2, Long.class, "tagId", false, "TAG_ID");
    }

    public static final String TABLENAME = "TAGGED_PATIENT";

    public TaggedPatientDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * Runs a single SQL delete on PATIENT_ID; entities already loaded into the identity scope are
     * not detached, so cached copies of deleted rows can remain.
     */
    public final void deleteByPatientId(Long l) {
        QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
        queryBuilder.where(Properties.PatientId.eq(l));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public final void bindValues(SQLiteStatement statement, PatientTagLink obj) {
        PatientTagLink patientTagLink = (PatientTagLink) obj;
        // Clears leftover values first, so a null field leaves its slot unbound, which SQLite
        // reads as NULL, instead of reusing the previous entity's value.
        statement.clearBindings();
        Long id = patientTagLink.id;
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        Long patientId = patientTagLink.patientId;
        if (patientId != null) {
            statement.bindLong(2, patientId.longValue());
        }
        Long tagId = patientTagLink.tagId;
        if (tagId != null) {
            statement.bindLong(3, tagId.longValue());
        }
    }

    @Override
    public final Long getKey(PatientTagLink obj) {
        PatientTagLink patientTagLink = (PatientTagLink) obj;
        if (patientTagLink != null) {
            return patientTagLink.id;
        }
        return null;
    }

    @Override
    public final PatientTagLink readEntity(Cursor cursor, int offset) {
        // The constructor takes only patientId and tagId, so the id is set afterwards.
        PatientTagLink patientTagLink = new PatientTagLink(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)), cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
        patientTagLink.id = cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset));
        return patientTagLink;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null for a NULL column.
        return cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset));
    }

    @Override
    public final Long updateKeyAfterInsert(PatientTagLink obj, long j) {
        ((PatientTagLink) obj).id = Long.valueOf(j);
        return Long.valueOf(j);
    }

    @Override
    public final void readEntity(Cursor cursor, PatientTagLink obj, int offset) {
        PatientTagLink patientTagLink = (PatientTagLink) obj;
        patientTagLink.id = cursor.isNull(offset) ? null : Long.valueOf(cursor.getLong(offset));
        patientTagLink.patientId = cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1));
        patientTagLink.tagId = cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2));
    }

    @Override
    public final void bindValues(DatabaseStatement statement, PatientTagLink obj) {
        // Unwraps the platform statement and reuses the SQLite binding above, keeping the slot
        // order in one place.
        bindValues((SQLiteStatement) statement.getRawStatement(), obj);
    }

    @Override
    public final boolean hasKey(PatientTagLink obj) {
        // An entity with a null id counts as having no key.
        return ((PatientTagLink) obj).id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows greenDAO to update existing rows of this table, not only insert them.
        return true;
    }

}
