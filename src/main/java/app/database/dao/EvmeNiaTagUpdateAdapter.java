/*
 * Supplies the UPDATE that the tag upsert falls back to on an insert conflict, rewriting all five
 * columns of the row whose id equals the entity's id.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.entity.EvmeNiaTagEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class EvmeNiaTagUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE `PROFESSIONAL_RECOMMENDATION_TAGS` SET `id` = ?,`professional_recommendation_id` = ?,`text` = ?,`type_id` = ?,`position` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        EvmeNiaTagEntity entity = (EvmeNiaTagEntity) value;
        Long id = entity.getId();
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEvmeNiaId());
        stmt.bindString(3, entity.getName());
        stmt.bindLong(4, entity.getTypeId());
        stmt.bindLong(5, entity.getPosition());
        // The id is read again for the WHERE parameter. When it is null the clause becomes id =
        // NULL, which in SQL matches no row, so the update changes nothing.
        Long id2 = entity.getId();
        if (id2 == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, id2);
        }
    }

    public EvmeNiaTagUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
