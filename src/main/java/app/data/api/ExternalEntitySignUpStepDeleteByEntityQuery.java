/*
 * Defines a reusable statement that deletes every sign-up step whose external_entity_id equals the
 * one bound argument at placeholder 1.
 */
package app.data.api;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpStepDeleteByEntityQuery extends SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "DELETE FROM external_entity_sign_up_steps WHERE external_entity_id = ?";
   }

   public ExternalEntitySignUpStepDeleteByEntityQuery(RoomDatabase database) {
      super(database);
   }
}
