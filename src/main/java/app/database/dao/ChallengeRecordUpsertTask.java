package app.database.dao;

import app.data.entity.ChallengeDailyRecordEntity;

import java.util.concurrent.Callable;

public final class ChallengeRecordUpsertTask implements Callable {
   public final ChallengeRecordDao dao;
   public final ChallengeDailyRecordEntity[] entities;

   public ChallengeRecordUpsertTask(ChallengeRecordDao dao, ChallengeDailyRecordEntity[] entities) {
      this.dao = dao;
      this.entities = entities;
   }

   /**
    * Writes every record between beginTransaction() and endTransaction().
    * setTransactionSuccessful() runs only when all writes succeed, and endTransaction() always
    * runs.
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
