/*
 * Binds one ExternalEntityRecord to a six-column INSERT into COMPANIES; the upsertion adapter in
 * CompanyDaoImpl runs it first for each record.
 */
package app.data.api;

import app.externalentities.model.ExternalEntityRecord;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class CompanyInsertAdapter extends EntityInsertionAdapter<ExternalEntityRecord> {
    public CompanyInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, ExternalEntityRecord externalEntityRecord) {
        // The placeholder numbers follow the column list in createQuery: 1 code, 2 id, 3 name, 4
        // active, 5 requires_collaborator_verification, 6 position.
        supportStatement.bindString(1, externalEntityRecord.getCode());
        Integer externalEntityId = externalEntityRecord.getExternalEntityId();
        // A null id is bound as SQL NULL rather than 0, so the row keeps an absent id.
        if (externalEntityId == null) {
            supportStatement.bindNull(2);
        } else {
            supportStatement.bindLong(2, externalEntityId.intValue());
        }
        supportStatement.bindString(3, externalEntityRecord.getName());
        // Booleans are stored as 1 or 0. isPublic fills the active column and isEnabled fills
        // requires_collaborator_verification, and the read mapping in CompanyDaoImpl turns those
        // columns back into booleans.
        supportStatement.bindLong(4, externalEntityRecord.isPublic() ? 1L : 0L);
        supportStatement.bindLong(5, externalEntityRecord.isEnabled() ? 1L : 0L);
        supportStatement.bindLong(6, externalEntityRecord.getPosition());
    }

    @Override
    public String createQuery() {
        return "INSERT INTO `COMPANIES` (`code`,`id`,`name`,`active`,`requires_collaborator_verification`,`position`) VALUES (?,?,?,?,?,?)";
    }
}
