/*
 * Defines the Room update adapter for ExternalEntityEntity. It rewrites all five columns of the
 * row whose id matches the entity's id, binding the id both as the new value at index 1 and as the
 * WHERE key at index 6.
 */
package app.data.api;

import app.externalentities.model.ExternalEntityEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntityUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   @Override
   public final String createQuery() {
      return "UPDATE `EXTERNAL_ENTITIES` SET `id` = ?,`codename` = ?,`commercial_name` = ?,`support_url` = ?,`support_email` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntityEntity entity = (ExternalEntityEntity) item;
      statement.bindLong(1, entity.getId());
      statement.bindString(2, entity.getCodename());
      statement.bindString(3, entity.getCommercialName());
      String supportUrl = entity.getSupportUrl();
      // A null support_url or support_email is written as SQL NULL.
      if (supportUrl == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, supportUrl);
      }

      String supportEmail = entity.getSupportEmail();
      if (supportEmail == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, supportEmail);
      }

      // This is the same id as index 1, so an entity with id 4 updates the row with id 4 and keeps
      // its key. This adapter is the upsert's fallback when an insert conflicts.
      statement.bindLong(6, entity.getId());
   }

   public ExternalEntityUpdateAdapter(RoomDatabase database) {
      super(database);
   }
}
