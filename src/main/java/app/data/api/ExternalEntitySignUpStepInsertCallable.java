package app.data.api;

import java.util.concurrent.Callable;

import app.externalentities.model.ExternalEntitySignUpStepEntity;

import tasks.u_2;

/**
 * Writes an array of sign-up steps through the DAO's upsertAdapter.
 */
public final class ExternalEntitySignUpStepInsertCallable implements Callable {
   public final ExternalEntitySignUpStepDaoImpl dao;
   public final ExternalEntitySignUpStepEntity[] $externalEntitySignUpSteps;

   public ExternalEntitySignUpStepInsertCallable(ExternalEntitySignUpStepDaoImpl dao, ExternalEntitySignUpStepEntity[] externalEntitySignUpSteps) {
      this.dao = dao;
      this.$externalEntitySignUpSteps = externalEntitySignUpSteps;
   }

   @Override
   public final Object call() {
      ExternalEntitySignUpStepDaoImpl dao = this.dao;
      u_2 database = dao.database;
      // This is the same object as database. p() is reached only after upsertAdapter.b returned
      // without throwing, and k() runs in every case.
      u_2 transactionDatabase = dao.database;
      database.c();
      try {
         dao.upsertAdapter.b(this.$externalEntitySignUpSteps);
         transactionDatabase.p();
         return Wh.n_2.a;
      } finally {
         transactionDatabase.k();
      }
   }
}
