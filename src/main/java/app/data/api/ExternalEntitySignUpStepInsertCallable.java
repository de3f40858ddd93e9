/*
 * Wraps one batch upsert as a Callable: it upserts a captured array of sign-up steps through the
 * DAO's upsertAdapter inside one transaction and returns Unit.
 */
package app.data.api;

import java.util.concurrent.Callable;

import app.externalentities.model.ExternalEntitySignUpStepEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpStepInsertCallable implements Callable {
   public final ExternalEntitySignUpStepDaoImpl dao;
   /**
    * Holds the array passed to the constructor, not a copy.
    */
   public final ExternalEntitySignUpStepEntity[] $externalEntitySignUpSteps;

   public ExternalEntitySignUpStepInsertCallable(ExternalEntitySignUpStepDaoImpl dao, ExternalEntitySignUpStepEntity[] externalEntitySignUpSteps) {
      this.dao = dao;
      this.$externalEntitySignUpSteps = externalEntitySignUpSteps;
   }

   @Override
   public final Object call() {
      ExternalEntitySignUpStepDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      // This is the same object as database. setTransactionSuccessful() is reached only after upsertAdapter.upsert returned
      // without throwing, and endTransaction() runs in every case.
      RoomDatabase transactionDatabase = dao.database;
      // One transaction covers every element, so the batch is committed together.
      database.beginTransaction();
      try {
         // If any element throws, setTransactionSuccessful is skipped and the whole batch rolls
         // back.
         dao.upsertAdapter.upsert(this.$externalEntitySignUpSteps);
         transactionDatabase.setTransactionSuccessful();
         return kotlin.Unit.INSTANCE;
      } finally {
         transactionDatabase.endTransaction();
      }
   }
}
