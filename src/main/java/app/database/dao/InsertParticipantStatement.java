/*
 * Insert half of the participant upsert. createQuery gives the five-column INSERT, and bind maps
 * one ParticipantEntity onto its parameters in the same order as the column list.
 */
package app.database.dao;

import app.data.entity.ParticipantEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class InsertParticipantStatement extends EntityInsertionAdapter<ParticipantEntity> {

    public InsertParticipantStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `PARTICIPANTS` (`id`,`name`,`avatar_url`,`gender`,"
                + "`has_fallback_avatar`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ParticipantEntity entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getAvatarUrl());
        // A missing gender is stored as SQL NULL rather than as a number.
        if (entity.getGender() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, entity.getGender());
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // becomes NULL.
        final Integer _tmp;
        if (entity.getHasFallbackAvatar() == null) {
            _tmp = null;
        } else {
            _tmp = entity.getHasFallbackAvatar() ? 1 : 0;
        }
        if (_tmp == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, _tmp);
        }
    }
}
