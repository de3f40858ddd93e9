package app.data.api;

import app.externalentities.model.ExternalEntitySignUpActionEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpActionInsertAdapter extends androidx.room.EntityInsertionAdapter {
   @Override
   public final String b() {
      return "INSERT INTO `EXTERNAL_ENTITY_SIGN_UP_ACTIONS` (`id`,`external_entity_id`,`action`,`text`,`codename`,`position`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntitySignUpActionEntity entity = (ExternalEntitySignUpActionEntity) item;
      Long id = entity.id;
      // A null id is bound as SQL NULL rather than skipped, so the remaining values keep positions
      // 2 to 6.
      if (id == null) {
         statement.v0(1);
      } else {
         statement.T(1, id);
      }

      statement.T(2, entity.externalEntityId);
      statement.t(3, entity.action);
      statement.t(4, entity.text);
      statement.t(5, entity.codename);
      statement.T(6, entity.position);
   }

   public ExternalEntitySignUpActionInsertAdapter(RoomDatabase database) {
      super(database, 0);
   }
}
