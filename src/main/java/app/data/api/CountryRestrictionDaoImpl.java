/*
 * Implements ItemDao for the external_entity_country_restrictions table. It supports deleting
 * every restriction of one external entity, upserting an array of restrictions, and reading one
 * restriction by its own row id. The two writes delegate to separate Callable classes that read
 * this DAO's public fields, so those fields are shared state with
 * DeleteRestrictionsByEntityCallable and UpsertRestrictionsCallable. The read runs an inline
 * lambda without a transaction.
 */
package app.data.api;

import androidx.room.CoroutinesRoom;

import app.externalentities.model.ExternalEntityCountryRestrictionEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

/**
 * DAO for external_entity_country_restrictions. The writes run their work through
 * CoroutinesRoom.execute.
 */
public final class CountryRestrictionDaoImpl implements ItemDao {
    /**
     * Read directly by both write callables, which open and close transactions on it.
     */
    public final RoomDatabase __db;
    /**
     * Shared DELETE statement acquired and released by DeleteRestrictionsByEntityCallable.
     */
    public final DeleteByEntityStatement deleteByEntityStatement;
    /**
     * Tries RestrictionInsertAdapter first and falls back to RestrictionUpdateAdapter, which
     * matches by id, when the insert hits a unique-constraint conflict.
     */
    public final EntityUpsertionAdapter<ExternalEntityCountryRestrictionEntity> upsertAdapter;

    public CountryRestrictionDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.deleteByEntityStatement = new DeleteByEntityStatement(roomDatabase);
        this.upsertAdapter = new EntityUpsertionAdapter<>(new RestrictionInsertAdapter(roomDatabase), new RestrictionUpdateAdapter(roomDatabase));
    }

    @Override
    public Object deleteItemsById(int entityId, kotlin.coroutines.Continuation<? super kotlin.Unit> replaceExternalEntityCountryRestrictionsContinuation) {
        // The argument is matched against external_entity_id, not the row id. The call removes
        // every restriction of that entity, and zero matching rows is not an error.
        return CoroutinesRoom.execute(this.__db, true, new DeleteRestrictionsByEntityCallable(this, entityId), replaceExternalEntityCountryRestrictionsContinuation);
    }

    @Override
    public Object insertItems(ExternalEntityCountryRestrictionEntity[] externalEntityCountryRestrictionEntityArr, kotlin.coroutines.Continuation<? super kotlin.Unit> replaceExternalEntityCountryRestrictionsContinuation) {
        // The array is passed to UpsertRestrictionsCallable unchanged and written in one
        // transaction there.
        return CoroutinesRoom.execute(this.__db, true, new UpsertRestrictionsCallable(this, externalEntityCountryRestrictionEntityArr), replaceExternalEntityCountryRestrictionsContinuation);
    }

   /**
    * Reads one row by its own id; null when no row has it.
    */
   @Override
   public final Object getItemById(int id, kotlin.coroutines.Continuation<? super ExternalEntityCountryRestrictionEntity> $completion) {
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM `EXTERNAL_ENTITY_COUNTRY_RESTRICTIONS` WHERE `id` = ?", 1);
      _statement.bindLong(1, id);
      // The false flag means no Room transaction wraps this read. It is a single SELECT with a
      // CancellationSignal so coroutine cancellation can stop it.
      return androidx.room.CoroutinesRoom.execute(this.__db, false, new android.os.CancellationSignal(), () -> {
         android.database.Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
         try {
            if (!_cursor.moveToFirst()) {
               return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
            // unlike the -1 that getColumnIndex gives in CompanyDaoImpl. A NULL id maps to a null
            // Long.
            Long rowId = _cursor.isNull(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id")) ? null : _cursor.getLong(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
            int externalEntityId = _cursor.getInt(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "external_entity_id"));
            return new ExternalEntityCountryRestrictionEntity(rowId, externalEntityId, _cursor.getString(androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code")));
         } finally {
            _cursor.close();
            _statement.release();
         }
      }, $completion);
   }
}
