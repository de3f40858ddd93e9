package app.data.api;

import tasks.RoomDatabase;
import tasks.SharedStatement;

/**
 * One bind slot: the external entity id whose restriction rows are removed.
 */
public final class DeleteByEntityStatement extends SharedStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM external_entity_country_restrictions WHERE external_entity_id = ?";
    }

    public DeleteByEntityStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
