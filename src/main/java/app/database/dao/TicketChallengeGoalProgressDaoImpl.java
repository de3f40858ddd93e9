package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import app.data.entity.TicketChallengeGoalProgressEntity;
import app.database.RoomTransactionHelper;
import converters.Converters;
import kotlin.coroutines.Continuation;
import db.support.SupportStatement;
import java.time.LocalDate;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import tasks.InsertionAdapter;
import tasks.PooledQuery;
import androidx.room.RoomDatabase;
import tasks.UpdateAdapter;
import androidx.room.EntityUpsertionAdapter;
import util.QueryUtils;

/**
 * Stores one progress value per type_id and record_date. The update statement uses that pair, not
 * a single id, as its key.
 */
public final class TicketChallengeGoalProgressDaoImpl implements ActivityDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter<TicketChallengeGoalProgressEntity> upsertionAdapter;
    public final Converters converters = new Converters();
    public TicketChallengeGoalProgressDaoImpl(RoomDatabase roomDatabase) {
        super();
        this.database = roomDatabase;
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new InsertionAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                return "INSERT INTO `TICKET_CHALLENGE_GOAL_PROGRESSES` (`type_id`,`value`,`is_sync`,`record_date`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(final SupportStatement supportStatement, final Object o) {
                final TicketChallengeGoalProgressEntity progressEntity = (TicketChallengeGoalProgressEntity) o;
                supportStatement.bindLong(1, progressEntity.typeId);
                supportStatement.bindLong(2, progressEntity.value);
                supportStatement.bindLong(3, (long)(progressEntity.isSync ? 1 : 0));
                final TicketChallengeGoalProgressDaoImpl dao = TicketChallengeGoalProgressDaoImpl.this;
                dao.converters.getClass();
                final String localDateToString = Converters.localDateToString(progressEntity.recordDate);
                if (localDateToString == null) {
                    supportStatement.bindNull(4);
                } else {
                    supportStatement.bindString(4, localDateToString);
                }
            }
        }
        , new UpdateAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                // The WHERE keys repeat the SET values for type_id and record_date. Parameters 5
                // and 6 mirror 1 and 4, so an update never moves a row to another key.
                return "UPDATE `TICKET_CHALLENGE_GOAL_PROGRESSES` SET `type_id` = ?,`value` = ?,`is_sync` = ?,`record_date` = ? WHERE `type_id` = ? AND `record_date` = ?";
            }

            @Override
            public final void bind(SupportStatement supportStatement, Object o) {
                final TicketChallengeGoalProgressEntity progressEntity = (TicketChallengeGoalProgressEntity) o;
                supportStatement.bindLong(1, progressEntity.typeId);
                supportStatement.bindLong(2, progressEntity.value);
                supportStatement.bindLong(3, (long)(progressEntity.isSync ? 1 : 0));
                final TicketChallengeGoalProgressDaoImpl dao = TicketChallengeGoalProgressDaoImpl.this;
                dao.converters.getClass();
                final LocalDate recordDate = progressEntity.recordDate;
                final String localDateToString = Converters.localDateToString(recordDate);
                if (localDateToString == null) {
                    supportStatement.bindNull(4);
                }
                else {
                    supportStatement.bindString(4, localDateToString);
                }
                // Keys for the WHERE clause
                supportStatement.bindLong(5, progressEntity.typeId);
                dao.converters.getClass();
                // The date is converted a second time for parameter 6. It comes from the same
                // recordDate as parameter 4, so both strings match.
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
        TreeMap<Integer, PooledQuery> queryPool = PooledQuery.queryPool;
        // The 3 passed to acquire must equal the number of placeholders. The range compares stored
        // strings, so it holds only while localDateToString produces text that sorts in date
        // order.
        final PooledQuery query = PooledQuery.Companion.acquire(3, "\n        SELECT COUNT(1) > 0 FROM ticket_challenge_goal_progresses cdr \n        WHERE cdr.record_date >= ? AND cdr.record_date <= ? AND type_id = ?\n        ");
        converters.getClass();
        // A null date binds NULL. Any comparison with NULL matches no row, so the count is 0 and
        // the result is false.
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

        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {

            @Override
            public final Object call() {

                Boolean result;

                final RoomDatabase roomDatabase = TicketChallengeGoalProgressDaoImpl.this.database;
                roomDatabase.beginTransaction();

                try {
                    final Cursor cursor = QueryUtils.query(roomDatabase, query, false);

                    try {
                        // COUNT always yields exactly one row, and the moveToFirst check only
                        // guards against an empty cursor. A nonzero first column means at least
                        // one row matched.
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

                        // The transaction is marked successful only after the read. An exception
                        // from the cursor ends it without success.
                        roomDatabase.setTransactionSuccessful();
                        return result;
                    } finally {
                        // The pooled query is released only after the cursor closes. Because
                        // release happens inside call(), this callable must run at most once.
                        cursor.close();
                        query.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }


            }
        };

        return RoomTransactionHelper.performCancellableTransaction(database, true, signal, callable, continuation);
    }

    @Override
    public final Object hasEntriesOn(LocalDate localDate, int typeId, final Continuation<? super Boolean> continuation) {
        TreeMap<Integer, PooledQuery> queryPool = PooledQuery.queryPool;
        final PooledQuery query = PooledQuery.Companion.acquire(2, "\n        SELECT COUNT(1) > 0 FROM ticket_challenge_goal_progresses cdr \n        WHERE cdr.record_date = ? AND type_id = ?\n        ");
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
                    final Cursor cursor = QueryUtils.query(roomDatabase, query, false);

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

        return RoomTransactionHelper.performCancellableTransaction(database, true, signal, callable, continuation);
    }

    @Override
    public final Object insert(Object[] array, Continuation continuation) {
        // The cast checks the array's runtime type, so the caller must pass a
        // TicketChallengeGoalProgressEntity[] and not an Object[].
        final TicketChallengeGoalProgressEntity[] entities = (TicketChallengeGoalProgressEntity[]) array;
        return RoomTransactionHelper.performTransaction(this.database, new TicketChallengeGoalProgressUpsertCallable(this, entities), continuation);
    }

}
