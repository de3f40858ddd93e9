/*
 * Wraps one batch upsert as a Callable: it upserts a captured array of sign-up actions through the
 * DAO's upsertAdapter inside one transaction and returns Unit.
 */
package app.data.api;

import java.util.concurrent.Callable;

import app.externalentities.model.ExternalEntitySignUpActionEntity;

import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpActionInsertCallable implements Callable {
   public final ExternalEntitySignUpActionDaoImpl dao;
   /**
    * Holds the array passed to the constructor, not a copy.
    */
   public final ExternalEntitySignUpActionEntity[] $externalEntitySignUpActions;

   public ExternalEntitySignUpActionInsertCallable(ExternalEntitySignUpActionDaoImpl dao, ExternalEntitySignUpActionEntity[] externalEntitySignUpActions) {
      this.dao = dao;
      this.$externalEntitySignUpActions = externalEntitySignUpActions;
   }

   @Override
   public final Object call() {
      ExternalEntitySignUpActionDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      // This is the same object as database. setTransactionSuccessful() is reached only after upsertAdapter.upsert returned
      // without throwing, and endTransaction() runs in every case.
      RoomDatabase transactionDatabase = dao.database;
      // One transaction wraps every element, so the batch is committed together.
      database.beginTransaction();
      try {
         // An exception on any element propagates before setTransactionSuccessful, so no element
         // of the batch is kept.
         dao.upsertAdapter.upsert(this.$externalEntitySignUpActions);
         transactionDatabase.setTransactionSuccessful();
         return kotlin.Unit.INSTANCE;
      } finally {
         transactionDatabase.endTransaction();
      }
   }
}
