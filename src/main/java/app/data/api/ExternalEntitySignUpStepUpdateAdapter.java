/*
 * Defines the Room update adapter for a sign-up step. It rewrites all four columns of the row
 * whose id matches the entity's own id.
 */
package app.data.api;

import app.externalentities.model.ExternalEntitySignUpStepEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpStepUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   @Override
   public final String createQuery() {
      return "UPDATE `EXTERNAL_ENTITY_SIGN_UP_STEPS` SET `id` = ?,`external_entity_id` = ?,`text` = ?,`position` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntitySignUpStepEntity entity = (ExternalEntitySignUpStepEntity) item;
      Long id = entity.getId();
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, id);
      }

      statement.bindLong(2, entity.getExternalEntityId());
      statement.bindString(3, entity.getText());
      statement.bindLong(4, entity.getPosition());
      // The id is bound again for the WHERE clause at index 5. Id 12 sets id = 12 WHERE id = 12,
      // keeping the key, while a null id binds NULL and id = NULL matches no row.
      Long whereId = entity.getId();
      if (whereId == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, whereId);
      }
   }

   public ExternalEntitySignUpStepUpdateAdapter(RoomDatabase database) {
      super(database);
   }
}
