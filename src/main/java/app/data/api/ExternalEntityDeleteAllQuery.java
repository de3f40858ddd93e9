/*
 * Defines a reusable Room statement that deletes every row of external_entities and takes no bind
 * arguments. clearEntries acquires and releases it.
 */
package app.data.api;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ExternalEntityDeleteAllQuery extends SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "DELETE FROM external_entities";
   }

   public ExternalEntityDeleteAllQuery(RoomDatabase database) {
      super(database);
   }
}
