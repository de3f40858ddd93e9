/*
 * Supplies the INSERT the tag upsert tries first, binding id, parent recommendation id, text, type
 * and position in that column order.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.entity.EvmeNiaTagEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class EvmeNiaTagInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT INTO `PROFESSIONAL_RECOMMENDATION_TAGS` (`id`,`professional_recommendation_id`,`text`,`type_id`,`position`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        EvmeNiaTagEntity entity = (EvmeNiaTagEntity) value;
        Long id = entity.getId();
        // A null id is bound as SQL NULL rather than unboxed, since unboxing a null Long for
        // bindLong would throw NullPointerException.
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEvmeNiaId());
        // The entity's name is what lands in the text column.
        stmt.bindString(3, entity.getName());
        stmt.bindLong(4, entity.getTypeId());
        stmt.bindLong(5, entity.getPosition());
    }

    public EvmeNiaTagInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
