package app.data.api;

import app.externalentities.model.ExternalEntitySignUpStepEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpStepInsertAdapter extends androidx.room.EntityInsertionAdapter {
   @Override
   public final String b() {
      return "INSERT INTO `EXTERNAL_ENTITY_SIGN_UP_STEPS` (`id`,`external_entity_id`,`text`,`position`) VALUES (?,?,?,?)";
   }

   @Override
   public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntitySignUpStepEntity entity = (ExternalEntitySignUpStepEntity) item;
      Long id = entity.id;
      // A null id is bound as SQL NULL rather than skipped, so the remaining values keep positions
      // 2 to 4.
      if (id == null) {
         statement.v0(1);
      } else {
         statement.T(1, id);
      }

      statement.T(2, entity.externalEntityId);
      statement.t(3, entity.text);
      statement.T(4, entity.position);
   }

   public ExternalEntitySignUpStepInsertAdapter(RoomDatabase database) {
      super(database, 0);
   }
}
