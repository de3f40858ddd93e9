package app.data.api;

import java.util.concurrent.Callable;

import tasks.A_2;
import tasks.u_2;

/**
 * Deletes the sign-up steps of one external entity.
 */
public final class ExternalEntitySignUpStepDeleteCallable implements Callable {
   public final ExternalEntitySignUpStepDaoImpl dao;
   public final int $entityId;

   public ExternalEntitySignUpStepDeleteCallable(ExternalEntitySignUpStepDaoImpl dao, int entityId) {
      this.dao = dao;
      this.$entityId = entityId;
   }

   @Override
   public final Object call() {
      ExternalEntitySignUpStepDaoImpl dao = this.dao;
      A_2 deleteQuery = dao.deleteQuery;
      u_2 database = dao.database;
      A2.f_2 stmt = deleteQuery.a();
      // Bound before the try. The outer finally hands stmt back to deleteQuery.c even if c() or
      // y() throws, and p() runs only after y() returned.
      stmt.T(1, this.$entityId);
      Wh.n_2 result;
      try {
         database.c();
         try {
            stmt.y();
            database.p();
            result = Wh.n_2.a;
         } finally {
            database.k();
         }
      } finally {
         deleteQuery.c(stmt);
      }

      return result;
   }
}
