/*
 * Room data access for the common_measures table: a suspending batch upsert and a blocking lookup
 * by id. The constructor builds the upsertion adapter from two inline adapters: an INSERT of all
 * eight columns and an UPDATE keyed by id. Both adapters turn the two LocalDateTime fields into
 * long timestamps through Converters. insertAll passes the batch to IxneNoUpsertTask, which uses
 * this object's database and adapter fields directly. findById queries on the calling thread and
 * maps at most one row back into an IxneNoEntity.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;

import app.data.entity.IxneNoEntity;
import converters.Converters;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.time.LocalDateTime;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.TreeMap;

public final class IxneNoDaoImpl implements IxneNoRoomDao {

    public final RoomDatabase database;

    public final Converters converters = new Converters();

    /**
     * Shared with IxneNoUpsertTask, which calls upsert on it inside its own transaction. An insert
     * that hits a unique-constraint conflict is retried as the UPDATE keyed by id.
     */
    public final EntityUpsertionAdapter<IxneNoEntity> upsertionAdapter;

  public IxneNoDaoImpl(final RoomDatabase database) {
    super();
    this.database = database;
    this.upsertionAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter(database) {
      @Override
      public final String createQuery() {
        return "INSERT INTO `COMMON_MEASURES` (`id`,`food_id`,`name`,`plural_name`,`grams`,`quantity`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
      }
      @Override
      public final void bind(SupportSQLiteStatement statement, Object o) {
        final IxneNoEntity e = (IxneNoEntity) o;
        // Indices follow the column order in the INSERT text. name is bound without a null check,
        // while plural_name may be bound as NULL.
        statement.bindLong(1, e.getId());
        statement.bindLong(2, e.getFoodId());
        statement.bindString(3, e.getName());
        if (e.getPluralName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, e.getPluralName());
        }
        // grams and quantity are floats, widened to double for binding.
        statement.bindDouble(5, e.getGrams());
        statement.bindDouble(6, e.getQuantity());
        // Timestamps are stored as longs through Converters. A null conversion result binds NULL
        // here, but findById rejects such a row when reading it back.
        Long _tmp = Converters.toTimestamp(e.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        Long _tmp_1 = Converters.toTimestamp(e.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
      }
    }, new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public final String createQuery() {
        return "UPDATE `COMMON_MEASURES` SET `id` = ?,`food_id` = ?,`name` = ?,`plural_name` = ?,`grams` = ?,`quantity` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }
      @Override
      public final void bind(SupportSQLiteStatement statement, Object o) {
        final IxneNoEntity e = (IxneNoEntity) o;
        // The first eight indices mirror the insert adapter, so both halves write the same column
        // values.
        statement.bindLong(1, e.getId());
        statement.bindLong(2, e.getFoodId());
        statement.bindString(3, e.getName());
        if (e.getPluralName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, e.getPluralName());
        }
        statement.bindDouble(5, e.getGrams());
        statement.bindDouble(6, e.getQuantity());
        Long _tmp = Converters.toTimestamp(e.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        Long _tmp_1 = Converters.toTimestamp(e.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        // Index 9 is the WHERE id. Binding the entity's own id targets the row with that id and
        // leaves the key unchanged.
        statement.bindLong(9, e.getId());
      }
    });
  }

  /**
   * Upserts all measures in one transaction through IxneNoUpsertTask, so a failure leaves
   * none of them written.
   */
  @Override
  public Object insertAll(IxneNoEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
    final IxneNoEntity[] measures = (IxneNoEntity[]) entities;
    return CoroutinesRoom.execute(database, true, new IxneNoUpsertTask(this, measures), continuation);
  }

  @Override
  public IxneNoEntity findById(long id) {
    final String _sql = "SELECT * FROM common_measures WHERE id = ?";
    final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    // One bind argument. The pooled query is released in the finally below, after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // Room's check that this blocking query is not being run from inside a suspending transaction;
    // it throws if it is.
    database.assertNotSuspendingTransaction();
    // Stays null when no row has this id, and the method then returns null.
    IxneNoEntity _result = null;
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "food_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPluralName = CursorUtil.getColumnIndexOrThrow(_cursor, "plural_name");
      final int _cursorIndexOfGrams = CursorUtil.getColumnIndexOrThrow(_cursor, "grams");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // Only the first row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpFoodId;
        _tmpFoodId = _cursor.getLong(_cursorIndexOfFoodId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPluralName;
        if (_cursor.isNull(_cursorIndexOfPluralName)) {
          _tmpPluralName = null;
        } else {
          _tmpPluralName = _cursor.getString(_cursorIndexOfPluralName);
        }
        final float _tmpGrams;
        _tmpGrams = _cursor.getFloat(_cursorIndexOfGrams);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        final LocalDateTime _tmpCreatedAt;
        // The raw column is read into a nullable Long, so a NULL column reaches
        // Converters.fromTimestamp as null.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = Converters.fromTimestamp(_tmp);
        // Throws IllegalStateException, which aborts the whole lookup rather than returning an
        // entity with a missing timestamp. updated_at below is checked the same way.
        if (_tmpCreatedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
        }
        final LocalDateTime _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = Converters.fromTimestamp(_tmp_1);
        if (_tmpUpdatedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
        }
        _result = new IxneNoEntity(_tmpId, _tmpFoodId, _tmpName, _tmpPluralName, _tmpGrams, _tmpQuantity, _tmpCreatedAt, _tmpUpdatedAt);
      }
    } finally {
      // The cursor is closed and the query returned to the pool even when a timestamp check
      // throws.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }
}
