/*
 * Supplies the pooled DELETE statement that removes every row of family_infos.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class FamilyInfoDeleteAll extends SharedSQLiteStatement {
    public FamilyInfoDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM family_infos";
    }
}
