package app.data.api;

import app.externalentities.model.ExternalEntityEntity;

import androidx.room.RoomDatabase;

/**
 * Binds six parameters: the five SET values, then the id again for the WHERE clause.
 */
public final class ExternalEntityUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   @Override
   public final String b() {
      return "UPDATE `EXTERNAL_ENTITIES` SET `id` = ?,`codename` = ?,`commercial_name` = ?,`support_url` = ?,`support_email` = ? WHERE `id` = ?";
   }

   @Override
   public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntityEntity entity = (ExternalEntityEntity) item;
      statement.T(1, entity.externalEntityId);
      statement.t(2, entity.codename);
      statement.t(3, entity.commercialName);
      String supportUrl = entity.supportUrl;
      if (supportUrl == null) {
         statement.v0(4);
      } else {
         statement.t(4, supportUrl);
      }

      String supportEmail = entity.supportEmail;
      if (supportEmail == null) {
         statement.v0(5);
      } else {
         statement.t(5, supportEmail);
      }

      // This must be the same id as position 1. A different value here would update another row
      // and change its key.
      statement.T(6, entity.externalEntityId);
   }

   public ExternalEntityUpdateAdapter(RoomDatabase database) {
      super(database, 0);
   }
}
