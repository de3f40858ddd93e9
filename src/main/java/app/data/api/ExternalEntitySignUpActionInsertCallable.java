package app.data.api;

import java.util.concurrent.Callable;

import app.externalentities.model.ExternalEntitySignUpActionEntity;

import tasks.u_2;

/**
 * Writes an array of sign-up actions through the DAO's upsertAdapter.
 */
public final class ExternalEntitySignUpActionInsertCallable implements Callable {
   public final ExternalEntitySignUpActionDaoImpl dao;
   public final ExternalEntitySignUpActionEntity[] $externalEntitySignUpActions;

   public ExternalEntitySignUpActionInsertCallable(ExternalEntitySignUpActionDaoImpl dao, ExternalEntitySignUpActionEntity[] externalEntitySignUpActions) {
      this.dao = dao;
      this.$externalEntitySignUpActions = externalEntitySignUpActions;
   }

   @Override
   public final Object call() {
      ExternalEntitySignUpActionDaoImpl dao = this.dao;
      u_2 database = dao.database;
      // This is the same object as database. p() is reached only after upsertAdapter.b returned
      // without throwing, and k() runs in every case.
      u_2 transactionDatabase = dao.database;
      database.c();
      try {
         dao.upsertAdapter.b(this.$externalEntitySignUpActions);
         transactionDatabase.p();
         return Wh.n_2.a;
      } finally {
         transactionDatabase.k();
      }
   }
}
