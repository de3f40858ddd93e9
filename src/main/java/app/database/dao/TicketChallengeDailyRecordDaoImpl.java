/*
 * Stores and loads daily challenge records keyed by date, each paired with the goal progress rows
 * that share its date. Both readers run inside a transaction and make two passes over one cursor.
 * The first pass collects each distinct date string into an ArrayMap with an empty list,
 * attachGoalProgresses fills those lists from the goal progress table, and the second pass maps
 * records and pairs each with its list. Converters turns dates into strings and date-times into
 * longs in both directions, so bind values and stored values share one format. Writes go through
 * UpsertRecordsCallable, which runs the combined insert/update adapter inside a transaction.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import converters.Converters;
import app.data.entity.TicketChallengeDailyRecordEntity;
import app.data.entity.TicketChallengeDailyRecordWithGoalProgress;
import app.data.entity.TicketChallengeGoalProgressEntity;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class TicketChallengeDailyRecordDaoImpl implements TicketChallengeDailyRecordRoomDao {
    /**
     * Used for the to-database conversions; the from-database conversions are called as static
     * methods on Converters.
     */
    public final Converters converters;
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityUpsertionAdapter<TicketChallengeDailyRecordEntity> upsertionAdapter;

    public TicketChallengeDailyRecordDaoImpl(final androidx.room.RoomDatabase database) {
        this.converters = new Converters();
        this.database = database;
        // The insert side of the upsert writes all five columns, and a failed insert hands the
        // entity to the update adapter below.
        this.upsertionAdapter = new androidx.room.EntityUpsertionAdapter<>(new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT INTO `TICKET_CHALLENGE_DAILY_RECORDS` (`date`,`remote_id`,`achieved_goal`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                TicketChallengeDailyRecordEntity entity = (TicketChallengeDailyRecordEntity) o;
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl = TicketChallengeDailyRecordDaoImpl.this;
                // The date becomes a string through the converter, and a null result is bound as
                // SQL NULL.
                String fromLocalDate = ticketChallengeDailyRecordDaoImpl.converters.fromLocalDate(entity.getDate());
                if (fromLocalDate == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, fromLocalDate);
                }
                if (entity.getRemoteId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getRemoteId());
                }
                // The boolean is stored as 1 or 0, which the readers turn back into a boolean with
                // != 0.
                statement.bindLong(3, entity.getAchievedGoal() ? 1L : 0L);
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl2 = TicketChallengeDailyRecordDaoImpl.this;
                // Timestamps are stored as Long values produced by the converter, with null bound
                // as SQL NULL.
                Long fromLocalDateTime = ticketChallengeDailyRecordDaoImpl2.converters.fromLocalDateTime(entity.getCreatedAt());
                if (fromLocalDateTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, fromLocalDateTime);
                }
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl3 = TicketChallengeDailyRecordDaoImpl.this;
                Long fromLocalDateTime2 = ticketChallengeDailyRecordDaoImpl3.converters.fromLocalDateTime(entity.getUpdatedAt());
                if (fromLocalDateTime2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, fromLocalDateTime2);
                }
            }
        }, new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                // The row is found by date, the sixth parameter; date is also SET to the same
                // value, so the key does not change.
                return "UPDATE `TICKET_CHALLENGE_DAILY_RECORDS` SET `date` = ?,`remote_id` = ?,`achieved_goal` = ?,`created_at` = ?,`updated_at` = ? WHERE `date` = ?";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
                TicketChallengeDailyRecordEntity entity = (TicketChallengeDailyRecordEntity) o;
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl = TicketChallengeDailyRecordDaoImpl.this;
                String fromLocalDate = ticketChallengeDailyRecordDaoImpl.converters.fromLocalDate(entity.getDate());
                if (fromLocalDate == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, fromLocalDate);
                }
                if (entity.getRemoteId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getRemoteId());
                }
                statement.bindLong(3, entity.getAchievedGoal() ? 1L : 0L);
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl2 = TicketChallengeDailyRecordDaoImpl.this;
                Long fromLocalDateTime = ticketChallengeDailyRecordDaoImpl2.converters.fromLocalDateTime(entity.getCreatedAt());
                if (fromLocalDateTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, fromLocalDateTime);
                }
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl3 = TicketChallengeDailyRecordDaoImpl.this;
                Long fromLocalDateTime2 = ticketChallengeDailyRecordDaoImpl3.converters.fromLocalDateTime(entity.getUpdatedAt());
                if (fromLocalDateTime2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, fromLocalDateTime2);
                }
                // The date is converted a second time for the WHERE clause, so indices 1 and 6
                // hold the same string.
                String fromLocalDate2 = TicketChallengeDailyRecordDaoImpl.this.converters.fromLocalDate(entity.getDate());
                if (fromLocalDate2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, fromLocalDate2);
                }
            }
        });
    }

    @Override
    public final Object getByDate(final LocalDate localDate, kotlin.coroutines.Continuation<? super TicketChallengeDailyRecordWithGoalProgress> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        final androidx.room.RoomSQLiteQuery roomSQLiteQueryAcquire = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM ticket_challenge_daily_records cdr \n        WHERE cdr.date = ?\n        ", 1);
        // The date is converted exactly as the adapters store it, so the equality in the SQL
        // compares values in the same format.
        String fromLocalDate = this.converters.fromLocalDate(localDate);
        if (fromLocalDate == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, fromLocalDate);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<TicketChallengeDailyRecordWithGoalProgress> callable = new Callable<TicketChallengeDailyRecordWithGoalProgress>() {
            @Override
            public final TicketChallengeDailyRecordWithGoalProgress call() {
                // setTransactionSuccessful() is reached only after every row maps without throwing.
                // The cursor is closed and the query released before endTransaction(), which runs
                // in its own finally.
                androidx.room.RoomDatabase db = TicketChallengeDailyRecordDaoImpl.this.database;
                db.beginTransaction();
                TicketChallengeDailyRecordWithGoalProgress ticketChallengeDailyRecordWithGoalProgress;
                try {
                    // The third argument, true, asks DBUtil.query for a copied cursor, which can
                    // then be read in two passes and rewound.
                    Cursor cursorQuery = androidx.room.util.DBUtil.query(db, roomSQLiteQueryAcquire, true);
                    try {
                        int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "date");
                        int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "remote_id");
                        int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "achieved_goal");
                        int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                        int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
                        // Each distinct date gets an empty list up front, so a record with no
                        // progress rows is still paired with an empty list rather than null.
                        androidx.collection.ArrayMap<String, ArrayList<TicketChallengeGoalProgressEntity>> arrayMap = new androidx.collection.ArrayMap<>();
                        while (cursorQuery.moveToNext()) {
                            String string2 = cursorQuery.getString(columnIndexOrThrow);
                            if (!arrayMap.containsKey(string2)) {
                                arrayMap.put(string2, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so that the mapping pass below starts
                        // again from row 0.
                        cursorQuery.moveToPosition(-1);
                        // Fills the lists in the map in place before any record is built.
                        TicketChallengeDailyRecordDaoImpl.this.attachGoalProgresses(arrayMap);
                        ticketChallengeDailyRecordWithGoalProgress = null;
                        // Only the first row is mapped; any further rows with the same date are
                        // ignored.
                        if (cursorQuery.moveToFirst()) {
                            String string3 = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                            TicketChallengeDailyRecordDaoImpl.this.converters.getClass();
                            // A stored date that converts to null throws, because the entity
                            // requires a non-null date.
                            LocalDate local = Converters.toLocalDate(string3);
                            if (local == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                            }
                            Long lValueOf = cursorQuery.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow2));
                            // Any non-zero value in achieved_goal is read as true.
                            boolean z = cursorQuery.getInt(columnIndexOrThrow3) != 0;
                            // created_at and updated_at are required as well: a NULL column, or a
                            // value the converter maps to null, throws below.
                            LocalDateTime local2 = Converters.toLocalDateTime(cursorQuery.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow4)));
                            if (local2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            LocalDateTime local3 = Converters.toLocalDateTime(cursorQuery.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow5)));
                            if (local3 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            TicketChallengeDailyRecordEntity ticketChallengeDailyRecordEntity = new TicketChallengeDailyRecordEntity(local, lValueOf, z, local2, local3);
                            // The list is looked up by the raw date string, the same key used in
                            // the first pass, so it finds the list filled by attachGoalProgresses.
                            ArrayList<TicketChallengeGoalProgressEntity> arrayList = arrayMap.get(cursorQuery.getString(columnIndexOrThrow));
                            ticketChallengeDailyRecordWithGoalProgress = new TicketChallengeDailyRecordWithGoalProgress(ticketChallengeDailyRecordEntity, arrayList);
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        cursorQuery.close();
                        roomSQLiteQueryAcquire.release();
                    }
                } finally {
                    db.endTransaction();
                }
                return ticketChallengeDailyRecordWithGoalProgress;
            }
        };
        // The transaction flag is true, matching the transaction this Callable opens itself.
        return androidx.room.CoroutinesRoom.execute(this.database, true, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getByDateRange(final LocalDate localDate, final LocalDate localDate2, kotlin.coroutines.Continuation<? super List<TicketChallengeDailyRecordWithGoalProgress>> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        final androidx.room.RoomSQLiteQuery roomSQLiteQueryAcquire = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM ticket_challenge_daily_records cdr \n        WHERE cdr.date >= ? AND cdr.date <= ?\n        ", 2);
        // Either bound that converts to null is bound as SQL NULL.
        String fromLocalDate = this.converters.fromLocalDate(localDate);
        if (fromLocalDate == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, fromLocalDate);
        }
        String fromLocalDate2 = this.converters.fromLocalDate(localDate2);
        if (fromLocalDate2 == null) {
            roomSQLiteQueryAcquire.bindNull(2);
        } else {
            roomSQLiteQueryAcquire.bindString(2, fromLocalDate2);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<List<TicketChallengeDailyRecordWithGoalProgress>> callable = new Callable<List<TicketChallengeDailyRecordWithGoalProgress>>() {
            @Override
            public final List<TicketChallengeDailyRecordWithGoalProgress> call() {
                androidx.room.RoomDatabase db = TicketChallengeDailyRecordDaoImpl.this.database;
                db.beginTransaction();
                ArrayList<TicketChallengeDailyRecordWithGoalProgress> arrayList;
                try {
                    Cursor cursorQuery = androidx.room.util.DBUtil.query(db, roomSQLiteQueryAcquire, true);
                    try {
                        // The column indices are resolved once, before both passes, just as in
                        // getByDate.
                        int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "date");
                        int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "remote_id");
                        int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "achieved_goal");
                        int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                        int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
                        androidx.collection.ArrayMap<String, ArrayList<TicketChallengeGoalProgressEntity>> arrayMap = new androidx.collection.ArrayMap<>();
                        // The first pass collects each distinct date; several rows with the same
                        // date share one list.
                        while (cursorQuery.moveToNext()) {
                            String string2 = cursorQuery.getString(columnIndexOrThrow);
                            if (!arrayMap.containsKey(string2)) {
                                arrayMap.put(string2, new ArrayList<>());
                            }
                        }
                        cursorQuery.moveToPosition(-1);
                        TicketChallengeDailyRecordDaoImpl.this.attachGoalProgresses(arrayMap);
                        // The result is presized to the row count, since every row becomes one
                        // element.
                        arrayList = new ArrayList<>(cursorQuery.getCount());
                        // Unlike getByDate, every row is mapped, and each throws the same
                        // IllegalStateException if a required column converts to null.
                        while (cursorQuery.moveToNext()) {
                            String string3 = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                            TicketChallengeDailyRecordDaoImpl.this.converters.getClass();
                            LocalDate localDate3 = Converters.toLocalDate(string3);
                            if (localDate3 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                            }
                            Long lValueOf = cursorQuery.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow2));
                            boolean z = cursorQuery.getInt(columnIndexOrThrow3) != 0;
                            LocalDateTime local = Converters.toLocalDateTime(cursorQuery.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow4)));
                            if (local == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            LocalDateTime local2 = Converters.toLocalDateTime(cursorQuery.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow5)));
                            if (local2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            TicketChallengeDailyRecordEntity ticketChallengeDailyRecordEntity = new TicketChallengeDailyRecordEntity(localDate3, lValueOf, z, local, local2);
                            // Each record gets the list stored under its own date string, which
                            // attachGoalProgresses has already filled.
                            ArrayList<TicketChallengeGoalProgressEntity> arrayList2 = arrayMap.get(cursorQuery.getString(columnIndexOrThrow));
                            arrayList.add(new TicketChallengeDailyRecordWithGoalProgress(ticketChallengeDailyRecordEntity, arrayList2));
                        }
                        // The transaction is marked successful only after every row has mapped; a
                        // throw skips this line and the transaction ends without success.
                        db.setTransactionSuccessful();
                    } finally {
                        cursorQuery.close();
                        roomSQLiteQueryAcquire.release();
                    }
                } finally {
                    db.endTransaction();
                }
                return arrayList;
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, true, cancellationSignal, callable, continuation);
    }

    /**
     * Takes a map from date string to list and appends each goal progress row to the list of its
     * record_date; nothing is returned, and the callers rely on the lists being filled in place.
     */
    public final void attachGoalProgresses(androidx.collection.ArrayMap<String, ArrayList<TicketChallengeGoalProgressEntity>> map) {
        java.util.Set<String> keySet = map.keySet();
        // An empty map returns at once, so no query with an empty IN list is ever built.
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in batches instead.
        if (map.size() > 999) {
            // Room splits the map into chunks of at most 999 keys and calls back with each one, so
            // every recursive call takes the single-query path below; 2500 keys, for example,
            // become three chunks.
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(map, true, chunk -> {
                attachGoalProgresses(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        // The selected column order fixes the indices read below: type_id is 0, value is 1,
        // is_sync is 2 and record_date is 3.
        StringBuilder sb2 = new StringBuilder("SELECT `type_id`,`value`,`is_sync`,`record_date` FROM `TICKET_CHALLENGE_GOAL_PROGRESSES` WHERE `record_date` IN (");
        int size = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(sb2, size);
        sb2.append(")");
        String string2 = sb2.toString();
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery roomSQLiteQueryAcquire = androidx.room.RoomSQLiteQuery.acquire(string2, size);
        // The keys are bound in key-set order, one per placeholder, starting at index 1.
        Iterator<String> keyIterator = keySet.iterator();
        int i10 = 1;
        while (keyIterator.hasNext()) {
            roomSQLiteQueryAcquire.bindString(i10, keyIterator.next());
            i10++;
        }
        // No transaction is opened here; both readers call this method while already inside one.
        Cursor cursorQuery = androidx.room.util.DBUtil.query(this.database, roomSQLiteQueryAcquire, false);
        try {
            // The column is looked up by name; if it cannot be found, the method returns and the
            // lists stay empty.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndex(cursorQuery, "record_date");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQuery.moveToNext()) {
                ArrayList<TicketChallengeGoalProgressEntity> arrayList = map.get(cursorQuery.getString(columnIndex));
                // A row whose record_date is not a key is skipped.
                if (arrayList != null) {
                    int i11 = cursorQuery.getInt(0);
                    int i12 = cursorQuery.getInt(1);
                    boolean z = cursorQuery.getInt(2) != 0;
                    // record_date is read both as the map key and, converted, as the entity's
                    // date; a value that converts to null throws.
                    String string3 = cursorQuery.isNull(3) ? null : cursorQuery.getString(3);
                    this.converters.getClass();
                    LocalDate local = Converters.toLocalDate(string3);
                    if (local == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                    }
                    arrayList.add(new TicketChallengeGoalProgressEntity(i11, i12, z, local));
                }
            }
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final Object insertAll(TicketChallengeDailyRecordEntity[] objArr, Continuation<? super kotlin.Unit> continuation) {
        TicketChallengeDailyRecordEntity[] records = (TicketChallengeDailyRecordEntity[]) objArr;
        UpsertRecordsCallable callable = new UpsertRecordsCallable(this, records);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
