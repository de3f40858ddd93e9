/*
 * A reusable statement that deletes every row of companies; CompanyDaoImpl.clearAll acquires it,
 * runs it and releases it.
 */
package app.data.api;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllCompaniesStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM companies";
    }

    public DeleteAllCompaniesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
