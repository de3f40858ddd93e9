/*
 * Defines the Room update adapter for a sign-up action. It rewrites all six columns of the row
 * whose id matches the entity's own id.
 */
package app.data.api;

import app.externalentities.model.ExternalEntitySignUpActionEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpActionUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   @Override
   public final String createQuery() {
      return "UPDATE `EXTERNAL_ENTITY_SIGN_UP_ACTIONS` SET `id` = ?,`external_entity_id` = ?,`action` = ?,`text` = ?,`codename` = ?,`position` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntitySignUpActionEntity entity = (ExternalEntitySignUpActionEntity) item;
      Long id = entity.getId();
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, id);
      }

      statement.bindLong(2, entity.getExternalEntityId());
      statement.bindString(3, entity.getAction());
      statement.bindString(4, entity.getText());
      statement.bindString(5, entity.getCodename());
      statement.bindLong(6, entity.getPosition());
      // The id is bound a second time for the WHERE clause at index 7; with id 12 the statement
      // sets id = 12 WHERE id = 12, so the row keeps its key. A null id binds NULL there, and id =
      // NULL matches no row.
      Long whereId = entity.getId();
      if (whereId == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, whereId);
      }
   }

   public ExternalEntitySignUpActionUpdateAdapter(RoomDatabase database) {
      super(database);
   }
}
