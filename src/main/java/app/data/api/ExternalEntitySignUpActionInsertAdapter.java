/*
 * Defines the Room insertion adapter that writes one sign-up action. It binds six placeholders in
 * the column order of createQuery's INSERT.
 */
package app.data.api;

import app.externalentities.model.ExternalEntitySignUpActionEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpActionInsertAdapter extends androidx.room.EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT INTO `EXTERNAL_ENTITY_SIGN_UP_ACTIONS` (`id`,`external_entity_id`,`action`,`text`,`codename`,`position`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntitySignUpActionEntity entity = (ExternalEntitySignUpActionEntity) item;
      // A null id is bound as SQL NULL. The other five values are bound without null checks,
      // position as a long.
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
   }

   public ExternalEntitySignUpActionInsertAdapter(RoomDatabase database) {
      super(database);
   }
}
