/*
 * Stores rows in professional_recommendations and loads them together with their tags from
 * PROFESSIONAL_RECOMMENDATION_TAGS. getAll and getById read the main rows inside a transaction,
 * collect their ids as keys of a LongSparseArray, call loadTags to fill each key's list, and then
 * pair every row with the list for its id. insertAll hands the entities to EvmeNiaUpsertTask,
 * which writes them through upsertAdapter. clear deletes every row of professional_recommendations
 * through the shared DeleteAllStatement. The nested classes hold the SQL text and bind the entity
 * fields by position.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import binding.BindingUtil;
import androidx.room.util.RelationUtil;
import app.data.entity.EvmeNiaEntity;
import app.data.entity.EvmeNiaTagEntity;
import app.data.entity.EvmeNiaWithTags;
import query.CollectionHasher;
import sql.SqlBuilderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class EvmeNiaDao implements EvmeNiaRoomDao {
   /**
    * Room database shared by every query here and by EvmeNiaUpsertTask.
    */
   public final androidx.room.RoomDatabase database;
   /**
    * One compiled DELETE statement that is reused across calls to clear(). Each use acquires it
    * and then releases it.
    */
   public final EvmeNiaDao.DeleteAllStatement deleteAllStatement;
   /**
    * An insert with a fallback update keyed on id. Room tries InsertAdapter first and runs
    * UpdateAdapter when the insert fails on a uniqueness conflict.
    */
   public final androidx.room.EntityUpsertionAdapter<EvmeNiaEntity> upsertAdapter;

   public EvmeNiaDao(androidx.room.RoomDatabase _database) {
      this.database = _database;
      this.deleteAllStatement = new EvmeNiaDao.DeleteAllStatement(_database);
      this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(new EvmeNiaDao.InsertAdapter(_database), new EvmeNiaDao.UpdateAdapter(_database));
   }

   /**
    * Fills each list in tagsById, keyed by recommendation id, with the tag rows whose
    * professional_recommendation_id equals that key. The lists must exist before the call, and
    * rows are only appended.
    */
   public final void loadTags(androidx.collection.LongSparseArray<ArrayList<EvmeNiaTagEntity>> tagsById) {
      if (tagsById.isEmpty()) {
         return;
      }
      // Too many keys for a single query: fetch the relation in chunks
      if (tagsById.size() > 999) {
         RelationUtil.recursiveFetchLongSparseArray(tagsById, true, chunk -> {
                loadTags(chunk);
                return kotlin.Unit.INSTANCE;
            });
         return;
      }
      StringBuilder builder = SqlBuilderUtil.newBuilder("SELECT `id`,`professional_recommendation_id`,`text`,`type_id`,`position` FROM `PROFESSIONAL_RECOMMENDATION_TAGS` WHERE `professional_recommendation_id` IN (");
      // No closing parenthesis is appended here. appendKeys receives it together with the keys and
      // returns the argument count that the query is acquired with.
      int argCount = CollectionHasher.appendKeys(tagsById, builder, ")");
      String sql = builder.toString();
      TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      int argIndex = 1;

      // Each call binds the key at index i and returns the next bind position, which the following
      // iteration uses.
      for (int i = 0; i < tagsById.size(); i++) {
         argIndex = BindingUtil.bindKeyAt(tagsById, i, query, argIndex, argIndex, 1);
      }

      // The cursor is closed in the finally block, including on the early return when the key
      // column is missing.
      Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

      try {
         int foreignKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "professional_recommendation_id");
         // Without the key column no tag can be matched to a recommendation, so the lists stay as
         // they were.
         if (foreignKeyIndex == -1) {
            return;
         }
         while (cursor.moveToNext()) {
            // Rows for ids that are not in the map are skipped.
            ArrayList<EvmeNiaTagEntity> tags = tagsById.get(cursor.getLong(foreignKeyIndex));
            if (tags != null) {
               Long tagId;
               // Column 0 is the tag id. It may be NULL, which becomes a null Long. Columns 1 to 4
               // follow the SELECT list: professional_recommendation_id, text, type_id, position.
               if (cursor.isNull(0)) {
                  tagId = null;
               } else {
                  tagId = cursor.getLong(0);
               }

               tags.add(new EvmeNiaTagEntity(tagId, cursor.getLong(1), cursor.getString(2), cursor.getInt(3), cursor.getInt(4)));
            }
         }
      } finally {
         cursor.close();
      }
   }

   @Override
   public final Object clear(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // Deletes every row in professional_recommendations inside its own transaction and returns
      // Unit.
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            EvmeNiaDao dao = EvmeNiaDao.this;
            androidx.room.SharedSQLiteStatement statement = dao.deleteAllStatement;
            androidx.room.RoomDatabase db = dao.database;
            androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
            kotlin.Unit result;
            try {
               db.beginTransaction();
               try {
                  // result is assigned only after executeUpdateDelete() and
                  // setTransactionSuccessful() both return. If executeUpdateDelete() throws, the
                  // exception leaves after endTransaction() has run.
                  compiled.executeUpdateDelete();
                  db.setTransactionSuccessful();
                  result = kotlin.Unit.INSTANCE;
               } finally {
                  db.endTransaction();
               }
            } finally {
               // Sits in the outer finally, so the compiled statement is handed back even when
               // beginTransaction() or the delete throws.
               statement.release(compiled);
            }
            return result;
         }
      };
      // No cancellation signal is passed here, unlike in the read methods.
      return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
   }

   @Override
   public final Object getAll(kotlin.coroutines.Continuation<? super List<EvmeNiaWithTags>> continuation) {
      TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      // Acquired on the calling thread and released in the callable's finally block once the rows
      // have been read.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from professional_recommendations ORDER BY position ASC", 0);
      CancellationSignal signal = new CancellationSignal();
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            EvmeNiaDao dao = EvmeNiaDao.this;
            androidx.room.RoomDatabase db = dao.database;
            // Reading the rows and their tags in one transaction means both reads see the same
            // database state.
            db.beginTransaction();
            ArrayList<EvmeNiaWithTags> list;
            try {
               Cursor cursor = androidx.room.util.DBUtil.query(db, query, true);
               try {
                  int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                  int ratingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                  int avatarUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                  int professionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profession");
                  int schedulingPageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scheduling_page_url");
                  int availabilityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "availability_string");
                  int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
                  androidx.collection.LongSparseArray<ArrayList<EvmeNiaTagEntity>> tagsById = new androidx.collection.LongSparseArray<>();
                  // First pass: one empty list per distinct id.
                  while (cursor.moveToNext()) {
                     long key = cursor.getLong(idIndex);
                     if (!tagsById.containsKey(key)) {
                        tagsById.put(key, new ArrayList<>());
                     }
                  }
                  // Rewinds so that the second pass starts again at the first row.
                  cursor.moveToPosition(-1);
                  // Tags must be loaded before the second pass builds the results that hold these
                  // lists.
                  dao.loadTags(tagsById);
                  list = new ArrayList<>(cursor.getCount());
                  while (cursor.moveToNext()) {
                     // Rating is read with getFloat here, while both adapters bind it with
                     // bindDouble.
                     EvmeNiaEntity entity = new EvmeNiaEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getFloat(ratingIndex), cursor.getString(avatarUrlIndex), cursor.getString(professionIndex), cursor.getString(schedulingPageUrlIndex), cursor.getString(availabilityIndex), cursor.getInt(positionIndex));
                     // An id with no tags gets the empty list created in the first pass rather
                     // than null.
                     ArrayList<EvmeNiaTagEntity> tags = tagsById.get(cursor.getLong(idIndex));
                     list.add(new EvmeNiaWithTags(entity, tags));
                  }
                  // setTransactionSuccessful() is reached only once every row has been built. The
                  // cursor and query are released before endTransaction() in all cases.
                  db.setTransactionSuccessful();
               } finally {
                  cursor.close();
                  query.release();
               }
            } finally {
               db.endTransaction();
            }
            return list;
         }
      };
      // The signal lets cancellation of the calling coroutine cancel the query.
      return androidx.room.CoroutinesRoom.execute(this.database, true, signal, callable, continuation);
   }

   @Override
   public final Object getById(long id, kotlin.coroutines.Continuation<? super EvmeNiaWithTags> continuation) {
      TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      // Because of LIMIT 1, the first pass below adds at most one key to tagsById.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from professional_recommendations WHERE id = ? LIMIT 1", 1);
      query.bindLong(1, id);
      CancellationSignal signal = new CancellationSignal();
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            EvmeNiaDao dao = EvmeNiaDao.this;
            androidx.room.RoomDatabase db = dao.database;
            db.beginTransaction();
            EvmeNiaWithTags result;
            try {
               Cursor cursor = androidx.room.util.DBUtil.query(db, query, true);
               try {
                  int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                  int ratingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                  int avatarUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                  int professionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profession");
                  int schedulingPageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scheduling_page_url");
                  int availabilityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "availability_string");
                  int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
                  androidx.collection.LongSparseArray<ArrayList<EvmeNiaTagEntity>> tagsById = new androidx.collection.LongSparseArray<>();
                  while (cursor.moveToNext()) {
                     long key = cursor.getLong(idIndex);
                     if (!tagsById.containsKey(key)) {
                        tagsById.put(key, new ArrayList<>());
                     }
                  }
                  cursor.moveToPosition(-1);
                  dao.loadTags(tagsById);
                  // moveToFirst rewinds after the first pass. An empty cursor makes the result
                  // null, and the transaction is still marked successful.
                  if (cursor.moveToFirst()) {
                     EvmeNiaEntity entity = new EvmeNiaEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getFloat(ratingIndex), cursor.getString(avatarUrlIndex), cursor.getString(professionIndex), cursor.getString(schedulingPageUrlIndex), cursor.getString(availabilityIndex), cursor.getInt(positionIndex));
                     ArrayList<EvmeNiaTagEntity> tags = tagsById.get(cursor.getLong(idIndex));
                     result = new EvmeNiaWithTags(entity, tags);
                  } else {
                     result = null;
                  }
                  db.setTransactionSuccessful();
               } finally {
                  cursor.close();
                  query.release();
               }
            } finally {
               db.endTransaction();
            }
            return result;
         }
      };
      return androidx.room.CoroutinesRoom.execute(this.database, true, signal, callable, continuation);
   }

   @Override
   public final Object insertAll(EvmeNiaEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
      EvmeNiaEntity[] recommendations = (EvmeNiaEntity[]) entities;
      EvmeNiaUpsertTask task = new EvmeNiaUpsertTask(this, recommendations);
      return androidx.room.CoroutinesRoom.execute(this.database, true, task, continuation);
   }

   /**
    * Room compiles this delete once and hands the same statement to each clear() call between
    * acquire and release.
    */
   public static final class DeleteAllStatement extends androidx.room.SharedSQLiteStatement {
      public DeleteAllStatement(androidx.room.RoomDatabase database) {
         super(database);
      }

      @Override
      public final String createQuery() {
         return "DELETE FROM professional_recommendations";
      }
   }

   /**
    * Binds every column of a new row. Each text field must be non-null, because bindString is used
    * without a null check.
    */
   public static final class InsertAdapter extends androidx.room.EntityInsertionAdapter {
      public InsertAdapter(androidx.room.RoomDatabase database) {
         super(database);
      }

      @Override
      public final String createQuery() {
         // The placeholder order must match bind positions 1 to 8 in bind().
         return "INSERT INTO `PROFESSIONAL_RECOMMENDATIONS` (`id`,`name`,`rating`,`avatar_url`,`profession`,`scheduling_page_url`,`availability_string`,`position`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
         EvmeNiaEntity entity = (EvmeNiaEntity) item;
         statement.bindLong(1, entity.getId());
         statement.bindString(2, entity.getName());
         statement.bindDouble(3, entity.getRating());
         statement.bindString(4, entity.getAvatarUrl());
         statement.bindString(5, entity.getProfession());
         statement.bindString(6, entity.getSchedulingPageUrl());
         statement.bindString(7, entity.getAvailability());
         statement.bindLong(8, entity.getPosition());
      }
   }

   /**
    * The update fallback of the upsert, matched by id.
    */
   public static final class UpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
      public UpdateAdapter(androidx.room.RoomDatabase database) {
         super(database);
      }

      @Override
      public final String createQuery() {
         // Keyed on id. Position 1 rewrites id with the same value used in the WHERE clause.
         return "UPDATE `PROFESSIONAL_RECOMMENDATIONS` SET `id` = ?,`name` = ?,`rating` = ?,`avatar_url` = ?,`profession` = ?,`scheduling_page_url` = ?,`availability_string` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
         EvmeNiaEntity entity = (EvmeNiaEntity) item;
         statement.bindLong(1, entity.getId());
         statement.bindString(2, entity.getName());
         statement.bindDouble(3, entity.getRating());
         statement.bindString(4, entity.getAvatarUrl());
         statement.bindString(5, entity.getProfession());
         statement.bindString(6, entity.getSchedulingPageUrl());
         statement.bindString(7, entity.getAvailability());
         statement.bindLong(8, entity.getPosition());
         // Position 9 is the WHERE key and holds the same id as position 1, so an update never
         // changes a row's id.
         statement.bindLong(9, entity.getId());
      }
   }
}
