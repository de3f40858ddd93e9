package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.platform.bridge.MeasureMapper;
import converter.Converters;
import app.data.entity.ChallengeDailyRecordEntity;
import app.data.entity.ChallengeDailyRecordWithGoalProgress;
import app.data.entity.ChallengeGoalProgressEntity;
import sql.SqlBuilderUtil;
import app.state.PlaceholderAppender;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Daily challenge records keyed by their date string. Goal progresses are attached by matching
 * record_date against that same string.
 */
public final class ChallengeRecordDao implements DiaryDao {
   public final Converters converters = new Converters();
   public final u2.u_2 database;
   public final u2.i_2<ChallengeDailyRecordEntity> upsertAdapter;

   public ChallengeRecordDao(u2.u_2 _database) {
      this.database = _database;
      this.upsertAdapter = new u2.i_2<>(new u2.h(_database) {
         @Override
         public final String b() {
            return "INSERT INTO `CHALLENGE_DAILY_RECORDS` (`date`,`id`,`achieved_goal`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
         }

         @Override
         public final void d(A2.f_2 statement, Object item) {
            ChallengeDailyRecordEntity entity = (ChallengeDailyRecordEntity) item;
            // The date is stored in the converter's string form. A null conversion binds SQL NULL.
            String date = Converters.dateToString(entity.date);
            if (date == null) {
               statement.v0(1);
            } else {
               statement.t(1, date);
            }

            statement.T(2, entity.id);
            // The boolean is stored as 1 or 0 and read back as "not 0".
            statement.T(3, (long) (entity.achievedGoal ? 1 : 0));
            Long millis = Converters.dateTimeToMillis(entity.createdAt);
            if (millis == null) {
               statement.v0(4);
            } else {
               statement.T(4, millis);
            }

            millis = Converters.dateTimeToMillis(entity.updatedAt);
            if (millis == null) {
               statement.v0(5);
            } else {
               statement.T(5, millis);
            }

         }
      }, new u2.g_2(_database) {
         @Override
         public final String b() {
            // The WHERE clause matches on date, rebound at position 6, so date is the row key here
            // and id is simply overwritten.
            return "UPDATE `CHALLENGE_DAILY_RECORDS` SET `date` = ?,`id` = ?,`achieved_goal` = ?,`created_at` = ?,`updated_at` = ? WHERE `date` = ?";
         }

         @Override
         public final void d(A2.f_2 statement, Object item) {
            ChallengeDailyRecordEntity entity = (ChallengeDailyRecordEntity) item;
            String date = Converters.dateToString(entity.date);
            if (date == null) {
               statement.v0(1);
            } else {
               statement.t(1, date);
            }

            statement.T(2, entity.id);
            statement.T(3, (long) (entity.achievedGoal ? 1 : 0));
            Long millis = Converters.dateTimeToMillis(entity.createdAt);
            if (millis == null) {
               statement.v0(4);
            } else {
               statement.T(4, millis);
            }

            millis = Converters.dateTimeToMillis(entity.updatedAt);
            if (millis == null) {
               statement.v0(5);
            } else {
               statement.T(5, millis);
            }

            String keyDate = Converters.dateToString(entity.date);
            if (keyDate == null) {
               statement.v0(6);
            } else {
               statement.t(6, keyDate);
            }

         }
      });
   }

   /**
    * Fills the lists already in progressesByDate, keyed by record_date. Rows for dates not in the
    * map are skipped. An empty map returns without querying.
    */
   public final void loadGoalProgresses(r.a_2<String, ArrayList<ChallengeGoalProgressEntity>> progressesByDate) {
      r.a_2.c_2 keySet = (r.a_2.c_2) progressesByDate.keySet();
      r.S_2 map = keySet.this$0;
      if (map.isEmpty()) {
         return;
      }
      // Too many keys for a single query: fetch the relation in chunks
      if (progressesByDate.o > 999) {
         MeasureMapper.fetchStringChunked(progressesByDate, new ChallengeRecordRelationLoader(this, 0));
         return;
      }
      StringBuilder builder = SqlBuilderUtil.newBuilder("SELECT `type_id`,`value`,`record_date` FROM `CHALLENGE_GOAL_PROGRESSES` WHERE `record_date` IN (");
      int count = map.o;
      // One placeholder per key. The loop below binds the keys in iteration order from position 1,
      // so the two counts stay equal.
      PlaceholderAppender.appendPlaceholders(count, builder);
      String sql = builder.append(")").toString();
      TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
      u2.y_2 query = u2.y_2.a_2.a(count, sql);
      Iterator iterator = keySet.iterator();
      int argIndex = 1;

      while (true) {
         r.e_2 keys = (r.e_2) iterator;
         if (!keys.hasNext()) {
            break;
         }
         query.t(argIndex, (String) keys.next());
         argIndex++;
      }

      Cursor cursor = y2.b_2.b(this.database, query, false);

      try {
         int recordDateIndex = y2.a_2.a(cursor, "record_date");
         if (recordDateIndex == -1) {
            return;
         }
         while (cursor.moveToNext()) {
            ArrayList<ChallengeGoalProgressEntity> progresses = progressesByDate.get(cursor.getString(recordDateIndex));
            if (progresses != null) {
               int typeId = cursor.getInt(0);
               int value = cursor.getInt(1);
               String dateString;
               if (cursor.isNull(2)) {
                  dateString = null;
               } else {
                  dateString = cursor.getString(2);
               }

               // A record_date that is NULL or cannot be converted throws and aborts the whole
               // load. The cursor is still closed by finally.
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
   public final Object getBetween(LocalDate from, LocalDate to, ai.d_2<? super List<ChallengeDailyRecordWithGoalProgress>> continuation) {
      TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
      u2.y_2 query = u2.y_2.a_2.a(2, "\n        SELECT * FROM challenge_daily_records cdr \n        WHERE cdr.date >= ? AND cdr.date <= ?\n        ");
      String dateString = Converters.dateToString(from);
      if (dateString == null) {
         query.v0(1);
      } else {
         query.t(1, dateString);
      }

      dateString = Converters.dateToString(to);
      if (dateString == null) {
         query.v0(2);
      } else {
         query.t(2, dateString);
      }

      CancellationSignal signal = new CancellationSignal();
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            ChallengeRecordDao dao = ChallengeRecordDao.this;
            u2.u_2 db = dao.database;
            db.c();
            ArrayList<ChallengeDailyRecordWithGoalProgress> list;
            try {
               Cursor cursor = y2.b_2.b(db, query, true);
               try {
                  int dateIndex = y2.a_2.b(cursor, "date");
                  int idIndex = y2.a_2.b(cursor, "id");
                  int achievedGoalIndex = y2.a_2.b(cursor, "achieved_goal");
                  int createdAtIndex = y2.a_2.b(cursor, "created_at");
                  int updatedAtIndex = y2.a_2.b(cursor, "updated_at");
                  r.a_2<String, ArrayList<ChallengeGoalProgressEntity>> progressesByDate = new r.a_2<>();
                  while (cursor.moveToNext()) {
                     String key = cursor.getString(dateIndex);
                     if (!progressesByDate.containsKey(key)) {
                        progressesByDate.put(key, new ArrayList<>());
                     }
                  }
                  // Rewinds so the second pass starts at the first row again, after the keys were
                  // collected.
                  cursor.moveToPosition(-1);
                  dao.loadGoalProgresses(progressesByDate);
                  list = new ArrayList<>(cursor.getCount());
                  while (cursor.moveToNext()) {
                     // Stays null when updated_at is NULL, which triggers the exception below.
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
                     // throws IllegalStateException. p() is then skipped, but the cursor, query
                     // and k() are still handled by the finally blocks.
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
                     // The raw string is used as the key, matching how the map was filled in the
                     // first pass.
                     ArrayList<ChallengeGoalProgressEntity> progresses = progressesByDate.get(cursor.getString(dateIndex));
                     list.add(new ChallengeDailyRecordWithGoalProgress(record, progresses));
                  }
                  db.p();
               } finally {
                  cursor.close();
                  query.release();
               }
            } finally {
               db.k();
            }
            return list;
         }
      };
      return androidx.room.CoroutinesRoom.execute(this.database, true, signal, callable, continuation);
   }

   @Override
   public final Object upsert(Object[] entities, ai.d_2 continuation) {
      ChallengeDailyRecordEntity[] records = (ChallengeDailyRecordEntity[]) entities;
      ChallengeRecordUpsertTask task = new ChallengeRecordUpsertTask(this, records);
      return androidx.room.CoroutinesRoom.execute(this.database, true, task, continuation);
   }
}
