/*
 * Maps PhysicalActivityEntity objects to the 16 columns of the PHYSICAL_ACTIVITY table for
 * greenDAO. Unlike the other DAOs here, its key is a nullable Long: readKey and readEntity turn a
 * NULL _id into null, and bindValues leaves position 1 unbound when recordId is null. The table
 * holds a code, a name in seven more languages, a float MET value, three flags stored as 0/1
 * integers, and two dates. The class defines no query methods and does not override attachEntity,
 * so loaded entities are not given a session by this class.
 */
package co.torravel.mivemex.physicalactivity.data.local.greendao;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.database2.MivemexDatabase;
public final class PhysicalActivityDao extends AbstractDao<PhysicalActivityEntity, Long> {


    public static final String TABLENAME = "PHYSICAL_ACTIVITY";

    /**
     * Writes the row id that greenDAO reports after an insert into recordId. This is how an entity
     * saved with a null key gets one.
     */
    @Override
    public final Long updateKeyAfterInsert(PhysicalActivityEntity o, long rowId) {
        ((PhysicalActivityEntity) o).recordId = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(PhysicalActivityEntity o) {
        // A null entity returns null, and so does an entity whose recordId was never set.
        BaseRecord record = (PhysicalActivityEntity) o;
        if(record != null) {
            return record.recordId;
        } else {
            return null;
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // A NULL _id returns null instead of a number, which matches the nullable Long key type.
        return cursor.isNull(0) ? null : (long) (cursor.getLong(0));
    }

    @Override
    public final PhysicalActivityEntity readEntity(Cursor cursor, int offset) {
        // The key comes from column 0, and the created and updated dates from columns 14 and 15,
        // the last two columns.
        PhysicalActivityEntity physicalActivity = new PhysicalActivityEntity(cursor.isNull(0) ? null : (long) (cursor.getLong(0)), cursor.isNull(14) ? null : new Date(cursor.getLong(14)), cursor.isNull(15) ? null : new Date(cursor.getLong(15)));
        // Columns 1 to 9 hold the code, name and seven more name columns in the order of
        // Properties. A NULL column leaves its field null.
        physicalActivity.code = cursor.isNull(1) ? null : cursor.getString(1);
        physicalActivity.name = cursor.isNull(2) ? null : cursor.getString(2);
        physicalActivity.nameInEn = cursor.isNull(3) ? null : cursor.getString(3);
        physicalActivity.nameInEs = cursor.isNull(4) ? null : cursor.getString(4);
        physicalActivity.nameInPt = cursor.isNull(5) ? null : cursor.getString(5);
        physicalActivity.nameInBr = cursor.isNull(6) ? null : cursor.getString(6);
        physicalActivity.nameInFr = cursor.isNull(7) ? null : cursor.getString(7);
        physicalActivity.nameInIt = cursor.isNull(8) ? null : cursor.getString(8);
        physicalActivity.nameInDe = cursor.isNull(9) ? null : cursor.getString(9);
        // MET is stored as a REAL and read as a float. A NULL column stays null.
        physicalActivity.met = cursor.isNull(10) ? null : (float) (cursor.getFloat(10));
        // Flags are stored as integers, and any non-zero value reads as true. For example, 1 gives
        // true and 0 gives false. A NULL column keeps these nullable flags null.
        physicalActivity.isDistanceActivity = cursor.isNull(11) ? null : cursor.getShort(11) != 0;
        physicalActivity.isDeleted = cursor.isNull(12) ? null : cursor.getShort(12) != 0;
        // isSearchable is a primitive boolean read with no null check, and bindValues always
        // writes it.
        physicalActivity.isSearchable = (boolean) (cursor.getShort(13) != 0);
        return physicalActivity;
    }

    @Override
    public final void bindValues(SQLiteStatement statement, PhysicalActivityEntity o) {
        PhysicalActivityEntity physicalActivity = (PhysicalActivityEntity) o;
        // The statement is reused across entities and null fields are skipped below, so clearing
        // makes every skipped position NULL instead of the previous entity's value.
        statement.clearBindings();
 
        // A null key leaves position 1 unbound, so the _id column receives NULL on insert.
        Long recordId = physicalActivity.recordId;
        if (recordId != null) {
            statement.bindLong(1, recordId);
        }
 
        // Each bind position is the Properties index plus one. For example, code has index 1 and
        // is bound at position 2.
        String code = physicalActivity.code;
        if (code != null) {
            statement.bindString(2, code);
        }
 
        String name = physicalActivity.name;
        if (name != null) {
            statement.bindString(3, name);
        }
 
        String nameInEn = physicalActivity.nameInEn;
        if (nameInEn != null) {
            statement.bindString(4, nameInEn);
        }
 
        String nameInEs = physicalActivity.nameInEs;
        if (nameInEs != null) {
            statement.bindString(5, nameInEs);
        }
 
        String nameInPt = physicalActivity.nameInPt;
        if (nameInPt != null) {
            statement.bindString(6, nameInPt);
        }
 
        String nameInBr = physicalActivity.nameInBr;
        if (nameInBr != null) {
            statement.bindString(7, nameInBr);
        }
 
        String nameInFr = physicalActivity.nameInFr;
        if (nameInFr != null) {
            statement.bindString(8, nameInFr);
        }
 
        String nameInIt = physicalActivity.nameInIt;
        if (nameInIt != null) {
            statement.bindString(9, nameInIt);
        }
 
        String nameInDe = physicalActivity.nameInDe;
        if (nameInDe != null) {
            statement.bindString(10, nameInDe);
        }
 
        // The Float is widened to double for bindDouble. readEntity reads it back as a float, so
        // its value survives the round trip.
        Float met = physicalActivity.met;
        if (met != null) {
            statement.bindDouble(11, met);
        }
 
        // true is stored as 1 and false as 0, the encoding readEntity decodes with != 0. A null
        // flag is stored as NULL.
        Boolean isDistanceActivity = physicalActivity.isDistanceActivity;
        if (isDistanceActivity != null) {
            statement.bindLong(12, isDistanceActivity ? 1L: 0L);
        }
 
        Boolean isDeleted = physicalActivity.isDeleted;
        if (isDeleted != null) {
            statement.bindLong(13, isDeleted ? 1L: 0L);
        }
        // Always bound, so the IS_SEARCHABLE column receives 0 or 1 from this DAO and never NULL.
        statement.bindLong(14, physicalActivity.isSearchable ? 1L: 0L);
 
        // Dates are stored as epoch milliseconds at positions 15 and 16, matching columns 14 and
        // 15 in readEntity.
        Date createdAt = physicalActivity.createdAt;
        if (createdAt != null) {
            statement.bindLong(15, createdAt.getTime());
        }
 
        Date updatedAt = physicalActivity.updatedAt;
        if (updatedAt != null) {
            statement.bindLong(16, updatedAt.getTime());
        }
    }

    public PhysicalActivityDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * The first argument of each Property is the cursor index used by readEntity, and it is one
     * less than the bind position used by bindValues.
     */
    public static class Properties {
        /**
         * A Long with the primary-key flag, so an _id of null is representable both when reading
         * and when binding.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Code = new org.greenrobot.greendao.Property(1, String.class, "code", false, "CODE");
        public final static org.greenrobot.greendao.Property Name = new org.greenrobot.greendao.Property(2, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.Property NameInEn = new org.greenrobot.greendao.Property(3, String.class, "nameInEn", false, "NAME_IN_EN");
        public final static org.greenrobot.greendao.Property NameInEs = new org.greenrobot.greendao.Property(4, String.class, "nameInEs", false, "NAME_IN_ES");
        public final static org.greenrobot.greendao.Property NameInPt = new org.greenrobot.greendao.Property(5, String.class, "nameInPt", false, "NAME_IN_PT");
        public final static org.greenrobot.greendao.Property NameInBr = new org.greenrobot.greendao.Property(6, String.class, "nameInBr", false, "NAME_IN_BR");
        public final static org.greenrobot.greendao.Property NameInFr = new org.greenrobot.greendao.Property(7, String.class, "nameInFr", false, "NAME_IN_FR");
        public final static org.greenrobot.greendao.Property NameInIt = new org.greenrobot.greendao.Property(8, String.class, "nameInIt", false, "NAME_IN_IT");
        public final static org.greenrobot.greendao.Property NameInDe = new org.greenrobot.greendao.Property(9, String.class, "nameInDe", false, "NAME_IN_DE");
        public final static org.greenrobot.greendao.Property Met = new org.greenrobot.greendao.Property(10, Float.class, "met", false, "MET");
        public final static org.greenrobot.greendao.Property IsDistanceActivity = new org.greenrobot.greendao.Property(11, Boolean.class, "isDistanceActivity", false, "IS_DISTANCE_ACTIVITY");
        public final static org.greenrobot.greendao.Property IsDeleted = new org.greenrobot.greendao.Property(12, Boolean.class, "isDeleted", false, "IS_DELETED");
        public final static org.greenrobot.greendao.Property IsSearchable = new org.greenrobot.greendao.Property(13, boolean.class, "isSearchable", false, "IS_SEARCHABLE");
        public final static org.greenrobot.greendao.Property CreatedAt = new org.greenrobot.greendao.Property(14, Date.class, "createdAt", false, "CREATED_AT");
        public final static org.greenrobot.greendao.Property UpdatedAt = new org.greenrobot.greendao.Property(15, Date.class, "updatedAt", false, "UPDATED_AT");
    };

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhysicalActivityEntity entity) {
        // Hands greenDAO's wrapped statement to the SQLiteStatement binding routine, the one path
        // every insert and update uses.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(PhysicalActivityEntity entity) {
        // True only when recordId is non-null, because a null key is allowed on this table.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO run update calls for this entity.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, PhysicalActivityEntity entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
