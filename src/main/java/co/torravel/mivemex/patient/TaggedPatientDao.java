/*
 * Maps TaggedPatient objects, each holding a patient id and a tag id, to the TAGGED_PATIENT table
 * and back. It uses the same method set as PatientDao, and adds deleteByPatientId to remove a
 * patient's rows. Here the key is a nullable Long: d leaves _id unbound when it is null, and y, z
 * and A return null for a NULL key column.
 */
package co.torravel.mivemex.patient;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.core.base.database.session.AppComponent;
import app.core.base.entity.TaggedPatient;

import org.greenrobot.greendao.AbstractDao;
import t.a.a.e;
import t.a.a.h.h;
import t.a.a.h.j;

public class TaggedPatientDao extends AbstractDao {

    public static final String TABLENAME = "TAGGED_PATIENT";

    /**
     * Properties of entity TaggedPatient.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 equal the column positions after offset in y and z, and bind indexes in
         * d are one higher.
         */
        public final static e Id = new e(0, Long.class, "id", true, "_id");
        public final static e PatientId = new e(1, Long.class, "patientId", false, "PATIENT_ID");
        public final static e TagId = new e(2, Long.class, "tagId", false, "TAG_ID");
    }


    public TaggedPatientDao(org.greenrobot.greendao.internal.DaoConfig config, AppComponent component) {
        super(config, component);
    }

    // Deletes every row whose patient id equals the given one
    public void deleteByPatientId(Long patientId) {
        h qb = new h<>(this);
        j condition = Properties.PatientId.eq(patientId);
        j[] moreConditions = new j[0];
        qb.a.a(condition, moreConditions);
        qb.d().c();
    }

    @Override
    public void d(SQLiteStatement stmt, Object o) {
        // A cast failure throws ClassCastException for anything other than a TaggedPatient.
        TaggedPatient entity = (TaggedPatient) o;
        stmt.clearBindings();

        // Unlike PatientDao.d, the key is bound only when non-null. A link with a null id
        // therefore leaves index 1 NULL after clearBindings.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long patientId = entity.patientId;
        if (patientId != null) {
            stmt.bindLong(2, patientId);
        }

        Long tagId = entity.tagId;
        if (tagId != null) {
            stmt.bindLong(3, tagId);
        }
    }

    @Override
    public Object l(Object o) {
        // A null argument yields null, and so does an entity whose id was never set.
        TaggedPatient entity = (TaggedPatient) o;
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean r() {
        return true;
    }

    @Override
    public Object y(Cursor cursor, int offset) {
        // This constructor call passes only patientId and tagId, so id is assigned afterwards from
        // column 0.
        TaggedPatient entity = new TaggedPatient( //
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), //patientId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) //tagId
        );
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        return entity;
    }

    @Override
    public void z(Cursor cursor, Object o, int offset) {
        TaggedPatient entity = (TaggedPatient) o;
        // Each of the three fields is overwritten, including with null when its column is NULL.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.patientId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.tagId = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }

    @Override
    public Object F(Object o, long rowId) {
        ((TaggedPatient) o).id = rowId;
        return rowId;
    }

    @Override
    public Object A(Cursor cursor, int offset) {
        // Returns null for a NULL key column, matching how y and z read id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
