/*
 * Maps AppSettings objects to and from rows of the PATIENT table. d binds an entity's fields to a
 * prepared statement, y builds a new entity from a cursor row, and z overwrites an existing entity
 * from one. l and A read the key from an entity or from a row, and F writes a row id into an
 * entity. All of them share one column order, set by Properties, so bind index n in d pairs with
 * cursor position offset + (n - 1) in y and z. Adding or moving a column means changing each of
 * these methods in step. Most nullable fields are bound only when non-null, and boolean flags are
 * stored as 1 or 0.
 */
package co.torravel.mivemex.patient;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.core.base.database.model.Model;
import app.core.base.database.session.AppComponent;
import app.core.base.entity.AppSettings;

import support.data.db.util.ServiceUtils;

import org.greenrobot.greendao.AbstractDao;
import t.a.a.e;

public class PatientDao extends AbstractDao {

    public static final String TABLENAME = "PATIENT";

    /**
     * Properties of entity Patient.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Entry 0 is the only one whose fourth argument is true, and it uses column _id. Each
         * ordinal here equals the column's position after offset in y and z, and is one less than
         * its bind index in d. For example, Name has ordinal 1, is read at offset + 1 and is bound
         * at index 2.
         */
        public final static e Id = new e(0, long.class, "id", true, "_id");
        public final static e Name = new e(1, String.class, "name", false, "NAME");
        public final static e Occupation = new e(2, String.class, "occupation", false, "OCCUPATION");
        public final static e Gender = new e(3, Integer.class, "gender", false, "GENDER");
        public final static e Birthdate = new e(4, Date.class, "birthdate", false, "BIRTHDATE");
        public final static e CountryOfResidence = new e(5, String.class, "countryOfResidence", false, "COUNTRY_OF_RESIDENCE");
        public final static e Address = new e(6, String.class, "address", false, "ADDRESS");
        public final static e ZipCode = new e(7, String.class, "zipCode", false, "ZIP_CODE");
        public final static e PhoneNumber = new e(8, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static e Email = new e(9, String.class, "email", false, "EMAIL");
        public final static e ProcessNumber = new e(10, String.class, "processNumber", false, "PROCESS_NUMBER");
        public final static e VatIdentifier = new e(11, String.class, "vatIdentifier", false, "VAT_IDENTIFIER");
        public final static e NationalIdentifier = new e(12, String.class, "nationalIdentifier", false, "NATIONAL_IDENTIFIER");
        public final static e HealthIdentifier = new e(13, String.class, "healthIdentifier", false, "HEALTH_IDENTIFIER");
        public final static e WorkplaceId = new e(14, Long.class, "workplaceId", false, "WORKPLACE_ID");
        public final static e AvatarUrl = new e(15, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static e Avatar = new e(16, byte[].class, "avatar", false, "AVATAR");
        public final static e ConversationsEnabled = new e(17, boolean.class, "conversationsEnabled", false, "CONVERSATIONS_ENABLED");
        public final static e WeightRegistrationEnabled = new e(18, boolean.class, "weightRegistrationEnabled", false, "WEIGHT_REGISTRATION_ENABLED");
        public final static e ChangeAppointmentStatusEnabled = new e(19, boolean.class, "changeAppointmentStatusEnabled", false, "CHANGE_APPOINTMENT_STATUS_ENABLED");
        /**
         * Property privaVexEnabled is kept in column FOOD_DIARY_ENABLED, so the column name cannot
         * be derived from the property name here.
         */
        public final static e PrivaVexEnabled = new e(20, boolean.class, "privaVexEnabled", false, "FOOD_DIARY_ENABLED");
        public final static e RecommendedDailyEnergyExpenditure = new e(21, Double.class, "recommendedDailyEnergyExpenditure", false, "RECOMMENDED_DAILY_ENERGY_EXPENDITURE");
        public final static e BasalMetabolicRate = new e(22, Double.class, "basalMetabolicRate", false, "BASAL_METABOLIC_RATE");
        public final static e BasalMetabolicRateUnitId = new e(23, Integer.class, "basalMetabolicRateUnitId", false, "BASAL_METABOLIC_RATE_UNIT_ID");
        public final static e ExternalEntityId = new e(24, Integer.class, "externalEntityId", false, "EXTERNAL_ENTITY_ID");
        public final static e IsPrivacyPolicyAccepted = new e(25, boolean.class, "isPrivacyPolicyAccepted", false, "IS_PRIVACY_POLICY_ACCEPTED");
        public final static e CreatedAt = new e(26, Date.class, "createdAt", false, "CREATED_AT");
        public final static e UpdatedAt = new e(27, Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * Declared with the boxed Boolean type, yet d binds this as 1 or 0, and y and z turn any
         * nonzero stored value into true.
         */
        public final static e HasFallbackAvatar = new e(28, Boolean.class, "hasFallbackAvatar", false, "HAS_FALLBACK_AVATAR");
    }


    public PatientDao(org.greenrobot.greendao.internal.DaoConfig config, AppComponent component) {
        super(config, component);
    }

    /**
     * Fills a statement with 29 placeholders in Properties order, where bind index = ordinal + 1.
     * The cast means any argument other than an AppSettings throws ClassCastException.
     */
    @Override
    public void d(SQLiteStatement stmt, Object o) {
        AppSettings entity = (AppSettings) o;
        // The same compiled statement can be reused across rows, and null fields are skipped
        // rather than bound. Clearing first is what makes a skipped index NULL; otherwise it would
        // keep the previous row's value.
        stmt.clearBindings();

        // The key is bound without a null test, unlike the optional columns below; for example, id
        // 42 binds 42 at index 1.
        stmt.bindLong(1, entity.id);

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        String occupation = entity.occupation;
        if (occupation != null) {
            stmt.bindString(3, occupation);
        }

        // Gender is stored as its integer code taken from the gender object, which z later hands
        // back through setGender. A code of 2 binds 2 at index 4.
        Integer gender = entity.gender.code;
        if (gender != null) {
            stmt.bindLong(4, gender);
        }

        // Dates are stored as epoch milliseconds from getTime(), and y and z rebuild them with new
        // Date(long), so the value survives to the millisecond.
        Date birthdate = entity.birthdate;
        if (birthdate != null) {
            stmt.bindLong(5, birthdate.getTime());
        }

        String countryOfResidence = entity.countryOfResidence;
        if (countryOfResidence != null) {
            stmt.bindString(6, countryOfResidence);
        }

        String address = entity.address;
        if (address != null) {
            stmt.bindString(7, address);
        }

        String zipCode = entity.zipCode;
        if (zipCode != null) {
            stmt.bindString(8, zipCode);
        }

        String phoneNumber = entity.phoneNumber;
        if (phoneNumber != null) {
            stmt.bindString(9, phoneNumber);
        }

        String email = entity.email;
        if (email != null) {
            stmt.bindString(10, email);
        }

        String processNumber = entity.processNumber;
        if (processNumber != null) {
            stmt.bindString(11, processNumber);
        }

        String vatIdentifier = entity.vatIdentifier;
        if (vatIdentifier != null) {
            stmt.bindString(12, vatIdentifier);
        }

        String nationalIdentifier = entity.nationalIdentifier;
        if (nationalIdentifier != null) {
            stmt.bindString(13, nationalIdentifier);
        }

        String healthIdentifier = entity.healthIdentifier;
        if (healthIdentifier != null) {
            stmt.bindString(14, healthIdentifier);
        }

        // workplaceId is a boxed Long, so null means no value and the column stays NULL.
        Long workplaceId = entity.workplaceId;
        if (workplaceId != null) {
            stmt.bindLong(15, workplaceId);
        }

        stmt.bindString(16, entity.avatarUrl);

        // The avatar bytes are stored as a BLOB at index 17 when present.
        byte[] avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindBlob(17, avatar);
        }

        // Each flag becomes 1 or 0, and y and z read it back with getShort(...) != 0. So true is
        // stored as 1 and read as true, and false is stored as 0 and read as false.
        stmt.bindLong(18, entity.conversationsEnabled ? 1L : 0L);
        stmt.bindLong(19, entity.weightRegistrationEnabled ? 1L : 0L);
        stmt.bindLong(20, entity.changeAppointmentStatusEnabled ? 1L : 0L);
        stmt.bindLong(21, entity.privaVexEnabled ? 1L : 0L);

        // Doubles go through bindDouble, and y and z use getDouble, so values such as 1850.5 keep
        // their fraction.
        Double recommendedDailyEnergyExpenditure = entity.recommendedDailyEnergyExpenditure;
        if (recommendedDailyEnergyExpenditure != null) {
            stmt.bindDouble(22, recommendedDailyEnergyExpenditure);
        }

        Double basalMetabolicRate = entity.basalMetabolicRate;
        if (basalMetabolicRate != null) {
            stmt.bindDouble(23, basalMetabolicRate);
        }

        // basalMetabolicRateUnitId sits right after basalMetabolicRate, at index 24 here and at
        // offset + 23 when read back.
        Integer basalMetabolicRateUnitId = entity.basalMetabolicRateUnitId;
        if (basalMetabolicRateUnitId != null) {
            stmt.bindLong(24, basalMetabolicRateUnitId);
        }

        Integer externalEntityId = entity.externalEntityId;
        if (externalEntityId != null) {
            stmt.bindLong(25, externalEntityId);
        }
        // This flag sits between the unit id and the two dates, at index 26, which matches offset
        // + 25 in y and z.
        stmt.bindLong(26, entity.isPrivacyPolicyAccepted ? 1L : 0L);

        // createdAt and updatedAt follow the same millisecond encoding as birthdate, at indexes 27
        // and 28.
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(27, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(28, updatedAt.getTime());
        }

        // Index 29 is the last placeholder, so the statement this is bound into must list all 29
        // columns in this order.
        stmt.bindLong(29, entity.hasFallbackAvatar ? 1L : 0L);
    }

    /**
     * Returns the entity's id as the key, or null when given null.
     */
    @Override
    public Object l(Object o) {
        Model entity = (AppSettings) o;
        return entity != null ? entity.id : null;
    }

    /**
     * Returns a constant true, the same as TaggedPatientDao.r.
     */
    @Override
    public boolean r() {
        return true;
    }

    /**
     * Reads one row whose first column sits at offset, so with offset 0 the name is at column 1
     * and hasFallbackAvatar is at column 28. Nullable columns are tested with isNull first,
     * because getInt, getLong and getDouble return primitives and cannot represent NULL.
     */
    @Override
    public Object y(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which here matches column order.
        // Shifting any argument would silently put one column's value into another field.
        AppSettings entity = new AppSettings( //
                ServiceUtils.readLong(offset, 0, cursor), //id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), //occupation
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), //gender
                cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), //birthdate
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), //countryOfResidence
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), //address
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), //zipCode
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), //phoneNumber
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), //email
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), //processNumber
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), //vatIdentifier
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), //nationalIdentifier
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), //healthIdentifier
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), //workplaceId
                cursor.getString(offset + 15), //avatarUrl
                cursor.isNull(offset + 16) ? null : cursor.getBlob(offset + 16), //avatar
                cursor.getShort(offset + 17) != 0, //conversationsEnabled
                cursor.getShort(offset + 18) != 0, //weightRegistrationEnabled
                cursor.getShort(offset + 19) != 0, //changeAppointmentStatusEnabled
                cursor.getShort(offset + 20) != 0, //privaVexEnabled
                cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), //recommendedDailyEnergyExpenditure
                cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), //basalMetabolicRate
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), //basalMetabolicRateUnitId
                cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), //externalEntityId
                cursor.getShort(offset + 25) != 0, //isPrivacyPolicyAccepted
                cursor.isNull(offset + 26) ? null : new Date(cursor.getLong(offset + 26)), //createdAt
                cursor.isNull(offset + 27) ? null : new Date(cursor.getLong(offset + 27)), //updatedAt
                cursor.getShort(offset + 28) != 0 //hasFallbackAvatar
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place, using the same column layout as y, instead of
     * allocating a new one.
     */
    @Override
    public void z(Cursor cursor, Object o, int offset) {
        AppSettings entity = (AppSettings) o;
        // The key is read through ServiceUtils.readLong with the row offset and column 0, just as
        // in A.
        entity.id = ServiceUtils.readLong(offset, 0, cursor);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.occupation = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // Unlike the other fields, gender is set through setGender with the raw integer code or
        // null. This mirrors d, which stores entity.gender.code.
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.birthdate = cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4));
        entity.countryOfResidence = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.address = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.zipCode = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.phoneNumber = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.email = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.processNumber = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.vatIdentifier = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.nationalIdentifier = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.healthIdentifier = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.workplaceId = cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14);
        entity.avatarUrl = cursor.getString(offset + 15);
        entity.avatar = cursor.isNull(offset + 16) ? null : cursor.getBlob(offset + 16);
        entity.conversationsEnabled = cursor.getShort(offset + 17) != 0;
        entity.weightRegistrationEnabled = cursor.getShort(offset + 18) != 0;
        entity.changeAppointmentStatusEnabled = cursor.getShort(offset + 19) != 0;
        entity.privaVexEnabled = cursor.getShort(offset + 20) != 0;
        entity.recommendedDailyEnergyExpenditure = cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21);
        entity.basalMetabolicRate = cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22);
        entity.basalMetabolicRateUnitId = cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23);
        entity.externalEntityId = cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24);
        entity.isPrivacyPolicyAccepted = cursor.getShort(offset + 25) != 0;
        entity.createdAt = cursor.isNull(offset + 26) ? null : new Date(cursor.getLong(offset + 26));
        entity.updatedAt = cursor.isNull(offset + 27) ? null : new Date(cursor.getLong(offset + 27));
        // The last column, at offset + 28, completes the 29 read here, which matches the 29 bound
        // in d.
        entity.hasFallbackAvatar = cursor.getShort(offset + 28) != 0;
    }

    /**
     * Writes rowId into the entity's id and returns the same value as the key; for example, a
     * rowId of 7 leaves id 7.
     */
    @Override
    public Object F(Object o, long rowId) {
        ((AppSettings) o).id = rowId;
        return rowId;
    }

    /**
     * Reads only the key column at offset, in the same way y and z read id.
     */
    @Override
    public Object A(Cursor cursor, int offset) {
        return ServiceUtils.readLong(offset, 0, cursor);
    }
}
