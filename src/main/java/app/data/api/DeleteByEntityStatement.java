/*
 * A reusable statement that deletes every country restriction whose external_entity_id equals its
 * one bound argument.
 */
package app.data.api;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByEntityStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM external_entity_country_restrictions WHERE external_entity_id = ?";
    }

    public DeleteByEntityStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
