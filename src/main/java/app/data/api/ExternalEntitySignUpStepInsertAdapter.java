/*
 * Defines the Room insertion adapter for one sign-up step. It binds four placeholders in the
 * column order of the INSERT from createQuery.
 */
package app.data.api;

import app.externalentities.model.ExternalEntitySignUpStepEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpStepInsertAdapter extends androidx.room.EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT INTO `EXTERNAL_ENTITY_SIGN_UP_STEPS` (`id`,`external_entity_id`,`text`,`position`) VALUES (?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntitySignUpStepEntity entity = (ExternalEntitySignUpStepEntity) item;
      // A null id is bound as SQL NULL. text is bound without a null check, and position as a
      // long.
      Long id = entity.getId();
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, id);
      }

      statement.bindLong(2, entity.getExternalEntityId());
      statement.bindString(3, entity.getText());
      statement.bindLong(4, entity.getPosition());
   }

   public ExternalEntitySignUpStepInsertAdapter(RoomDatabase database) {
      super(database);
   }
}
