/*
 * Maps Workplace entities to the eight columns of the WORKPLACE table for greenDAO. Properties
 * gives each column's position. readEntity reads cursor columns 0 to 7 in that order into the
 * constructor, and bindValues writes the same fields to statement indexes 1 to 8. The key is the
 * entity's recordId, stored in the _id column and written back after an insert.
 */
package co.torravel.mivemex.workplace.data.local;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import workplace.Workplace;

import app.database2.MivemexDatabase;
/**
 * DAO for table "WORKPLACE".
 */
public final class WorkplaceDao extends AbstractDao<Workplace, Long> {

    public static final String TABLENAME = "WORKPLACE";

    /**
     * Properties of entity Workplace.
     */
    public static class Properties {
        /**
         * Each ordinal matches the cursor index in readEntity and is one less than the bind index
         * in bindValues, so the three must change together. Only Id is the primary key, and it
         * maps to column _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property Logo = new Property(3, String.class, "logo", false, "LOGO");
        public final static Property CountryId = new Property(4, Long.class, "countryId", false, "COUNTRY_ID");
        public final static Property City = new Property(5, String.class, "city", false, "CITY");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property ZipCode = new Property(7, String.class, "zipCode", false, "ZIP_CODE");
    }


    public WorkplaceDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(Workplace entity, long rowId) {
        ((Workplace) entity).recordId = rowId;
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long getKey(Workplace entity) {
        Workplace workplace = (Workplace) entity;
        // A null entity gives a null key, which hasKey reports as having no key.
        if (workplace != null) {
            return workplace.recordId;
        } else {
            return null;
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final Workplace readEntity(Cursor cursor, int offset) {
        // Nullable columns become null when the cell is SQL NULL; the id is read with getLong
        // directly.
        Workplace entity = new Workplace( //
                cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getString(1), // name
                cursor.isNull(2) ? null : cursor.getString(2), // color
                cursor.isNull(3) ? null : cursor.getString(3), // logo
                cursor.isNull(4) ? null : cursor.getLong(4), // countryId
                cursor.isNull(5) ? null : cursor.getString(5), // city
                cursor.isNull(6) ? null : cursor.getString(6), // address
                cursor.isNull(7) ? null : cursor.getString(7) // zipCode
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Workplace o) {
        Workplace entity = (Workplace) o;
        // Clears the earlier bindings so a null field leaves its parameter unbound, which SQLite
        // treats as NULL. Without this, a reused statement would keep the previous entity's value.
        stmt.clearBindings();
        // The id is always bound at index 1; the other fields are bound only when non-null.
        stmt.bindLong(1, entity.recordId);

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        String color = entity.color;
        if (color != null) {
            stmt.bindString(3, color);
        }

        String logo = entity.logo;
        if (logo != null) {
            stmt.bindString(4, logo);
        }

        Long countryId = entity.countryId;
        if (countryId != null) {
            stmt.bindLong(5, countryId);
        }

        String city = entity.city;
        if (city != null) {
            stmt.bindString(6, city);
        }

        String address = entity.address;
        if (address != null) {
            stmt.bindString(7, address);
        }

        String zipCode = entity.zipCode;
        if (zipCode != null) {
            stmt.bindString(8, zipCode);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Workplace entity) {
        // Unwraps greenDAO's statement to the Android one. The cast holds only when it wraps a
        // SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Workplace entity) {
        // Defined by getKey, so an entity counts as keyed exactly when its recordId is non-null.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, Workplace entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
