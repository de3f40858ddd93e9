package app.data.api;

import app.externalentities.model.ExternalEntitySignUpStepEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpStepUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   @Override
   public final String b() {
      return "UPDATE `EXTERNAL_ENTITY_SIGN_UP_STEPS` SET `id` = ?,`external_entity_id` = ?,`text` = ?,`position` = ? WHERE `id` = ?";
   }

   @Override
   public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntitySignUpStepEntity entity = (ExternalEntitySignUpStepEntity) item;
      Long id = entity.id;
      if (id == null) {
         statement.v0(1);
      } else {
         statement.T(1, id);
      }

      statement.T(2, entity.externalEntityId);
      statement.t(3, entity.text);
      statement.T(4, entity.position);
      // The WHERE clause uses the same id as SET position 1. A null id binds NULL here, which SQL
      // equality never matches, so no row is updated.
      Long whereId = entity.id;
      if (whereId == null) {
         statement.v0(5);
      } else {
         statement.T(5, whereId);
      }
   }

   public ExternalEntitySignUpStepUpdateAdapter(RoomDatabase database) {
      super(database, 0);
   }
}
