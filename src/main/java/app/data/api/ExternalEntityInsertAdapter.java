/*
 * Defines the Room insertion adapter for one ExternalEntityEntity. createQuery gives the
 * five-column INSERT, and bind fills placeholders 1 to 5 in the same order as the column list.
 */
package app.data.api;

import app.externalentities.model.ExternalEntityEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT INTO `EXTERNAL_ENTITIES` (`id`,`codename`,`commercial_name`,`support_url`,`support_email`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntityEntity entity = (ExternalEntityEntity) item;
      // The id is bound without a null check, so the entity supplies its own key.
      statement.bindLong(1, entity.getId());
      statement.bindString(2, entity.getCodename());
      statement.bindString(3, entity.getCommercialName());
      // A null support_url or support_email is written as SQL NULL. codename and commercial_name
      // are bound as strings without a check.
      String supportUrl = entity.getSupportUrl();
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
   }

   public ExternalEntityInsertAdapter(RoomDatabase database) {
      super(database);
   }
}
