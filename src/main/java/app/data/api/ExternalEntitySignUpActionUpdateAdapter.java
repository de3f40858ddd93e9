package app.data.api;

import app.externalentities.model.ExternalEntitySignUpActionEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpActionUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   @Override
   public final String b() {
      return "UPDATE `EXTERNAL_ENTITY_SIGN_UP_ACTIONS` SET `id` = ?,`external_entity_id` = ?,`action` = ?,`text` = ?,`codename` = ?,`position` = ? WHERE `id` = ?";
   }

   @Override
   public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntitySignUpActionEntity entity = (ExternalEntitySignUpActionEntity) item;
      Long id = entity.id;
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
      // The WHERE clause uses the same id as SET position 1. A null id binds NULL here, and SQL
      // equality never matches NULL, so that item updates no row.
      Long whereId = entity.id;
      if (whereId == null) {
         statement.v0(7);
      } else {
         statement.T(7, whereId);
      }
   }

   public ExternalEntitySignUpActionUpdateAdapter(RoomDatabase database) {
      super(database, 0);
   }
}
