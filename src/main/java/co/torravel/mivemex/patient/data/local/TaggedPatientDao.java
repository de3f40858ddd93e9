package co.torravel.mivemex.patient.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import database.DaoSession;

import entity.PatientTagLink;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for the {@link PatientTagLink} entity, stored in the TAGGED_PATIENT table.
 */
public final class TaggedPatientDao extends oh.a_2 {

    /**
     * Column properties of the TAGGED_PATIENT table.
     */
    public static class Properties {
        /**
         * Property indexes 0 to 2 are the cursor columns. The statement binds the same fields at
         * positions 1 to 3, because SQLite binding is 1-based.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PatientId = new Property(1, Long.class, "patientId", false, "PATIENT_ID");
        public static final Property TagId = new Property(2, Long.class, "tagId", false, "TAG_ID");
    }

    public static final String TABLENAME = "TAGGED_PATIENT";

    public TaggedPatientDao(qh.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Deletes every link row of the patient, whatever its tag.
     */
    public final void deleteByPatientId(Long l) {
        QueryBuilder queryBuilder = new QueryBuilder(this);
        queryBuilder.where(Properties.PatientId.eq(l));
        queryBuilder.buildDelete().c();
    }

    @Override
    public final void d(SQLiteStatement statement, Object obj) {
        PatientTagLink patientTagLink = (PatientTagLink) obj;
        // Clearing first makes a null field bind as NULL instead of keeping the previous row's
        // value.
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
    public final Object n(Object obj) {
        PatientTagLink patientTagLink = (PatientTagLink) obj;
        if (patientTagLink != null) {
            return patientTagLink.id;
        }
        return null;
    }

    @Override
    public final Object y(Cursor cursor) {
        // Reads only patientId and tagId. The id in column 0 is not set by this constructor.
        return new PatientTagLink(cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)), cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2)));
    }

    @Override
    public final Object z(Cursor cursor) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Object D(long j, Object obj) {
        ((PatientTagLink) obj).id = Long.valueOf(j);
        return Long.valueOf(j);
    }
}
