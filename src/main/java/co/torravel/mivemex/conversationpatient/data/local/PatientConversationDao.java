/*
 * Maps UserSummary objects to rows of the PATIENT_CONVERSATION table through greenDAO. Writes go
 * through bindValues, which copies recordId, name and avatar URL into a prepared statement. Reads
 * rebuild a UserSummary from the first three cursor columns. The key is recordId, which is set
 * from the insert's row id and read back by getKey. An entity counts as keyed only when that id is
 * non-null.
 */
package co.torravel.mivemex.conversationpatient.data.local;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import profile.UserSummary;

import app.database2.MivemexDatabase;
public final class PatientConversationDao extends AbstractDao<UserSummary, Long> {

    public static final String TABLENAME = "PATIENT_CONVERSATION";

    public static class Properties {

        /**
         * The ordinals 0 to 2 give the column order, and only PatientId is flagged as the primary
         * key.
         */
        public static final Property PatientId = new Property(0, Long.class, "patientId", true,
                "PATIENT_ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property AvatarUrl = new Property(2, String.class, "avatarUrl", false,
                "AVATAR_URL");
    }

    public PatientConversationDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    // Stores the inserted row id on the entity and returns it as the key
    @Override
    public final Long updateKeyAfterInsert(UserSummary entity, long rowId) {
        ((UserSummary) entity).recordId = rowId;
        return rowId;
    }

    /**
     * Bind positions are 1-based: 1 is PATIENT_ID, 2 is NAME, 3 is AVATAR_URL. They match cursor
     * columns 0 to 2 read in readEntity, so a column change must update both methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserSummary o) {
        UserSummary entity = (UserSummary) o;
        stmt.clearBindings();
        Long patientId = entity.recordId;
        // bindLong takes a primitive, so a null recordId throws NullPointerException here; the id
        // must be set before any insert or update.
        stmt.bindLong(1, patientId);
        // Android's bindString rejects null, so name and avatar URL must both be non-null when
        // writing.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getAvatarUrl());
    }

    @Override
    public final Long getKey(UserSummary o) {
        UserSummary entity = (UserSummary) o;
        Long l;
        if (entity != null) {
            Long id = entity.recordId;
            l = id;
        } else {
            l = null;
        }
        return l;
    }

    @Override
    public final UserSummary readEntity(Cursor cursor, int offset) {
        // The offset argument is ignored, so the entity's columns must start at cursor index 0.
        return new UserSummary(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.getString(1),
                cursor.getString(2)
        );
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserSummary entity) {
        // Unwraps greenDAO's statement to the Android SQLiteStatement so that both write paths
        // share the binding code above.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(UserSummary entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, UserSummary entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
