/*
 * Supplies Room a reusable statement that deletes every row of the recipes table, with no bind
 * arguments.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllRecipesStatement extends SharedSQLiteStatement {
    public DeleteAllRecipesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM recipes";
    }
}
