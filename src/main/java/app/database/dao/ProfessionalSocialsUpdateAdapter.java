/*
 * Builds and binds the UPDATE that the socials upsertion adapter runs when an insert conflicts. It
 * rewrites all four columns of the row whose id matches the entity's id.
 */
package app.database.dao;

import app.data.entity.SyvaZaSocialEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class ProfessionalSocialsUpdateAdapter extends EntityDeletionOrUpdateAdapter<SyvaZaSocialEntity> {
    public ProfessionalSocialsUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE `PROFESSIONAL_INFORMATION_SOCIALS` SET `id` = ?,`professional_information_id` = ?,`type` = ?,`url` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SyvaZaSocialEntity entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getSyvaZaId());
        statement.bindString(3, entity.getType());
        statement.bindString(4, entity.getUrl());
        // Index 5 repeats the id for the WHERE clause. With a null id the clause becomes id =
        // NULL, which SQL never treats as true, so no row is updated.
        if (entity.getId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getId());
        }
    }
}
