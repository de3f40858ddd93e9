package app.data.api;

import app.externalentities.model.ExternalEntityCountryRestrictionEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import tasks.UpdateAdapter;

public final class RestrictionUpdateAdapter extends UpdateAdapter<ExternalEntityCountryRestrictionEntity> {
    public RestrictionUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, ExternalEntityCountryRestrictionEntity externalEntityCountryRestrictionEntity) {
        Long id = externalEntityCountryRestrictionEntity.id;
        if (id == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindLong(1, id.longValue());
        }
        supportStatement.bindLong(2, externalEntityCountryRestrictionEntity.externalEntityId);
        supportStatement.bindString(3, externalEntityCountryRestrictionEntity.code);
        Long whereId = externalEntityCountryRestrictionEntity.id;
        // A null id binds NULL to the WHERE clause. In SQL, id = NULL is never true, so a record
        // without an id updates no row.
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
