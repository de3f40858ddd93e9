package app.database.dao;

import app.data.entity.NutritionServiceProfessionalEntity;

import java.util.concurrent.Callable;

public final class NutritionProfessionalUpsertTask implements Callable {
   public final NutritionProfessionalDao dao;
   public final NutritionServiceProfessionalEntity[] entities;

   public NutritionProfessionalUpsertTask(NutritionProfessionalDao dao, NutritionServiceProfessionalEntity[] entities) {
      this.dao = dao;
      this.entities = entities;
   }

   /**
    * Every entity is written between beginTransaction() and endTransaction().
    * setTransactionSuccessful() is skipped if any write throws, and endTransaction() runs
    * regardless.
    */
   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      try {
         this.dao.upsertAdapter.upsert(this.entities);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return kotlin.Unit.INSTANCE;
   }
}
