package app.data.api;

import java.util.concurrent.Callable;

import tasks.A_2;
import tasks.u_2;

/**
 * Deletes the sign-up actions of one external entity.
 */
public final class ExternalEntitySignUpActionDeleteCallable implements Callable {
   public final ExternalEntitySignUpActionDaoImpl dao;
   public final int $entityId;

   public ExternalEntitySignUpActionDeleteCallable(ExternalEntitySignUpActionDaoImpl dao, int entityId) {
      this.dao = dao;
      this.$entityId = entityId;
   }

   @Override
   public final Object call() {
      ExternalEntitySignUpActionDaoImpl dao = this.dao;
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
