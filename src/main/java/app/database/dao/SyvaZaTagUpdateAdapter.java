package app.database.dao;

import app.data.entity.SyvaZaTagEntity;

/**
 * Update keyed on id. Slots 1 to 4 mirror the insert adapter and slot 5 feeds the WHERE clause.
 */
public final class SyvaZaTagUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE `PROFESSIONAL_INFORMATION_TAGS` SET `id` = ?,`professional_information_id` = ?,`name` = ?,`position` = ? WHERE `id` = ?";
    }

    public SyvaZaTagUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportStatement, Object obj) {
        SyvaZaTagEntity syvaZaTagEntity = (SyvaZaTagEntity) obj;
        Long id = syvaZaTagEntity.getId();
        if (id == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindLong(1, id.longValue());
        }
        supportStatement.bindLong(2, syvaZaTagEntity.getSyvaZaId());
        supportStatement.bindString(3, syvaZaTagEntity.getName());
        supportStatement.bindLong(4, syvaZaTagEntity.getPosition());
        // id is read again for slot 5, so a tag with id 42 binds 42 in slots 1 and 5 and keeps its
        // key. A null id takes bindNull in both slots.
        Long id2 = syvaZaTagEntity.getId();
        if (id2 == null) {
            supportStatement.bindNull(5);
        } else {
            supportStatement.bindLong(5, id2.longValue());
        }
    }
}
