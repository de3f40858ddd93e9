package app.data.api;

import app.externalentities.model.ExternalEntityEntity;

import androidx.room.RoomDatabase;

/**
 * Binds one ExternalEntityEntity to the five ? placeholders of the INSERT, in column order.
 */
public final class ExternalEntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
   @Override
   public final String b() {
      return "INSERT INTO `EXTERNAL_ENTITIES` (`id`,`codename`,`commercial_name`,`support_url`,`support_email`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ExternalEntityEntity entity = (ExternalEntityEntity) item;
      statement.T(1, entity.externalEntityId);
      statement.t(2, entity.codename);
      statement.t(3, entity.commercialName);
      String supportUrl = entity.supportUrl;
      // Null optional fields are bound as SQL NULL so the parameter positions stay fixed.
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
   }

   public ExternalEntityInsertAdapter(RoomDatabase database) {
      super(database, 0);
   }
}
