/*
 * Provides data access for EXTERNAL_ENTITY_SIGN_UP_ACTIONS through LabelDao: deletes by parent
 * entity id, upserting inserts and a lookup by row id. Deletes and inserts are handed to separate
 * callable classes, which read this object's deleteQuery, upsertAdapter and database fields and
 * manage their own transactions. The lookup runs inline as a lambda and opens no transaction.
 */
package app.data.api;

import app.externalentities.model.ExternalEntitySignUpActionEntity;

import androidx.room.RoomDatabase;

/**
 * Write side for sign-up actions: delete by entity id and insert arrays. Each operation runs
 * through androidx.room.CoroutinesRoom.execute with a callable that holds its arguments.
 */
public final class ExternalEntitySignUpActionDaoImpl implements LabelDao {
   /**
    * The callables and the lookup read this field, which is set once in the constructor.
    */
   public final RoomDatabase database;
   public final ExternalEntitySignUpActionDeleteByEntityQuery deleteQuery;
   /**
    * Inserts a new action row, or updates the existing row when the insert hits a unique-key
    * conflict.
    */
   public final androidx.room.EntityUpsertionAdapter<ExternalEntitySignUpActionEntity> upsertAdapter;

   public ExternalEntitySignUpActionDaoImpl(RoomDatabase database) {
      this.database = database;
      this.deleteQuery = new ExternalEntitySignUpActionDeleteByEntityQuery(database);
      this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(
         new ExternalEntitySignUpActionInsertAdapter(database),
         new ExternalEntitySignUpActionUpdateAdapter(database)
      );
   }

   @Override
   public final Object deleteLabelsById(int externalEntityId, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
      // The callable binds externalEntityId and removes every action of that parent entity.
      // inTransaction is true.
      return androidx.room.CoroutinesRoom.execute(
         this.database, true, new ExternalEntitySignUpActionDeleteCallable(this, externalEntityId), $completion
      );
   }

   @Override
   public final Object insertLabels(
      ExternalEntitySignUpActionEntity[] externalEntitySignUpActions, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion
   ) {
      // The array reference is passed to the callable, which upserts all of its elements in one
      // transaction.
      return androidx.room.CoroutinesRoom.execute(
         this.database, true, new ExternalEntitySignUpActionInsertCallable(this, externalEntitySignUpActions), $completion
      );
   }

   /**
    * Reads one row by its own id; null when no row has it.
    */
   @Override
   public final Object getLabelById(int id, kotlin.coroutines.Continuation<? super ExternalEntitySignUpActionEntity> $completion) {
      // The statement is acquired and bound before execute. The lambda releases it in its finally,
      // after closing the cursor.
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM `EXTERNAL_ENTITY_SIGN_UP_ACTIONS` WHERE `id` = ?", 1);
      _statement.bindLong(1, id);
      // inTransaction is false, and the lambda itself begins no transaction.
      return androidx.room.CoroutinesRoom.execute(this.database, false, new android.os.CancellationSignal(), () -> {
         android.database.Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false);
         try {
            // With no matching row, null is returned; the finally still closes the cursor and
            // releases the statement.
            if (!_cursor.moveToFirst()) {
               return null;
            }
            // Every column index is looked up by name, the id column twice. A NULL id is carried
            // through as null.
            Long rowId = _cursor.isNull(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id")) ? null : _cursor.getLong(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
            int externalEntityId = _cursor.getInt(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "external_entity_id"));
            return new ExternalEntitySignUpActionEntity(rowId, externalEntityId, _cursor.getString(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action")),
                  _cursor.getString(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text")), _cursor.getString(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "codename")),
                  _cursor.getInt(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position")));
         } finally {
            _cursor.close();
            _statement.release();
         }
      }, $completion);
   }
}
