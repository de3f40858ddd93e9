/*
 * Upserts nutrition service professionals into NUTRITION_SERVICE_PROFESSIONALS, keyed by
 * professional_id. insertAll hands the entities to NutritionProfessionalUpsertTask, which runs
 * upsertAdapter in one transaction. Room tries the InsertAdapter insert and, on a uniqueness
 * conflict, runs the UpdateAdapter update instead.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import app.data.entity.NutritionServiceProfessionalEntity;

public final class NutritionProfessionalDao implements NutritionServiceProfessionalRoomDao {
   public final androidx.room.RoomDatabase database;
   public final androidx.room.EntityUpsertionAdapter<NutritionServiceProfessionalEntity> upsertAdapter;

   public NutritionProfessionalDao(androidx.room.RoomDatabase _database) {
      this.database = _database;
      this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(new NutritionProfessionalDao.InsertAdapter(_database), new NutritionProfessionalDao.UpdateAdapter(_database));
   }

   @Override
   public final Object insertAll(NutritionServiceProfessionalEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
      NutritionServiceProfessionalEntity[] professionals = (NutritionServiceProfessionalEntity[]) entities;
      NutritionProfessionalUpsertTask task = new NutritionProfessionalUpsertTask(this, professionals);
      // Completes with Unit once all rows are written. A failing write rolls back the whole batch,
      // because setTransactionSuccessful is then skipped.
      return androidx.room.CoroutinesRoom.execute(this.database, true, task, continuation);
   }

   public static final class InsertAdapter extends androidx.room.EntityInsertionAdapter {
      public InsertAdapter(androidx.room.RoomDatabase database) {
         super(database);
      }

      @Override
      public final String createQuery() {
         return "INSERT INTO `NUTRITION_SERVICE_PROFESSIONALS` (`professional_id`,`avatar_url`,`name`,`scheduling_page_url`) VALUES (?,?,?,?)";
      }

      @Override
      public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
         NutritionServiceProfessionalEntity entity = (NutritionServiceProfessionalEntity) item;
         statement.bindLong(1, entity.getProfessionalId());
         statement.bindString(2, entity.getAvatarUrl());
         statement.bindString(3, entity.getName());
         // Only the scheduling page URL may be null, and it is then bound as SQL NULL. The avatar
         // URL and name go through bindString and must be non-null.
         String schedulePageUrl = entity.getSchedulePageUrl();
         if (schedulePageUrl == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, schedulePageUrl);
         }

      }
   }

   public static final class UpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
      public UpdateAdapter(androidx.room.RoomDatabase database) {
         super(database);
      }

      @Override
      public final String createQuery() {
         // Matches the row by professional_id and rewrites all four columns with the entity's
         // values.
         return "UPDATE `NUTRITION_SERVICE_PROFESSIONALS` SET `professional_id` = ?,`avatar_url` = ?,`name` = ?,`scheduling_page_url` = ? WHERE `professional_id` = ?";
      }

      @Override
      public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
         NutritionServiceProfessionalEntity entity = (NutritionServiceProfessionalEntity) item;
         statement.bindLong(1, entity.getProfessionalId());
         statement.bindString(2, entity.getAvatarUrl());
         statement.bindString(3, entity.getName());
         String schedulePageUrl = entity.getSchedulePageUrl();
         if (schedulePageUrl == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, schedulePageUrl);
         }

         // Position 5 binds the WHERE key, which is the same id as position 1.
         statement.bindLong(5, entity.getProfessionalId());
      }
   }
}
