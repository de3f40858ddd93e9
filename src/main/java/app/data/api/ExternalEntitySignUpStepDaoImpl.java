/*
 * Provides data access for EXTERNAL_ENTITY_SIGN_UP_STEPS through SizeDao: deletes by parent entity
 * id, upserting inserts and a lookup by row id. The delete and insert callables read this object's
 * deleteQuery, upsertAdapter and database fields and open their own transactions. The lookup
 * lambda reads outside any transaction of its own.
 */
package app.data.api;

import app.externalentities.model.ExternalEntitySignUpStepEntity;

import androidx.room.RoomDatabase;

/**
 * Write side for sign-up steps: delete by entity id and insert arrays. Each operation runs through
 * androidx.room.CoroutinesRoom.execute with a callable that holds its arguments.
 */
public final class ExternalEntitySignUpStepDaoImpl implements SizeDao {
   /**
    * Set once in the constructor and read by both callables and by the lookup.
    */
   public final RoomDatabase database;
   public final ExternalEntitySignUpStepDeleteByEntityQuery deleteQuery;
   /**
    * Inserts a new step, or updates the existing row when the insert hits a unique-key conflict.
    */
   public final androidx.room.EntityUpsertionAdapter<ExternalEntitySignUpStepEntity> upsertAdapter;

   public ExternalEntitySignUpStepDaoImpl(RoomDatabase database) {
      this.database = database;
      this.deleteQuery = new ExternalEntitySignUpStepDeleteByEntityQuery(database);
      this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(
         new ExternalEntitySignUpStepInsertAdapter(database),
         new ExternalEntitySignUpStepUpdateAdapter(database)
      );
   }

   @Override
   public final Object deleteSizesById(int externalEntityId, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
      // The callable binds externalEntityId and removes every step of that parent entity.
      return androidx.room.CoroutinesRoom.execute(
         this.database, true, new ExternalEntitySignUpStepDeleteCallable(this, externalEntityId), $completion
      );
   }

   @Override
   public final Object insertSizes(ExternalEntitySignUpStepEntity[] externalEntitySignUpSteps, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion
   ) {
      // The callable receives the caller's array reference and upserts every element in one
      // transaction.
      return androidx.room.CoroutinesRoom.execute(
         this.database, true, new ExternalEntitySignUpStepInsertCallable(this, externalEntitySignUpSteps), $completion
      );
   }

   /**
    * Reads one row by its own id; null when no row has it.
    */
   @Override
   public final Object getSizeById(int id, kotlin.coroutines.Continuation<? super ExternalEntitySignUpStepEntity> $completion) {
      // Acquired and bound before execute; the lambda releases it after closing the cursor.
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM `EXTERNAL_ENTITY_SIGN_UP_STEPS` WHERE `id` = ?", 1);
      _statement.bindLong(1, id);
      // inTransaction is false, so no transaction surrounds this read.
      return androidx.room.CoroutinesRoom.execute(this.database, false, new android.os.CancellationSignal(), () -> {
         android.database.Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false);
         try {
            // With no matching row, null is returned, and the finally still runs.
            if (!_cursor.moveToFirst()) {
               return null;
            }
            // A NULL id column is carried as null. text and position are read without null checks.
            Long rowId = _cursor.isNull(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id")) ? null : _cursor.getLong(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
            int externalEntityId = _cursor.getInt(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "external_entity_id"));
            return new ExternalEntitySignUpStepEntity(rowId, externalEntityId, _cursor.getString(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text")), _cursor.getInt(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position")));
         } finally {
            _cursor.close();
            _statement.release();
         }
      }, $completion);
   }
}
