/*
 * Reads and writes daily challenge records in a Room database and joins each record with its
 * goal-progress rows by date. getBetween selects the records in an inclusive date range inside a
 * transaction, collects their date strings as keys of an ArrayMap, and hands that map to
 * loadGoalProgresses, which fills each key's list from CHALLENGE_GOAL_PROGRESSES with one IN
 * query, or with several when there are many keys. insertAll passes the entities to
 * ChallengeRecordUpsertTask, which uses the shared upsertAdapter to insert each record or update
 * the row with the same date. Dates are stored as strings and timestamps as Long values through
 * Converters, and booleans as 1 or 0.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.RelationUtil;
import converters.Converters;
import app.data.entity.ChallengeDailyRecordEntity;
import app.data.entity.ChallengeDailyRecordWithGoalProgress;
import app.data.entity.ChallengeGoalProgressEntity;
import sql.SqlBuilderUtil;
import androidx.room.util.StringUtil;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class ChallengeRecordDao implements ChallengeDailyRecordRoomDao {
   public final Converters converters = new Converters();
   /**
    * Room database that every query and transaction in this DAO runs against;
    * ChallengeRecordUpsertTask also opens its transaction on it.
    */
   public final androidx.room.RoomDatabase database;
   /**
    * Pairs the insert adapter with the date-keyed update adapter built in the constructor. Room's
    * upsert tries the insert first and runs the update when the insert fails on a uniqueness
    * conflict. ChallengeRecordUpsertTask calls it inside its own transaction.
    */
   public final androidx.room.EntityUpsertionAdapter<ChallengeDailyRecordEntity> upsertAdapter;

   public ChallengeRecordDao(androidx.room.RoomDatabase _database) {
      this.database = _database;
      this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(new androidx.room.EntityInsertionAdapter(_database) {
         @Override
         public final String createQuery() {
            // The column order sets the bind positions used in bind(): 1 date, 2 id, 3
            // achieved_goal, 4 created_at, 5 updated_at.
            return "INSERT INTO `CHALLENGE_DAILY_RECORDS` (`date`,`id`,`achieved_goal`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
         }

         @Override
         public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            ChallengeDailyRecordEntity entity = (ChallengeDailyRecordEntity) item;
            String date = Converters.dateToString(entity.getDate());
            // A date that the converter maps to null is written as SQL NULL rather than passed to
            // bindString.
            if (date == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, date);
            }

            statement.bindLong(2, entity.getId());
            // The boolean is stored as 1 or 0. getBetween reads any non-zero value back as true.
            statement.bindLong(3, (long) (entity.getAchievedGoal() ? 1 : 0));
            // Timestamps are stored as the Long from Converters. A null conversion becomes SQL
            // NULL, which getBetween later rejects with IllegalStateException.
            Long millis = Converters.dateTimeToMillis(entity.getCreatedAt());
            if (millis == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, millis);
            }

            millis = Converters.dateTimeToMillis(entity.getUpdatedAt());
            if (millis == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, millis);
            }

         }
      }, new androidx.room.EntityDeletionOrUpdateAdapter(_database) {
         @Override
         public final String createQuery() {
            // The update is keyed on the date column. Positions 1 to 5 rewrite every column,
            // including id, and position 6 selects the row by date. A record with a new id but an
            // existing date therefore replaces that row's id.
            return "UPDATE `CHALLENGE_DAILY_RECORDS` SET `date` = ?,`id` = ?,`achieved_goal` = ?,`created_at` = ?,`updated_at` = ? WHERE `date` = ?";
         }

         @Override
         public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            ChallengeDailyRecordEntity entity = (ChallengeDailyRecordEntity) item;
            String date = Converters.dateToString(entity.getDate());
            if (date == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, date);
            }

            statement.bindLong(2, entity.getId());
            statement.bindLong(3, (long) (entity.getAchievedGoal() ? 1 : 0));
            Long millis = Converters.dateTimeToMillis(entity.getCreatedAt());
            if (millis == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, millis);
            }

            millis = Converters.dateTimeToMillis(entity.getUpdatedAt());
            if (millis == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, millis);
            }

            // Binds the WHERE key from the same entity date as position 1, so the row keeps its
            // date. A null date binds NULL, and date = NULL matches no row.
            String keyDate = Converters.dateToString(entity.getDate());
            if (keyDate == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, keyDate);
            }

         }
      });
   }

   /**
    * Fills each list in progressesByDate, keyed by a record's date string, with the goal-progress
    * rows whose record_date equals that key. The caller must put an empty list under each key
    * first. Rows are only appended and lists are never cleared.
    */
   public final void loadGoalProgresses(androidx.collection.ArrayMap<String, ArrayList<ChallengeGoalProgressEntity>> progressesByDate) {
      java.util.Set<String> keySet = progressesByDate.keySet();
      if (progressesByDate.isEmpty()) {
         return;
      }
      // Too many keys for a single query: fetch the relation in chunks
      if (progressesByDate.size() > 999) {
         RelationUtil.recursiveFetchArrayMap(progressesByDate, true, chunk -> {
                loadGoalProgresses(chunk);
                return kotlin.Unit.INSTANCE;
            });
         return;
      }
      StringBuilder builder = SqlBuilderUtil.newBuilder("SELECT `type_id`,`value`,`record_date` FROM `CHALLENGE_GOAL_PROGRESSES` WHERE `record_date` IN (");
      int count = progressesByDate.size();
      // One placeholder per key. For three keys the SQL ends in IN (?,?,?), and arguments 1 to 3
      // are bound below.
      androidx.room.util.StringUtil.appendPlaceholders(builder, count);
      String sql = builder.append(")").toString();
      TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, count);
      // Keys are bound in the map's own iteration order. Any order works because rows are matched
      // back by their record_date value, not by position.
      Iterator<String> keys = keySet.iterator();
      int argIndex = 1;

      while (keys.hasNext()) {
         query.bindString(argIndex, keys.next());
         argIndex++;
      }

      // The cursor is closed in the finally block, including on the early return when record_date
      // is missing.
      Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

      try {
         int recordDateIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "record_date");
         // Without a record_date column no row can be matched to a key, so every list is left as
         // it was.
         if (recordDateIndex == -1) {
            return;
         }
         while (cursor.moveToNext()) {
            // Rows whose record_date is not a key in the map are skipped.
            ArrayList<ChallengeGoalProgressEntity> progresses = progressesByDate.get(cursor.getString(recordDateIndex));
            if (progresses != null) {
               // Columns 0 to 2 follow the SELECT list: type_id, value, record_date.
               int typeId = cursor.getInt(0);
               int value = cursor.getInt(1);
               String dateString;
               if (cursor.isNull(2)) {
                  dateString = null;
               } else {
                  dateString = cursor.getString(2);
               }

               // A stored date that the converter cannot turn into a LocalDate aborts the load
               // with IllegalStateException. The finally block still closes the cursor.
               LocalDate date = Converters.stringToDate(dateString);
               if (date == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
               }

               progresses.add(new ChallengeGoalProgressEntity(typeId, value, date));
            }
         }
      } finally {
         cursor.close();
      }
   }

   @Override
   public final Object getBetween(LocalDate from, LocalDate to, kotlin.coroutines.Continuation<? super List<ChallengeDailyRecordWithGoalProgress>> continuation) {
      TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      // Both bounds are inclusive and are compared against the stored date strings.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM challenge_daily_records cdr \n        WHERE cdr.date >= ? AND cdr.date <= ?\n        ", 2);
      String dateString = Converters.dateToString(from);
      if (dateString == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, dateString);
      }

      dateString = Converters.dateToString(to);
      if (dateString == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, dateString);
      }

      // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
      // running query.
      CancellationSignal signal = new CancellationSignal();
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            ChallengeRecordDao dao = ChallengeRecordDao.this;
            androidx.room.RoomDatabase db = dao.database;
            // Reading the records and their goal-progress rows in one transaction makes both reads
            // see the same database state.
            db.beginTransaction();
            ArrayList<ChallengeDailyRecordWithGoalProgress> list;
            try {
               Cursor cursor = androidx.room.util.DBUtil.query(db, query, true);
               try {
                  // These lookups throw if a column is missing, whereas loadGoalProgresses returns
                  // quietly in that case.
                  int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                  int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int achievedGoalIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "achieved_goal");
                  int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                  int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                  androidx.collection.ArrayMap<String, ArrayList<ChallengeGoalProgressEntity>> progressesByDate = new androidx.collection.ArrayMap<>();
                  // First pass: one empty list per distinct date. A date shared by several rows
                  // gets a single list.
                  while (cursor.moveToNext()) {
                     String key = cursor.getString(dateIndex);
                     if (!progressesByDate.containsKey(key)) {
                        progressesByDate.put(key, new ArrayList<>());
                     }
                  }
                  // Rewinds to before the first row so the second pass sees every row again.
                  cursor.moveToPosition(-1);
                  // The lists are filled before any result object is built, so each result
                  // receives its complete progress list.
                  dao.loadGoalProgresses(progressesByDate);
                  // The capacity matches the row count. A range with no records gives an empty
                  // list.
                  list = new ArrayList<>(cursor.getCount());
                  while (cursor.moveToNext()) {
                     Long updatedAtMillis = null;
                     String rawDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                     LocalDate date = Converters.stringToDate(rawDate);
                     if (date == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                     }
                     long id = cursor.getLong(idIndex);
                     boolean achievedGoal = cursor.getInt(achievedGoalIndex) != 0;
                     LocalDateTime createdAt = Converters.millisToDateTime(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                     // date, created_at and updated_at are all required. A NULL in any of them
                     // throws IllegalStateException. setTransactionSuccessful() is then skipped,
                     // but the cursor, query and endTransaction() are still handled by the finally
                     // blocks.
                     if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                     }
                     if (!cursor.isNull(updatedAtIndex)) {
                        updatedAtMillis = cursor.getLong(updatedAtIndex);
                     }
                     LocalDateTime updatedAt = Converters.millisToDateTime(updatedAtMillis);
                     if (updatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                     }
                     ChallengeDailyRecordEntity record = new ChallengeDailyRecordEntity(date, id, achievedGoal, createdAt, updatedAt);
                     // Records with equal date strings receive the same list instance from the
                     // map.
                     ArrayList<ChallengeGoalProgressEntity> progresses = progressesByDate.get(cursor.getString(dateIndex));
                     list.add(new ChallengeDailyRecordWithGoalProgress(record, progresses));
                  }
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
      // The callable opens its own transaction and releases the query acquired above in its
      // finally block.
      return androidx.room.CoroutinesRoom.execute(this.database, true, signal, callable, continuation);
   }

   @Override
   public final Object insertAll(ChallengeDailyRecordEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
      ChallengeDailyRecordEntity[] records = (ChallengeDailyRecordEntity[]) entities;
      // The task upserts all records in one transaction. If any write throws, none of them are
      // committed.
      ChallengeRecordUpsertTask task = new ChallengeRecordUpsertTask(this, records);
      // Completes with Unit once the task returns. An exception from the writes reaches the caller
      // through the continuation.
      return androidx.room.CoroutinesRoom.execute(this.database, true, task, continuation);
   }
}
