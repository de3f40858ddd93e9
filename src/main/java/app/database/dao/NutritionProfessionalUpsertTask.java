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
    * Every entity is written between c() and k(). p() is skipped if any write throws, and k() runs
    * regardless.
    */
   @Override
   public final Object call() {
      this.dao.database.c();

      try {
         this.dao.upsertAdapter.b(this.entities);
         this.dao.database.p();
      } finally {
         this.dao.database.k();
      }

      return kotlin.Unit.INSTANCE;
   }
}
