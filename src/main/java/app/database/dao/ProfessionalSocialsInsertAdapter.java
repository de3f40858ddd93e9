/*
 * Builds and binds the INSERT that the socials upsertion adapter tries first for each entity. bind
 * writes the entity's four values in the same column order as createQuery.
 */
package app.database.dao;

import app.data.entity.SyvaZaSocialEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ProfessionalSocialsInsertAdapter extends EntityInsertionAdapter<SyvaZaSocialEntity> {
    public ProfessionalSocialsInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT INTO `PROFESSIONAL_INFORMATION_SOCIALS` (`id`,`professional_information_id`,`type`,`url`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SyvaZaSocialEntity entity) {
        // Only id is handled as nullable here, and a null id is written as NULL. Indexes 2 to 4
        // always receive the parent id, the type and the url.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getSyvaZaId());
        statement.bindString(3, entity.getType());
        statement.bindString(4, entity.getUrl());
    }
}
