/*
 * Binds one tag entity to an INSERT into the tags table, in the column order id,
 * professional_information_id, name, position.
 */
package app.database.dao;

import app.data.entity.SyvaZaTagEntity;

public final class SyvaZaTagInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT INTO `PROFESSIONAL_INFORMATION_TAGS` (`id`,`professional_information_id`,`name`,`position`) VALUES (?,?,?,?)";
    }

    public SyvaZaTagInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportStatement, Object obj) {
        SyvaZaTagEntity syvaZaTagEntity = (SyvaZaTagEntity) obj;
        // id may be null and then takes the bindNull path, while the other three fields are bound
        // unconditionally.
        Long id = syvaZaTagEntity.getId();
        if (id == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindLong(1, id.longValue());
        }
        // getSyvaZaId supplies professional_information_id, the column that SyvaZaTagDeleteQuery
        // filters on.
        supportStatement.bindLong(2, syvaZaTagEntity.getSyvaZaId());
        supportStatement.bindString(3, syvaZaTagEntity.getName());
        // position is written as given. Nothing here checks its range or whether it repeats among
        // the tags of one record.
        supportStatement.bindLong(4, syvaZaTagEntity.getPosition());
    }
}
