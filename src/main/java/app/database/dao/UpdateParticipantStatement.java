/*
 * Update half of the participant upsert. It rewrites all five columns of the row whose id matches.
 * The columns are bound exactly as the insert binds them, and the id is repeated as the sixth
 * parameter for the WHERE clause.
 */
package app.database.dao;

import app.data.entity.ParticipantEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class UpdateParticipantStatement extends EntityDeletionOrUpdateAdapter<ParticipantEntity> {

    public UpdateParticipantStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `PARTICIPANTS` SET `id` = ?,`name` = ?,`avatar_url` = ?,`gender` = ?,"
                + "`has_fallback_avatar` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ParticipantEntity entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getAvatarUrl());
        if (entity.getGender() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, entity.getGender());
        }
        final Integer _tmp;
        if (entity.getHasFallbackAvatar() == null) {
            _tmp = null;
        } else {
            // true becomes 1, false becomes 0 and null becomes NULL, as in the insert.
            _tmp = entity.getHasFallbackAvatar() ? 1 : 0;
        }
        if (_tmp == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, _tmp);
        }
        // The WHERE id equals parameter 1, so an update never changes the row's id.
        stmt.bindLong(6, entity.getId());
    }
}
