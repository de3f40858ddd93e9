/*
 * Binds one country restriction to a three-column INSERT; CountryRestrictionDaoImpl's upsertion
 * adapter tries it first for each element.
 */
package app.data.api;

import app.externalentities.model.ExternalEntityCountryRestrictionEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class RestrictionInsertAdapter extends EntityInsertionAdapter<ExternalEntityCountryRestrictionEntity> {
    public RestrictionInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, ExternalEntityCountryRestrictionEntity externalEntityCountryRestrictionEntity) {
        Long id = externalEntityCountryRestrictionEntity.getId();
        // A null id is bound as SQL NULL. Placeholders 2 and 3 always receive the external entity
        // id and the code.
        if (id == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindLong(1, id.longValue());
        }
        supportStatement.bindLong(2, externalEntityCountryRestrictionEntity.getExternalEntityId());
        supportStatement.bindString(3, externalEntityCountryRestrictionEntity.getCode());
    }

    @Override
    public String createQuery() {
        return "INSERT INTO `EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS` (`id`,`external_entity_id`,`code`) VALUES (?,?,?)";
    }
}
