package co.torravel.mivemex.conversationpatient.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import oh.a_2;
import org.greenrobot.greendao.Property;

import profile.UserSummary;

import zf.E_2;

/**
 * Maps UserSummary entities to the PATIENT_CONVERSATION table, keyed by PATIENT_ID.
 */
public final class PatientConversationDao extends a_2 {

    public static final String TABLENAME = "PATIENT_CONVERSATION";

    public static class Properties {

        public static final Property PatientId = new Property(0, Long.class, "patientId", true,
                "PATIENT_ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property AvatarUrl = new Property(2, String.class, "avatarUrl", false,
                "AVATAR_URL");
    }

    public PatientConversationDao(qh.a_2 config, E_2 daoSession) {
        super(config, daoSession);
    }

    // Stores the inserted row id on the entity and returns it as the key
    @Override
    public final Object D(long rowId, Object entity) {
        ((UserSummary) entity).setId(rowId);
        return rowId;
    }

    /**
     * Bind positions are 1-based: 1 is PATIENT_ID, 2 is NAME, 3 is AVATAR_URL. They match cursor
     * columns 0 to 2 read in y, so a column change must update both methods.
     */
    @Override
    public final void d(SQLiteStatement stmt, Object o) {
        UserSummary entity = (UserSummary) o;
        stmt.clearBindings();
        Long patientId = entity.getId();
        // Unboxing a null id throws here, so the entity must carry an id before it is bound.
        stmt.bindLong(1, patientId);
        // bindString rejects null, so both name and avatar URL must be set.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getAvatarUrl());
    }

    /**
     * Returns the entity's id as its key, or null when the entity is null.
     */
    @Override
    public final Object n(Object o) {
        UserSummary entity = (UserSummary) o;
        Long l;
        if (entity != null) {
            Long id = entity.getId();
            l = id;
        } else {
            l = null;
        }
        return l;
    }

    @Override
    public final Object y(Cursor cursor) {
        // Only the id column is null-checked. A NULL name or avatar comes back as null from
        // getString.
        return new UserSummary(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.getString(1),
                cursor.getString(2)
        );
    }

    @Override
    public final Object z(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }
}
