package app.data.api;

import app.externalentities.model.ExternalEntityRecord;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import tasks.UpdateAdapter;

public final class CompanyUpdateAdapter extends UpdateAdapter<ExternalEntityRecord> {
    public CompanyUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, ExternalEntityRecord externalEntityRecord) {
        supportStatement.bindString(1, externalEntityRecord.code);
        Integer externalEntityId = externalEntityRecord.id;
        if (externalEntityId == null) {
            supportStatement.bindNull(2);
        } else {
            supportStatement.bindLong(2, externalEntityId.intValue());
        }
        supportStatement.bindString(3, externalEntityRecord.name);
        supportStatement.bindLong(4, externalEntityRecord.active ? 1L : 0L);
        supportStatement.bindLong(5, externalEntityRecord.requiresCollaboratorVerification ? 1L : 0L);
        supportStatement.bindLong(6, externalEntityRecord.position);
        supportStatement.bindString(7, externalEntityRecord.code);
    }

    @Override
    public String createQuery() {
        // SQLite table names are case-insensitive, so COMPANIES here and companies in the queries
        // name the same table.
        return "UPDATE `COMPANIES` SET `code` = ?,`id` = ?,`name` = ?,`active` = ?,`requires_collaborator_verification` = ?,`position` = ? WHERE `code` = ?";
    }
}
