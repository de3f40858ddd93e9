package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import database.Converters;
import app.data.entity.TicketChallengeDailyRecordEntity;
import app.data.entity.TicketChallengeDailyRecordWithGoalProgress;
import app.data.entity.TicketChallengeGoalProgressEntity;
import relations.RelationFetcher;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Daily challenge records keyed by their date. Reads also attach the goal-progress rows whose
 * record_date equals that date.
 */
public final class TicketChallengeDailyRecordDaoImpl implements TicketChallengeDailyRecordDao {
    public final Converters converters;
    public final u2.u_2 database;
    public final u2.i_2<TicketChallengeDailyRecordEntity> upsertionAdapter;

    public TicketChallengeDailyRecordDaoImpl(final u2.u_2 database) {
        this.converters = new Converters();
        this.database = database;
        // The upsert adapter pairs an INSERT with an UPDATE matched on `date`. Both binders must
        // fill the five columns in the order their SQL lists them, or values land in the wrong
        // columns.
        this.upsertionAdapter = new u2.i_2<>(new u2.h(database) {
            @Override
            public final String b() {
                return "INSERT INTO `TICKET_CHALLENGE_DAILY_RECORDS` (`date`,`remote_id`,`achieved_goal`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void d(A2.f_2 statement, Object o) {
                TicketChallengeDailyRecordEntity entity = (TicketChallengeDailyRecordEntity) o;
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl = TicketChallengeDailyRecordDaoImpl.this;
                // The date is stored as the String from fromLocalDate. The same form is compared
                // in both reads and in the goal-progress IN list, so changing that converter
                // changes every key match.
                String fromLocalDate = ticketChallengeDailyRecordDaoImpl.converters.fromLocalDate(entity.date);
                if (fromLocalDate == null) {
                    statement.v0(1);
                } else {
                    statement.t(1, fromLocalDate);
                }
                if (entity.remoteId == null) {
                    statement.v0(2);
                } else {
                    statement.T(2, entity.remoteId);
                }
                // achieved_goal is written as 0 or 1. Reads treat any nonzero value as true.
                statement.T(3, entity.achievedGoal ? 1L : 0L);
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl2 = TicketChallengeDailyRecordDaoImpl.this;
                // Timestamps are stored as the Long from fromLocalDateTime. Reads throw when
                // toLocalDateTime gives back null, so the two converters must stay symmetric.
                Long fromLocalDateTime = ticketChallengeDailyRecordDaoImpl2.converters.fromLocalDateTime(entity.createdAt);
                if (fromLocalDateTime == null) {
                    statement.v0(4);
                } else {
                    statement.T(4, fromLocalDateTime);
                }
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl3 = TicketChallengeDailyRecordDaoImpl.this;
                Long fromLocalDateTime2 = ticketChallengeDailyRecordDaoImpl3.converters.fromLocalDateTime(entity.updatedAt);
                if (fromLocalDateTime2 == null) {
                    statement.v0(5);
                } else {
                    statement.T(5, fromLocalDateTime2);
                }
            }
        }, new u2.g_2(database) {
            @Override
            public final String b() {
                return "UPDATE `TICKET_CHALLENGE_DAILY_RECORDS` SET `date` = ?,`remote_id` = ?,`achieved_goal` = ?,`created_at` = ?,`updated_at` = ? WHERE `date` = ?";
            }

            @Override
            public final void d(A2.f_2 statement, Object o) {
                TicketChallengeDailyRecordEntity entity = (TicketChallengeDailyRecordEntity) o;
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl = TicketChallengeDailyRecordDaoImpl.this;
                String fromLocalDate = ticketChallengeDailyRecordDaoImpl.converters.fromLocalDate(entity.date);
                if (fromLocalDate == null) {
                    statement.v0(1);
                } else {
                    statement.t(1, fromLocalDate);
                }
                if (entity.remoteId == null) {
                    statement.v0(2);
                } else {
                    statement.T(2, entity.remoteId);
                }
                statement.T(3, entity.achievedGoal ? 1L : 0L);
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl2 = TicketChallengeDailyRecordDaoImpl.this;
                Long fromLocalDateTime = ticketChallengeDailyRecordDaoImpl2.converters.fromLocalDateTime(entity.createdAt);
                if (fromLocalDateTime == null) {
                    statement.v0(4);
                } else {
                    statement.T(4, fromLocalDateTime);
                }
                TicketChallengeDailyRecordDaoImpl ticketChallengeDailyRecordDaoImpl3 = TicketChallengeDailyRecordDaoImpl.this;
                Long fromLocalDateTime2 = ticketChallengeDailyRecordDaoImpl3.converters.fromLocalDateTime(entity.updatedAt);
                if (fromLocalDateTime2 == null) {
                    statement.v0(5);
                } else {
                    statement.T(5, fromLocalDateTime2);
                }
                // Slot 6 is the WHERE key. It comes from the same entity.date as slot 1, so the
                // `date` column is only ever set to the value it already has.
                String fromLocalDate2 = TicketChallengeDailyRecordDaoImpl.this.converters.fromLocalDate(entity.date);
                if (fromLocalDate2 == null) {
                    statement.v0(6);
                } else {
                    statement.t(6, fromLocalDate2);
                }
            }
        });
    }

    /**
     * Returns the record for one date together with its goal progresses, or null when no row
     * matches.
     */
    @Override
    public final Object getByDate(final LocalDate localDate, ai.d_2<? super TicketChallengeDailyRecordWithGoalProgress> continuation) {
        TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
        final u2.y_2 roomSQLiteQueryAcquire = u2.y_2.a_2.a(1, "\n        SELECT * FROM ticket_challenge_daily_records cdr \n        WHERE cdr.date = ?\n        ");
        String fromLocalDate = this.converters.fromLocalDate(localDate);
        if (fromLocalDate == null) {
            roomSQLiteQueryAcquire.v0(1);
        } else {
            roomSQLiteQueryAcquire.t(1, fromLocalDate);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<TicketChallengeDailyRecordWithGoalProgress> callable = new Callable<TicketChallengeDailyRecordWithGoalProgress>() {
            @Override
            public final TicketChallengeDailyRecordWithGoalProgress call() {
                // p() is reached only after every row maps without throwing. The cursor is closed
                // and the query released before k(), which runs in its own finally.
                u2.u_2 db = TicketChallengeDailyRecordDaoImpl.this.database;
                db.c();
                TicketChallengeDailyRecordWithGoalProgress ticketChallengeDailyRecordWithGoalProgress;
                try {
                    Cursor cursorQuery = y2.b_2.b(db, roomSQLiteQueryAcquire, true);
                    try {
                        int columnIndexOrThrow = y2.a_2.b(cursorQuery, "date");
                        int columnIndexOrThrow2 = y2.a_2.b(cursorQuery, "remote_id");
                        int columnIndexOrThrow3 = y2.a_2.b(cursorQuery, "achieved_goal");
                        int columnIndexOrThrow4 = y2.a_2.b(cursorQuery, "created_at");
                        int columnIndexOrThrow5 = y2.a_2.b(cursorQuery, "updated_at");
                        r.a_2<String, ArrayList<TicketChallengeGoalProgressEntity>> arrayMap = new r.a_2<>();
                        // First pass: collect each distinct date with an empty list, so
                        // attachGoalProgresses has the keys it fills.
                        while (cursorQuery.moveToNext()) {
                            String string2 = cursorQuery.getString(columnIndexOrThrow);
                            if (!arrayMap.containsKey(string2)) {
                                arrayMap.put(string2, new ArrayList<>());
                            }
                        }
                        // Rewind to before the first row. Without this the next read would start
                        // past the end and map nothing.
                        cursorQuery.moveToPosition(-1);
                        TicketChallengeDailyRecordDaoImpl.this.attachGoalProgresses(arrayMap);
                        ticketChallengeDailyRecordWithGoalProgress = null;
                        // Only the first row is mapped; any further rows for the same date are
                        // ignored.
                        if (cursorQuery.moveToFirst()) {
                            // A null result from the converters for date, created_at or updated_at
                            // throws IllegalStateException instead of building a partial entity.
                            String string3 = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                            TicketChallengeDailyRecordDaoImpl.this.converters.getClass();
                            LocalDate local = Converters.toLocalDate(string3);
                            if (local == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                            }
                            // remote_id is the only column allowed to stay null.
                            Long lValueOf = cursorQuery.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow2));
                            boolean z = cursorQuery.getInt(columnIndexOrThrow3) != 0;
                            LocalDateTime local2 = Converters.toLocalDateTime(cursorQuery.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow4)));
                            if (local2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            LocalDateTime local3 = Converters.toLocalDateTime(cursorQuery.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow5)));
                            if (local3 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            TicketChallengeDailyRecordEntity ticketChallengeDailyRecordEntity = new TicketChallengeDailyRecordEntity(local, lValueOf, z, local2, local3);
                            // The first pass put a list in the map for every date string. A record
                            // with no matching progress rows therefore gets an empty list, not
                            // null.
                            ArrayList<TicketChallengeGoalProgressEntity> arrayList = arrayMap.get(cursorQuery.getString(columnIndexOrThrow));
                            ticketChallengeDailyRecordWithGoalProgress = new TicketChallengeDailyRecordWithGoalProgress(ticketChallengeDailyRecordEntity, arrayList);
                        }
                        db.p();
                    } finally {
                        cursorQuery.close();
                        roomSQLiteQueryAcquire.release();
                    }
                } finally {
                    db.k();
                }
                return ticketChallengeDailyRecordWithGoalProgress;
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, true, cancellationSignal, callable, continuation);
    }

    /**
     * Both bounds are inclusive. The comparison is on the stored date strings, and with no ORDER
     * BY the rows come back in whatever order the query yields.
     */
    @Override
    public final Object getByDateRange(final LocalDate localDate, final LocalDate localDate2, ai.d_2<? super List<TicketChallengeDailyRecordWithGoalProgress>> continuation) {
        TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
        final u2.y_2 roomSQLiteQueryAcquire = u2.y_2.a_2.a(2, "\n        SELECT * FROM ticket_challenge_daily_records cdr \n        WHERE cdr.date >= ? AND cdr.date <= ?\n        ");
        String fromLocalDate = this.converters.fromLocalDate(localDate);
        if (fromLocalDate == null) {
            roomSQLiteQueryAcquire.v0(1);
        } else {
            roomSQLiteQueryAcquire.t(1, fromLocalDate);
        }
        String fromLocalDate2 = this.converters.fromLocalDate(localDate2);
        if (fromLocalDate2 == null) {
            roomSQLiteQueryAcquire.v0(2);
        } else {
            roomSQLiteQueryAcquire.t(2, fromLocalDate2);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<List<TicketChallengeDailyRecordWithGoalProgress>> callable = new Callable<List<TicketChallengeDailyRecordWithGoalProgress>>() {
            @Override
            public final List<TicketChallengeDailyRecordWithGoalProgress> call() {
                u2.u_2 db = TicketChallengeDailyRecordDaoImpl.this.database;
                db.c();
                ArrayList<TicketChallengeDailyRecordWithGoalProgress> arrayList;
                try {
                    Cursor cursorQuery = y2.b_2.b(db, roomSQLiteQueryAcquire, true);
                    try {
                        int columnIndexOrThrow = y2.a_2.b(cursorQuery, "date");
                        int columnIndexOrThrow2 = y2.a_2.b(cursorQuery, "remote_id");
                        int columnIndexOrThrow3 = y2.a_2.b(cursorQuery, "achieved_goal");
                        int columnIndexOrThrow4 = y2.a_2.b(cursorQuery, "created_at");
                        int columnIndexOrThrow5 = y2.a_2.b(cursorQuery, "updated_at");
                        r.a_2<String, ArrayList<TicketChallengeGoalProgressEntity>> arrayMap = new r.a_2<>();
                        while (cursorQuery.moveToNext()) {
                            String string2 = cursorQuery.getString(columnIndexOrThrow);
                            if (!arrayMap.containsKey(string2)) {
                                arrayMap.put(string2, new ArrayList<>());
                            }
                        }
                        cursorQuery.moveToPosition(-1);
                        TicketChallengeDailyRecordDaoImpl.this.attachGoalProgresses(arrayMap);
                        // One output entry per row, in cursor order; mapping rules match
                        // getByDate.
                        arrayList = new ArrayList<>(cursorQuery.getCount());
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
                            ArrayList<TicketChallengeGoalProgressEntity> arrayList2 = arrayMap.get(cursorQuery.getString(columnIndexOrThrow));
                            arrayList.add(new TicketChallengeDailyRecordWithGoalProgress(ticketChallengeDailyRecordEntity, arrayList2));
                        }
                        db.p();
                    } finally {
                        cursorQuery.close();
                        roomSQLiteQueryAcquire.release();
                    }
                } finally {
                    db.k();
                }
                return arrayList;
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, true, cancellationSignal, callable, continuation);
    }

    /**
     * Fills each list in map with the goal-progress rows whose record_date equals its key. Keys
     * with no match keep their empty list, and an empty map returns at once without querying.
     */
    public final void attachGoalProgresses(r.a_2<String, ArrayList<TicketChallengeGoalProgressEntity>> map) {
        r.a_2.c_2 keySet = (r.a_2.c_2) map.keySet();
        r.S_2 keys = keySet.this$0;
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in batches instead.
        if (map.o > 999) {
            C0.U_2.m(map, new RelationFetcher(this, 3));
            return;
        }
        // The IN list gets one placeholder per key, from size. Slots are bound 1..size in
        // key-iteration order below.
        StringBuilder sb2 = K.u_2.e("SELECT `type_id`,`value`,`is_sync`,`record_date` FROM `TICKET_CHALLENGE_GOAL_PROGRESSES` WHERE `record_date` IN (");
        int size = keys.o;
        a0.l_2.h(size, sb2);
        sb2.append(")");
        String string2 = sb2.toString();
        TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
        u2.y_2 roomSQLiteQueryAcquire = u2.y_2.a_2.a(size, string2);
        Iterator it = keySet.iterator();
        int i10 = 1;
        while (true) {
            r.e_2 keyIterator = (r.e_2) it;
            if (!keyIterator.hasNext()) {
                break;
            }
            roomSQLiteQueryAcquire.t(i10, (String) keyIterator.next());
            i10++;
        }
        Cursor cursorQuery = y2.b_2.b(this.database, roomSQLiteQueryAcquire, false);
        try {
            // If record_date is absent from the result (index -1), no lists are filled.
            int columnIndex = y2.a_2.a(cursorQuery, "record_date");
            if (columnIndex == -1) {
                return;
            }
            while (cursorQuery.moveToNext()) {
                // Rows whose record_date is not a key in map are skipped.
                ArrayList<TicketChallengeGoalProgressEntity> arrayList = map.get(cursorQuery.getString(columnIndex));
                if (arrayList != null) {
                    // Positions 0 to 3 follow the SELECT list: type_id, value, is_sync,
                    // record_date. Reordering that list breaks these reads.
                    int i11 = cursorQuery.getInt(0);
                    int i12 = cursorQuery.getInt(1);
                    boolean z = cursorQuery.getInt(2) != 0;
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

    /**
     * Elements that are not TicketChallengeDailyRecordEntity fail the cast with ClassCastException
     * before any write.
     */
    @Override
    public final Object upsert(Object[] objArr, ai.d_2 continuation) {
        TicketChallengeDailyRecordEntity[] records = (TicketChallengeDailyRecordEntity[]) objArr;
        UpsertRecordsCallable callable = new UpsertRecordsCallable(this, records);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
