/*
 * Binds one ExternalEntityRecord to an UPDATE on COMPANIES that rewrites every column of the row
 * matched by code; the upsertion adapter uses it after an insert conflict.
 */
package app.data.api;

import app.externalentities.model.ExternalEntityRecord;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class CompanyUpdateAdapter extends EntityDeletionOrUpdateAdapter<ExternalEntityRecord> {
    public CompanyUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, ExternalEntityRecord externalEntityRecord) {
        supportStatement.bindString(1, externalEntityRecord.getCode());
        Integer externalEntityId = externalEntityRecord.getExternalEntityId();
        if (externalEntityId == null) {
            supportStatement.bindNull(2);
        } else {
            supportStatement.bindLong(2, externalEntityId.intValue());
        }
        supportStatement.bindString(3, externalEntityRecord.getName());
        supportStatement.bindLong(4, externalEntityRecord.isPublic() ? 1L : 0L);
        supportStatement.bindLong(5, externalEntityRecord.isEnabled() ? 1L : 0L);
        supportStatement.bindLong(6, externalEntityRecord.getPosition());
        // The code is bound a second time for the WHERE placeholder, so the row to update is found
        // by the record's own code. A record whose code matches no row updates zero rows.
        supportStatement.bindString(7, externalEntityRecord.getCode());
    }

    @Override
    public String createQuery() {
        return "UPDATE `COMPANIES` SET `code` = ?,`id` = ?,`name` = ?,`active` = ?,`requires_collaborator_verification` = ?,`position` = ? WHERE `code` = ?";
    }
}
