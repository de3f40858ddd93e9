package app.database.dao;

import app.data.entity.NutritionServiceProfessionalEntity;

/**
 * Upsert-only access to nutrition service professionals, keyed by professional_id.
 */
public final class NutritionProfessionalDao implements BookmarkDao {
   public final u2.u_2 database;
   public final u2.i_2<NutritionServiceProfessionalEntity> upsertAdapter;

   public NutritionProfessionalDao(u2.u_2 _database) {
      this.database = _database;
      this.upsertAdapter = new u2.i_2<>(new NutritionProfessionalDao.InsertAdapter(_database), new NutritionProfessionalDao.UpdateAdapter(_database));
   }

   @Override
   public final Object upsert(Object[] entities, ai.d_2 continuation) {
      // A wrongly typed array fails here with ClassCastException, before any database work.
      NutritionServiceProfessionalEntity[] professionals = (NutritionServiceProfessionalEntity[]) entities;
      NutritionProfessionalUpsertTask task = new NutritionProfessionalUpsertTask(this, professionals);
      return androidx.room.CoroutinesRoom.execute(this.database, true, task, continuation);
   }

   public static final class InsertAdapter extends u2.h {
      public InsertAdapter(u2.u_2 database) {
         super(database);
      }

      @Override
      public final String b() {
         return "INSERT INTO `NUTRITION_SERVICE_PROFESSIONALS` (`professional_id`,`avatar_url`,`name`,`scheduling_page_url`) VALUES (?,?,?,?)";
      }

      @Override
      public final void d(A2.f_2 statement, Object item) {
         NutritionServiceProfessionalEntity entity = (NutritionServiceProfessionalEntity) item;
         statement.T(1, entity.professionalId);
         statement.t(2, entity.avatarUrl);
         statement.t(3, entity.name);
         // Only the scheduling page URL is bound as NULL when missing. The avatar URL and name are
         // bound directly.
         String schedulePageUrl = entity.schedulePageUrl;
         if (schedulePageUrl == null) {
            statement.v0(4);
         } else {
            statement.t(4, schedulePageUrl);
         }

      }
   }

   public static final class UpdateAdapter extends u2.g_2 {
      public UpdateAdapter(u2.u_2 database) {
         super(database);
      }

      @Override
      public final String b() {
         return "UPDATE `NUTRITION_SERVICE_PROFESSIONALS` SET `professional_id` = ?,`avatar_url` = ?,`name` = ?,`scheduling_page_url` = ? WHERE `professional_id` = ?";
      }

      @Override
      public final void d(A2.f_2 statement, Object item) {
         NutritionServiceProfessionalEntity entity = (NutritionServiceProfessionalEntity) item;
         statement.T(1, entity.professionalId);
         statement.t(2, entity.avatarUrl);
         statement.t(3, entity.name);
         String schedulePageUrl = entity.schedulePageUrl;
         if (schedulePageUrl == null) {
            statement.v0(4);
         } else {
            statement.t(4, schedulePageUrl);
         }

         // The key is rebound at position 5, so the row is matched by the entity's own
         // professional_id.
         statement.T(5, entity.professionalId);
      }
   }
}
