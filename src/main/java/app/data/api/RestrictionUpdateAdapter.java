/*
 * Binds one country restriction to an UPDATE that rewrites all three columns of the row whose id
 * matches; the upsertion adapter runs it after an insert conflict.
 */
package app.data.api;

import app.externalentities.model.ExternalEntityCountryRestrictionEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class RestrictionUpdateAdapter extends EntityDeletionOrUpdateAdapter<ExternalEntityCountryRestrictionEntity> {
    public RestrictionUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, ExternalEntityCountryRestrictionEntity externalEntityCountryRestrictionEntity) {
        Long id = externalEntityCountryRestrictionEntity.getId();
        if (id == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindLong(1, id.longValue());
        }
        supportStatement.bindLong(2, externalEntityCountryRestrictionEntity.getExternalEntityId());
        supportStatement.bindString(3, externalEntityCountryRestrictionEntity.getCode());
        // The id is read again for the WHERE placeholder. When it is null, the clause becomes id =
        // NULL, which SQL never evaluates as true, so no row is updated.
        Long whereId = externalEntityCountryRestrictionEntity.getId();
        if (whereId == null) {
            supportStatement.bindNull(4);
        } else {
            supportStatement.bindLong(4, whereId.longValue());
        }
    }

    @Override
    public String createQuery() {
        return "UPDATE `EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS` SET `id` = ?,`external_entity_id` = ?,`code` = ? WHERE `id` = ?";
    }
}
