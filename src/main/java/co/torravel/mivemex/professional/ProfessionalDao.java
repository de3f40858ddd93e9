/*
 * Persists professional profiles in the PROFESSIONAL table through greenDAO. bindValues converts
 * enums to their integer codes and LocalDate to epoch milliseconds, and readEntity converts them
 * back, with bind parameter n matching cursor column n-1. findLatest returns the row with the
 * highest rowid. updateKeyAfterInsert and getKey keep the entity's recordId in step with the row
 * key.
 */
package co.torravel.mivemex.professional;


import org.greenrobot.greendao.database.DatabaseStatement;
import static java.util.Objects.requireNonNull;

import app.lambdas.LocalDateUtils;

import app.android.CursorDates;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.torravel.mivemex.enums.Gender;
import co.torravel.mivemex.enums.ProfessionalStatus;

import app.database2.MivemexDatabase;
import java.time.LocalDate;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

import professional.ProfessionalProfile;

public final class ProfessionalDao extends AbstractDao<ProfessionalProfile, Long> {

    public static final String TABLENAME = "PROFESSIONAL";

    public ProfessionalDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    public final ProfessionalProfile findLatest() {
        QueryBuilder<ProfessionalProfile> queryBuilder = queryBuilder();
        // Newest row first, a single result
        // rowid is SQLite's implicit row key, so no column from Properties is needed to order by
        // it.
        queryBuilder.orderRaw("rowid DESC");
        queryBuilder.limit(1);
        // With limit 1, unique() never sees more than one row, and it returns null when the table
        // is empty.
        return queryBuilder.unique();
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ProfessionalProfile entity) {
        // Resets every parameter to NULL so that skipped nullable fields do not inherit the
        // previous entity's values on the reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.recordId);
        // name here and avatarUrl below are bound without a null check. Android's bindString
        // rejects null with IllegalArgumentException, so both must be set before an insert or
        // update.
        stmt.bindString(2, entity.name);

        String email = entity.email;
        if (email != null) {
            stmt.bindString(3, email);
        }

        String phoneNumber = entity.phoneNumber;
        if (phoneNumber != null) {
            stmt.bindString(4, phoneNumber);
        }

        // Written with LocalDateUtils.toEpochMillis and read back by CursorDates.readDate at column
        // 4, so both must keep the same encoding.
        LocalDate birthdate = entity.birthdate;
        if (birthdate != null) {
            stmt.bindLong(5, LocalDateUtils.toEpochMillis(birthdate));
        }

        // gender and status are stored as their integer codes and must be non-null. readEntity
        // maps the codes back through Gender.fromCode and ProfessionalStatus.byCode.
        stmt.bindLong(6, entity.gender.code);

        String title = entity.title;
        if (title != null) {
            stmt.bindString(7, title);
        }

        stmt.bindLong(8, entity.status.code);

        String countryOfResidence = entity.countryOfResidence;
        if (countryOfResidence != null) {
            stmt.bindString(9, countryOfResidence);
        }

        String zipCode = entity.zipCode;
        if (zipCode != null) {
            stmt.bindString(10, zipCode);
        }

        stmt.bindString(11, entity.avatarUrl);

        byte[] avatarBytes = entity.avatarBytes;
        if (avatarBytes != null) {
            // A null avatar leaves column 12 NULL, which readEntity reads back as null.
            stmt.bindBlob(12, avatarBytes);
        }

        // Flags are written as 1 or 0. isEnabled and isSynced go to parameters 14 and 15, and
        // readEntity reads them from columns 13 and 14 back into isEnabled and isSynced.
        stmt.bindLong(13, entity.displayMealAnalysis ? 1L : 0L);
        stmt.bindLong(14, entity.isEnabled ? 1L : 0L);
        stmt.bindLong(15, entity.isSynced ? 1L : 0L);

        Integer externalEntityId = entity.externalEntityId;
        if (externalEntityId != null) {
            stmt.bindLong(16, externalEntityId);
        }

        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(17, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(18, updatedAt.getTime());
        }
    }

    @Override
    public final Long updateKeyAfterInsert(ProfessionalProfile entity, long key) {
        entity.recordId = key;
        return key;
    }

    @Override
    public final Long getKey(ProfessionalProfile entity) {
        if (entity != null) {
            return entity.recordId;
        } else {
            return null;
        }
    }

    @Override
    public final ProfessionalProfile readEntity(Cursor cursor, int offset) {
        // Columns are read by fixed index from 0 to 17, so the cursor must start with this table's
        // columns in Properties order.
        long id = cursor.getLong(0);
        String name = cursor.getString(1);
        String email = cursor.isNull(2) ? null : cursor.getString(2);
        String phoneNumber = cursor.isNull(3) ? null : cursor.getString(3);
        LocalDate birthdate = CursorDates.readDate(cursor, 0, 4);
        Integer genderCode = cursor.isNull(5) ? null : cursor.getInt(5);
        String title = cursor.isNull(6) ? null : cursor.getString(6);
        Integer statusCode = cursor.isNull(7) ? null : cursor.getInt(7);
        String countryOfResidence = cursor.isNull(8) ? null : cursor.getString(8);
        String zipCode = cursor.isNull(9) ? null : cursor.getString(9);
        String avatarUrl = cursor.getString(10);
        byte[] avatarBytes = cursor.isNull(11) ? null : cursor.getBlob(11);
        boolean displayMealAnalysis = cursor.getShort(12) != 0;
        // A NULL in column 13 or 14 reads as false instead of failing: NULL gives false, 0 gives
        // false and 1 gives true. Column 12 has no NULL check, but getShort on NULL returns 0, so
        // it also reads as false.
        boolean conversationsEnabled = !cursor.isNull(13) && (cursor.getShort(13) != 0);
        boolean isSubscriptionActivated = !cursor.isNull(14) && (cursor.getShort(14) != 0);
        Integer externalEntityId = cursor.isNull(15) ? null : cursor.getInt(15);
        Date createdAt = cursor.isNull(16) ? null : new Date(cursor.getLong(16));
        Date updatedAt = cursor.isNull(17) ? null : new Date(cursor.getLong(17));

        // Only id and the two dates go through the constructor, and every other field is assigned
        // one by one below.
        ProfessionalProfile professional = new ProfessionalProfile(id, createdAt, updatedAt);

        professional.name = name;
        professional.email = email;
        professional.phoneNumber = phoneNumber;
        professional.birthdate = birthdate;
        professional.title = title;
        professional.countryOfResidence = countryOfResidence;
        professional.zipCode = zipCode;
        professional.avatarUrl = avatarUrl;
        professional.avatarBytes = avatarBytes;
        professional.displayMealAnalysis = displayMealAnalysis;
        professional.externalEntityId = externalEntityId;
        professional.isEnabled = conversationsEnabled;
        professional.isSynced = isSubscriptionActivated;
        // A NULL gender or status column throws NullPointerException here instead of passing null
        // to the lookup. The status code is looked up in ProfessionalStatus.byCode and the result
        // is cast to ProfessionalStatus.
        professional.gender = Gender.fromCode(requireNonNull(genderCode));
        professional.status = (ProfessionalStatus) ProfessionalStatus.byCode.get(requireNonNull(statusCode));

        return professional;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Column 0 is read as a primitive, so a NULL key would read as 0 rather than null.
        return cursor.getLong(0);
    }

    /**
     * Ordinals equal the cursor columns readEntity reads. Birthdate is declared as Date, while the
     * entity holds a LocalDate stored as milliseconds.
     */
    public static class Properties {

        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property PhoneNumber = new Property(3, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Birthdate = new Property(4, Date.class, "birthdate", false, "BIRTHDATE");
        public final static Property Gender = new Property(5, Integer.class, "gender", false, "GENDER");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
        public final static Property CountryOfResidence = new Property(8, String.class, "countryOfResidence", false, "COUNTRY_OF_RESIDENCE");
        public final static Property ZipCode = new Property(9, String.class, "zipCode", false, "ZIP_CODE");
        public final static Property AvatarUrl = new Property(10, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property Avatar = new Property(11, byte[].class, "avatar", false, "AVATAR");
        public final static Property DisplayMealAnalysis = new Property(12, boolean.class, "displayMealAnalysis", false, "DISPLAY_MEAL_ANALYSIS");
        public final static Property ConversationsEnabled = new Property(13, Boolean.class, "conversationsEnabled", false, "CONVERSATIONS_ENABLED");
        public final static Property IsSubscriptionActivated = new Property(14, Boolean.class, "isSubscriptionActivated", false, "IS_SUBSCRIPTION_ACTIVATED");
        public final static Property ExternalEntityId = new Property(15, Integer.class, "externalEntityId", false, "EXTERNAL_ENTITY_ID");
        public final static Property CreatedAt = new Property(16, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(17, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProfessionalProfile entity) {
        // Unwraps to Android's SQLiteStatement, which requires a database backed by Android's
        // standard SQLite.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(ProfessionalProfile entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write generated keys back into entities after inserts, including bulk
        // inserts.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, ProfessionalProfile entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
