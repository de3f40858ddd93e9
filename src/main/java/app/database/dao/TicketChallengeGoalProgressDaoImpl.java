/*
 * Room DAO for the TICKET_CHALLENGE_GOAL_PROGRESSES table, whose writes identify a row by type_id
 * plus record_date. The constructor builds an upsertion adapter from an INSERT and an UPDATE
 * statement. insertAll hands a batch to TicketChallengeGoalProgressUpsertCallable, which uses that
 * adapter. hasEntriesBetween and hasEntriesOn bind dates through Converters, wrap a COUNT query in
 * a Callable and run it with CoroutinesRoom.execute, so callers get a suspending Boolean. Each
 * Callable reads the shared database field and runs its work in its own transaction.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;
import app.data.entity.TicketChallengeGoalProgressEntity;
import converters.Converters;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.time.LocalDate;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.DBUtil;

public final class TicketChallengeGoalProgressDaoImpl implements TicketChallengeGoalProgressRoomDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter<TicketChallengeGoalProgressEntity> upsertionAdapter;
    /**
     * Converters turns a LocalDate into the string stored in record_date. Wherever it returns
     * null, the statement gets SQL NULL instead.
     */
    public final Converters converters = new Converters();
    public TicketChallengeGoalProgressDaoImpl(RoomDatabase roomDatabase) {
        super();
        this.database = roomDatabase;
        // EntityUpsertionAdapter tries the INSERT first and runs the UPDATE for the same entity
        // when the insert breaks a uniqueness constraint. The UPDATE finds the existing row by
        // type_id and record_date and overwrites it instead of adding a duplicate.
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                return "INSERT INTO `TICKET_CHALLENGE_GOAL_PROGRESSES` (`type_id`,`value`,`is_sync`,`record_date`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement supportStatement, final Object o) {
                final TicketChallengeGoalProgressEntity progressEntity = (TicketChallengeGoalProgressEntity) o;
                supportStatement.bindLong(1, progressEntity.getTypeId());
                supportStatement.bindLong(2, progressEntity.getValue());
                // is_sync is stored as an integer: true binds 1 and false binds 0.
                supportStatement.bindLong(3, (long)(progressEntity.isSync() ? 1 : 0));
                final TicketChallengeGoalProgressDaoImpl dao = TicketChallengeGoalProgressDaoImpl.this;
                dao.converters.getClass();
                // When Converters returns null, parameter 4 gets SQL NULL rather than a string.
                final String localDateToString = Converters.localDateToString(progressEntity.getRecordDate());
                if (localDateToString == null) {
                    supportStatement.bindNull(4);
                } else {
                    supportStatement.bindString(4, localDateToString);
                }
            }
        }
        , new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                // Parameters 1 to 4 set every column and parameters 5 and 6 select the row. Both
                // groups come from the same entity, so the key columns are rewritten with their
                // current values.
                return "UPDATE `TICKET_CHALLENGE_GOAL_PROGRESSES` SET `type_id` = ?,`value` = ?,`is_sync` = ?,`record_date` = ? WHERE `type_id` = ? AND `record_date` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportStatement, Object o) {
                final TicketChallengeGoalProgressEntity progressEntity = (TicketChallengeGoalProgressEntity) o;
                supportStatement.bindLong(1, progressEntity.getTypeId());
                supportStatement.bindLong(2, progressEntity.getValue());
                supportStatement.bindLong(3, (long)(progressEntity.isSync() ? 1 : 0));
                final TicketChallengeGoalProgressDaoImpl dao = TicketChallengeGoalProgressDaoImpl.this;
                dao.converters.getClass();
                // recordDate is read once and converted twice, for the SET value and for the WHERE
                // key, so both carry the same text.
                final LocalDate recordDate = progressEntity.getRecordDate();
                final String localDateToString = Converters.localDateToString(recordDate);
                if (localDateToString == null) {
                    supportStatement.bindNull(4);
                }
                else {
                    supportStatement.bindString(4, localDateToString);
                }
                // Keys for the WHERE clause
                supportStatement.bindLong(5, progressEntity.getTypeId());
                dao.converters.getClass();
                final String localDateToString2 = Converters.localDateToString(recordDate);
                if (localDateToString2 == null) {
                    supportStatement.bindNull(6);
                }
                else {
                    supportStatement.bindString(6, localDateToString2);
                }
            }
        });
    }

    @Override
    public final Object hasEntriesBetween(LocalDate localDate, LocalDate localDate2, int typeId, final Continuation<? super Boolean> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // COUNT(1) > 0 yields exactly one row holding 1 or 0. The second argument, 3, is the
        // number of placeholders bound below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("\n        SELECT COUNT(1) > 0 FROM ticket_challenge_goal_progresses cdr \n        WHERE cdr.record_date >= ? AND cdr.record_date <= ? AND type_id = ?\n        ", 3);
        converters.getClass();
        String string = Converters.localDateToString(localDate);
        if (string == null)
            query.bindNull(1);
        else
            query.bindString(1, string);

        string = Converters.localDateToString(localDate2);
        if (string == null)
            query.bindNull(2);
        else
            query.bindString(2, string);

        query.bindLong(3, typeId);

        // The CancellationSignal lets CoroutinesRoom cancel the running query when the calling
        // coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {

            @Override
            public final Object call() {

                Boolean result;

                final RoomDatabase roomDatabase = TicketChallengeGoalProgressDaoImpl.this.database;
                // The read runs in its own transaction. setTransactionSuccessful is reached only
                // after the cursor is read, so an exception ends the transaction without marking
                // it successful.
                roomDatabase.beginTransaction();

                try {
                    final Cursor cursor = DBUtil.query(roomDatabase, query, false);

                    try {
                        // If no row comes back, or the row holds 0, the result is false. Any
                        // non-zero value gives true.
                        if (cursor.moveToFirst()) {
                            if (cursor.getInt(0) != 0) {
                                result = true;

                            }
                            else {
                                result = false;
                            }
                        }
                        else {
                            result = false;
                        }

                        roomDatabase.setTransactionSuccessful();
                        return result;
                    } finally {
                        // The cursor is closed and the query released in finally, so the pooled
                        // RoomSQLiteQuery returns to Room's pool even on error. The query must not
                        // be used after release.
                        cursor.close();
                        query.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }


            }
        };

        // Passing true makes Room run the callable on its transaction executor. The returned
        // Object is either the Boolean or Kotlin's suspension marker, as with any suspending
        // function called from Java.
        return CoroutinesRoom.execute(database, true, signal, callable, continuation);
    }

    @Override
    public final Object hasEntriesOn(LocalDate localDate, int typeId, final Continuation<? super Boolean> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("\n        SELECT COUNT(1) > 0 FROM ticket_challenge_goal_progresses cdr \n        WHERE cdr.record_date = ? AND type_id = ?\n        ", 2);
        converters.getClass();
        String string = Converters.localDateToString(localDate);
        if (string == null)
            query.bindNull(1);
        else
            query.bindString(1, string);

        query.bindLong(2, typeId);

        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {

            @Override
            public final Object call() {

                Boolean result;

                final RoomDatabase roomDatabase = TicketChallengeGoalProgressDaoImpl.this.database;
                roomDatabase.beginTransaction();

                try {
                    final Cursor cursor = DBUtil.query(roomDatabase, query, false);

                    try {
                        if (cursor.moveToFirst()) {
                            if (cursor.getInt(0) != 0) {
                                result = true;

                            }
                            else {
                                result = false;
                            }
                        }
                        else {
                            result = false;
                        }

                        roomDatabase.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }


            }
        };

        return CoroutinesRoom.execute(database, true, signal, callable, continuation);
    }

    @Override
    public final Object insertAll(TicketChallengeGoalProgressEntity[] array, Continuation<? super kotlin.Unit> continuation) {
        final TicketChallengeGoalProgressEntity[] entities = (TicketChallengeGoalProgressEntity[]) array;
        return CoroutinesRoom.execute(this.database, true, new TicketChallengeGoalProgressUpsertCallable(this, entities), continuation);
    }

}
