package app.data.api;

import tasks.RoomDatabase;
import tasks.SharedStatement;

/**
 * Shared statement that removes every row from companies. It takes no bind arguments.
 */
public final class DeleteAllCompaniesStatement extends SharedStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM companies";
    }

    public DeleteAllCompaniesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
