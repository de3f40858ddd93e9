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
    * All entities are written between c() and k(). p() is reached only if every write succeeds,
    * and k() runs either way.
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
