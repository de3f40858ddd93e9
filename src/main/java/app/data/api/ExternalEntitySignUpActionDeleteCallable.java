/*
 * Wraps one delete-by-parent call as a Callable. It captures the DAO and the parent entity id, and
 * call() binds that id to the DAO's shared delete statement, runs it in a transaction and returns
 * Unit.
 */
package app.data.api;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ExternalEntitySignUpActionDeleteCallable implements Callable {
   public final ExternalEntitySignUpActionDaoImpl dao;
   /**
    * Bound to placeholder 1 of the DELETE. With id 5, every action row whose external_entity_id is
    * 5 is removed.
    */
   public final int $entityId;

   public ExternalEntitySignUpActionDeleteCallable(ExternalEntitySignUpActionDaoImpl dao, int entityId) {
      this.dao = dao;
      this.$entityId = entityId;
   }

   @Override
   public final Object call() {
      ExternalEntitySignUpActionDaoImpl dao = this.dao;
      SharedSQLiteStatement deleteQuery = dao.deleteQuery;
      RoomDatabase database = dao.database;
      androidx.sqlite.db.SupportSQLiteStatement stmt = deleteQuery.acquire();
      // Bound before the try. The outer finally hands stmt back to deleteQuery.release even if beginTransaction() or
      // executeUpdateDelete() throws, and setTransactionSuccessful() runs only after it returned.
      stmt.bindLong(1, this.$entityId);
      kotlin.Unit result;
      try {
         database.beginTransaction();
         try {
            // The number of deleted rows is ignored, so a parent with no actions deletes nothing
            // and succeeds.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            result = kotlin.Unit.INSTANCE;
         } finally {
            database.endTransaction();
         }
      } finally {
         deleteQuery.release(stmt);
      }

      return result;
   }
}
