package app.data.api;

import app.externalentities.model.ExternalEntityCountryRestrictionEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import tasks.InsertAdapter;
import androidx.room.RoomDatabase;

public final class RestrictionInsertAdapter extends InsertAdapter<ExternalEntityCountryRestrictionEntity> {
    public RestrictionInsertAdapter(RoomDatabase roomDatabase) {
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
    }

    @Override
    public String createQuery() {
        return "INSERT INTO `EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS` (`id`,`external_entity_id`,`code`) VALUES (?,?,?)";
    }
}
