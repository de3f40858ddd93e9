/*
 * Defines a reusable statement that deletes every sign-up action whose external_entity_id equals
 * the single bound argument at placeholder 1.
 */
package app.data.api;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpActionDeleteByEntityQuery extends SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "DELETE FROM external_entity_sign_up_actions WHERE external_entity_id = ?";
   }

   public ExternalEntitySignUpActionDeleteByEntityQuery(RoomDatabase database) {
      super(database);
   }
}
