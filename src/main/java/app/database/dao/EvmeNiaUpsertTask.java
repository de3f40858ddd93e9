package app.database.dao;

import app.data.entity.EvmeNiaEntity;

import java.util.concurrent.Callable;

public final class EvmeNiaUpsertTask implements Callable {
   public final EvmeNiaDao dao;
   public final EvmeNiaEntity[] entities;

   public EvmeNiaUpsertTask(EvmeNiaDao dao, EvmeNiaEntity[] entities) {
      this.dao = dao;
      this.entities = entities;
   }

   /**
    * All entities are written between beginTransaction() and endTransaction().
    * setTransactionSuccessful() is reached only if every write succeeds, and endTransaction() runs
    * either way.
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
