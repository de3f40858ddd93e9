package co.torravel.mivemex.workplace.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import oh.a_2;
import org.greenrobot.greendao.Property;

import workplace.Workplace;

import db.DaoSession;

/**
 * DAO for table "WORKPLACE".
 */
public final class WorkplaceDao extends a_2 {

    public static final String TABLENAME = "WORKPLACE";

    /**
     * Properties of entity Workplace.
     */
    public static class Properties {
        /**
         * The primary key column is "_id". It is a primitive long, so it is always bound and never
         * null.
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


    public WorkplaceDao(qh.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Object D(long rowId, Object entity) {
        ((Workplace) entity).id = rowId;
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Object n(Object entity) {
        Workplace workplace = (Workplace) entity;
        // A null entity has no key, so null is returned.
        if (workplace != null) {
            return workplace.id;
        } else {
            return null;
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final Object y(Cursor cursor) {
        // Columns are read by position 0 to 7. Reordering Properties without changing these
        // indices would swap fields.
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
    public final Object z(Cursor cursor) {
        return cursor.getLong(0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void d(SQLiteStatement stmt, Object o) {
        Workplace entity = (Workplace) o;
        // Clearing first makes every null field, which is skipped below, bind as SQL NULL instead
        // of keeping a value from an earlier row.
        stmt.clearBindings();
        // Bind positions are 1-based. For example, Name has ordinal 1 and is bound at position 2.
        stmt.bindLong(1, entity.id);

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

}
