/*
 * Stores and reads ticket challenges, and loads each challenge's goal types from a second table.
 * Writes use two anonymous adapters combined into an upsertion adapter, plus a shared delete
 * statement. Reads build a TicketChallengeEntity from twelve columns, converting dates through
 * Converters and the visibility flag from an integer. getSummaryForDate collects the matched
 * challenge id into a LongSparseArray and lets loadGoalTypes fill that key's list. It then pairs
 * the entity with the list, all inside one transaction. Every database call is handed to
 * CoroutinesRoom.execute as a Callable.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.TicketChallengeEntity;
import app.data.entity.TicketChallengeGoalTypeEntity;
import app.data.entity.TicketChallengeWithGoalTypeEntity;
import androidx.room.util.RelationUtil;
import binding.BindingUtil;
import converters.Converters;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.collection.LongSparseArray;
import query.CollectionHasher;
import sql.SqlBuilderUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TicketChallengeDaoImpl implements TicketChallengeRoomDao {
    public final Converters __converters;
    public final RoomDatabase database;
    /**
     * Shared DELETE statement; each use acquires it and must release it afterwards.
     */
    public final DeleteAllTicketChallengesStatement deleteAllStatement;
    /**
     * Tries the insert adapter first and, when a row with the same id already exists, falls back
     * to the update adapter.
     */
    public final EntityUpsertionAdapter<TicketChallengeEntity> upsertAdapter;

    public TicketChallengeDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.deleteAllStatement = new DeleteAllTicketChallengesStatement(roomDatabase);
        this.__converters = new Converters();
        // Both anonymous adapters bind the same twelve columns in the same order, so a new column
        // has to be added to both queries and both bind methods in step.
        this.upsertAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter(roomDatabase) {

            @Override
            public final void bind(SupportSQLiteStatement supportStatement, Object item) {
                TicketChallengeEntity ticketChallengeEntity = (TicketChallengeEntity) item;
                // Positions follow the column list in createQuery, from id at 1 to is_visible at
                // 12.
                supportStatement.bindLong(1, ticketChallengeEntity.getId());
                // begin_date, end_date and joined_at are stored as strings from
                // Converters.dateToString, and a null result is bound as SQL NULL.
                String objDateToString = Converters.dateToString(ticketChallengeEntity.getBeginDate());
                if (objDateToString == null) {
                    supportStatement.bindNull(2);
                } else {
                    supportStatement.bindString(2, objDateToString);
                }
                String objDateToString2 = Converters.dateToString(ticketChallengeEntity.getEndDate());
                if (objDateToString2 == null) {
                    supportStatement.bindNull(3);
                } else {
                    supportStatement.bindString(3, objDateToString2);
                }
                String name = ticketChallengeEntity.getName();
                if (name == null) {
                    supportStatement.bindNull(4);
                } else {
                    supportStatement.bindString(4, name);
                }
                String description = ticketChallengeEntity.getDescription();
                if (description == null) {
                    supportStatement.bindNull(5);
                } else {
                    supportStatement.bindString(5, description);
                }
                String challengeLandingPage = ticketChallengeEntity.getChallengeLandingPage();
                if (challengeLandingPage == null) {
                    supportStatement.bindNull(6);
                } else {
                    supportStatement.bindString(6, challengeLandingPage);
                }
                Integer challengeTargetValue = ticketChallengeEntity.getChallengeTargetValue();
                if (challengeTargetValue == null) {
                    supportStatement.bindNull(7);
                } else {
                    supportStatement.bindLong(7, challengeTargetValue.intValue());
                }
                Integer challengeProgress = ticketChallengeEntity.getChallengeProgress();
                if (challengeProgress == null) {
                    supportStatement.bindNull(8);
                } else {
                    supportStatement.bindLong(8, challengeProgress.intValue());
                }
                // created_at and updated_at are stored as longs from Converters.dateTimeToMillis
                // rather than as strings.
                Long objDateTimeToMillis = Converters.dateTimeToMillis(ticketChallengeEntity.getCreatedAt());
                if (objDateTimeToMillis == null) {
                    supportStatement.bindNull(9);
                } else {
                    supportStatement.bindLong(9, objDateTimeToMillis.longValue());
                }
                Long objDateTimeToMillis2 = Converters.dateTimeToMillis(ticketChallengeEntity.getUpdatedAt());
                if (objDateTimeToMillis2 == null) {
                    supportStatement.bindNull(10);
                } else {
                    supportStatement.bindLong(10, objDateTimeToMillis2.longValue());
                }
                String objDateToString3 = Converters.dateToString(ticketChallengeEntity.getJoinedAt());
                if (objDateToString3 == null) {
                    supportStatement.bindNull(11);
                } else {
                    supportStatement.bindString(11, objDateToString3);
                }
                Boolean isVisible = ticketChallengeEntity.isVisible();
                // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null
                // stays NULL.
                Integer numValueOf = isVisible == null ? null : Integer.valueOf(isVisible.booleanValue() ? 1 : 0);
                if (numValueOf == null) {
                    supportStatement.bindNull(12);
                } else {
                    supportStatement.bindLong(12, numValueOf.intValue());
                }
            }

            @Override
            public final String createQuery() {
                return "INSERT INTO `TICKET_CHALLENGES` (`id`,`begin_date`,`end_date`,`name`,`description`,`challenge_landing_page`,`challenge_target_value`,`challenge_progress`,`created_at`,`updated_at`,`joined_at`,`is_visible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }, new EntityDeletionOrUpdateAdapter(roomDatabase) {

            @Override
            public final void bind(SupportSQLiteStatement supportStatement, Object item) {
                TicketChallengeEntity ticketChallengeEntity = (TicketChallengeEntity) item;
                // Positions 1 to 12 mirror the insert adapter exactly, so an update rewrites every
                // column with the entity's current values.
                supportStatement.bindLong(1, ticketChallengeEntity.getId());
                String objDateToString = Converters.dateToString(ticketChallengeEntity.getBeginDate());
                if (objDateToString == null) {
                    supportStatement.bindNull(2);
                } else {
                    supportStatement.bindString(2, objDateToString);
                }
                String objDateToString2 = Converters.dateToString(ticketChallengeEntity.getEndDate());
                if (objDateToString2 == null) {
                    supportStatement.bindNull(3);
                } else {
                    supportStatement.bindString(3, objDateToString2);
                }
                String name = ticketChallengeEntity.getName();
                if (name == null) {
                    supportStatement.bindNull(4);
                } else {
                    supportStatement.bindString(4, name);
                }
                String description = ticketChallengeEntity.getDescription();
                if (description == null) {
                    supportStatement.bindNull(5);
                } else {
                    supportStatement.bindString(5, description);
                }
                String challengeLandingPage = ticketChallengeEntity.getChallengeLandingPage();
                if (challengeLandingPage == null) {
                    supportStatement.bindNull(6);
                } else {
                    supportStatement.bindString(6, challengeLandingPage);
                }
                Integer challengeTargetValue = ticketChallengeEntity.getChallengeTargetValue();
                if (challengeTargetValue == null) {
                    supportStatement.bindNull(7);
                } else {
                    supportStatement.bindLong(7, challengeTargetValue.intValue());
                }
                Integer challengeProgress = ticketChallengeEntity.getChallengeProgress();
                if (challengeProgress == null) {
                    supportStatement.bindNull(8);
                } else {
                    supportStatement.bindLong(8, challengeProgress.intValue());
                }
                Long objDateTimeToMillis = Converters.dateTimeToMillis(ticketChallengeEntity.getCreatedAt());
                if (objDateTimeToMillis == null) {
                    supportStatement.bindNull(9);
                } else {
                    supportStatement.bindLong(9, objDateTimeToMillis.longValue());
                }
                Long objDateTimeToMillis2 = Converters.dateTimeToMillis(ticketChallengeEntity.getUpdatedAt());
                if (objDateTimeToMillis2 == null) {
                    supportStatement.bindNull(10);
                } else {
                    supportStatement.bindLong(10, objDateTimeToMillis2.longValue());
                }
                String objDateToString3 = Converters.dateToString(ticketChallengeEntity.getJoinedAt());
                if (objDateToString3 == null) {
                    supportStatement.bindNull(11);
                } else {
                    supportStatement.bindString(11, objDateToString3);
                }
                Boolean isVisible = ticketChallengeEntity.isVisible();
                Integer numValueOf = isVisible == null ? null : Integer.valueOf(isVisible.booleanValue() ? 1 : 0);
                if (numValueOf == null) {
                    supportStatement.bindNull(12);
                } else {
                    supportStatement.bindLong(12, numValueOf.intValue());
                }
                // Position 13 is the WHERE id, so only the row with the entity's own id changes.
                supportStatement.bindLong(13, ticketChallengeEntity.getId());
            }

            @Override
            public final String createQuery() {
                return "UPDATE `TICKET_CHALLENGES` SET `id` = ?,`begin_date` = ?,`end_date` = ?,`name` = ?,`description` = ?,`challenge_landing_page` = ?,`challenge_target_value` = ?,`challenge_progress` = ?,`created_at` = ?,`updated_at` = ?,`joined_at` = ?,`is_visible` = ? WHERE `id` = ?";
            }
        });
    }

    /**
     * Returns the challenge with the latest end_date among those whose begin_date is on or before
     * the given date, together with its goal types, or null when none qualifies. For example, A
     * runs from day 1 to day 30 and B from day 20 to day 50. For day 25 both qualify and B wins by
     * its later end. end_date is never compared with the argument, so day 60 also returns B.
     */
    @Override
    public Object getSummaryForDate(LocalDate localDate, Continuation<? super TicketChallengeWithGoalTypeEntity> continuation) {
        final TicketChallengeDaoImpl ticketChallengeDaoImpl;
        final RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.Companion.acquire("SELECT * FROM ticket_challenges WHERE begin_date <= ? ORDER BY end_date DESC LIMIT 1", 1);
        ticketChallengeDaoImpl = this;
        // The date is converted the same way it is stored. If the converter yields null, NULL is
        // bound, and a comparison with NULL is never true in SQL, so no row matches.
        String objDateToString = Converters.dateToString(localDate);
        if (objDateToString == null) {
            roomSqlQueryAcquire.bindNull(1);
        } else {
            roomSqlQueryAcquire.bindString(1, objDateToString);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(ticketChallengeDaoImpl.database, true, cancellationSignal, new Callable<TicketChallengeWithGoalTypeEntity>() {
            @Override
            public TicketChallengeWithGoalTypeEntity call() {
                // The transaction spans both the challenge query and the goal-type query in
                // loadGoalTypes, so both read the same database state.
                TicketChallengeDaoImpl.this.database.beginTransaction();
                try {
                    Cursor cursorQuery = DBUtil.query(TicketChallengeDaoImpl.this.database, roomSqlQueryAcquire, true);
                    try {
                        // Positions are looked up by name, so a missing column throws before any
                        // row is read.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "begin_date");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "end_date");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "challenge_landing_page");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "challenge_target_value");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "challenge_progress");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "joined_at");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_visible");
                        // Maps each challenge id to the list its goal types will be added to. This
                        // first pass only collects ids, and LIMIT 1 keeps it to at most one key.
                        LongSparseArray<ArrayList<TicketChallengeGoalTypeEntity>> activityEvent = new LongSparseArray<>();
                        while (cursorQuery.moveToNext()) {
                            long j = cursorQuery.getLong(columnIndexOrThrow);
                            if (!activityEvent.containsKey(j)) {
                                activityEvent.put(j, new ArrayList<>());
                            }
                        }
                        // Rewinds the cursor so the row can be read again, now to build the
                        // entity.
                        cursorQuery.moveToPosition(-1);
                        // Must run before the entity is built, because the list taken from the map
                        // below is the one this call fills.
                        TicketChallengeDaoImpl.this.loadGoalTypes(activityEvent);
                        // Stays null when the query returned no row.
                        TicketChallengeWithGoalTypeEntity ticketChallengeWithGoalTypeEntity = null;
                        if (cursorQuery.moveToFirst()) {
                            long j2 = cursorQuery.getLong(columnIndexOrThrow);
                            String string = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                            LocalDate localDateStringToDate = Converters.stringToDate(string);
                            Boolean isVisible = null;
                            // begin_date must convert to a non-null LocalDate. Otherwise an
                            // IllegalStateException escapes before the transaction is marked
                            // successful.
                            if (localDateStringToDate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                            }
                            // end_date, name, description, landing page, target and progress may
                            // be null and are passed on as null.
                            String string2 = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                            LocalDate localDateStringToDate3 = Converters.stringToDate(string2);
                            String string3 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                            String string4 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                            String string5 = cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6);
                            // Target and progress stay boxed Integers, so a NULL column stays null
                            // instead of turning into 0.
                            Integer numValueOf = cursorQuery.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow7));
                            Integer numValueOf2 = cursorQuery.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow8));
                            Long lValueOf = cursorQuery.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow9));
                            // created_at is stored as a long and turned back through
                            // Converters.millisToDateTime; like updated_at, it must not end up
                            // null.
                            LocalDateTime localDateTimeMillisToDateTime = Converters.millisToDateTime(lValueOf);
                            if (localDateTimeMillisToDateTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            Long lValueOf2 = cursorQuery.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow10));
                            LocalDateTime localDateTimeMillisToDateTime2 = Converters.millisToDateTime(lValueOf2);
                            if (localDateTimeMillisToDateTime2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            String string6 = cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11);
                            LocalDate localDateStringToDate4 = Converters.stringToDate(string6);
                            Integer numValueOf3 = cursorQuery.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow12));
                            // Any non-zero integer reads back as true, 0 as false, and NULL as a
                            // null Boolean.
                            if (numValueOf3 != null) {
                                isVisible = Boolean.valueOf(numValueOf3.intValue() != 0);
                            }
                            // The goal-type list comes from the map filled by loadGoalTypes, so a
                            // challenge without goal types gets an empty list, not null.
                            TicketChallengeWithGoalTypeEntity ticketChallengeWithGoalTypeEntity2 = new TicketChallengeWithGoalTypeEntity(new TicketChallengeEntity(j2, localDateStringToDate, localDateStringToDate3, string3, string4, string5, numValueOf, numValueOf2, localDateTimeMillisToDateTime, localDateTimeMillisToDateTime2, localDateStringToDate4, isVisible), activityEvent.get(cursorQuery.getLong(columnIndexOrThrow)));
                            ticketChallengeWithGoalTypeEntity = ticketChallengeWithGoalTypeEntity2;
                        }
                        // Reached only when every required field converted, so a failed read never
                        // marks the transaction successful.
                        TicketChallengeDaoImpl.this.database.setTransactionSuccessful();
                        return ticketChallengeWithGoalTypeEntity;
                    } finally {
                        cursorQuery.close();
                        // The cursor is closed and the pooled query released before endTransaction
                        // runs in the outer finally.
                        roomSqlQueryAcquire.release();
                    }
                } finally {
                    TicketChallengeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the challenge with the given id, without goal types, or null when no row has that
     * id.
     */
    @Override
    public Object getSummaryById(long j, Continuation<? super TicketChallengeEntity> continuation) {
        final RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.Companion.acquire("SELECT * FROM ticket_challenges WHERE id = ?", 1);
        // The id is bound on the calling thread before the work is handed to Room.
        roomSqlQueryAcquire.bindLong(1, j);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, true, cancellationSignal, new Callable<TicketChallengeEntity>() {
            @Override
            public TicketChallengeEntity call() {
                TicketChallengeEntity ticketChallengeEntity;
                TicketChallengeDaoImpl.this.database.beginTransaction();
                try {
                    // No related rows are loaded here, so the cursor is read only once.
                    Cursor cursorQuery = DBUtil.query(TicketChallengeDaoImpl.this.database, roomSqlQueryAcquire, false);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "begin_date");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "end_date");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "challenge_landing_page");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "challenge_target_value");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "challenge_progress");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "joined_at");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_visible");
                        // Only the first row is read; any further rows are ignored.
                        if (cursorQuery.moveToFirst()) {
                            long j2 = cursorQuery.getLong(columnIndexOrThrow);
                            Boolean isVisible = null;
                            String string = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                            LocalDate localDateStringToDate2 = Converters.stringToDate(string);
                            // The same non-null rules as in getSummaryForDate apply: begin_date,
                            // created_at and updated_at throw IllegalStateException when they
                            // convert to null.
                            if (localDateStringToDate2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                            }
                            String string2 = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                            LocalDate localDateStringToDate3 = Converters.stringToDate(string2);
                            String string3 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                            String string4 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                            String string5 = cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6);
                            Integer numValueOf = cursorQuery.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow7));
                            Integer numValueOf2 = cursorQuery.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow8));
                            Long lValueOf = cursorQuery.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow9));
                            LocalDateTime localDateTimeMillisToDateTime = Converters.millisToDateTime(lValueOf);
                            if (localDateTimeMillisToDateTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            Long lValueOf2 = cursorQuery.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow10));
                            LocalDateTime localDateTimeMillisToDateTime2 = Converters.millisToDateTime(lValueOf2);
                            if (localDateTimeMillisToDateTime2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            String string6 = cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11);
                            LocalDate localDateStringToDate4 = Converters.stringToDate(string6);
                            Integer numValueOf3 = cursorQuery.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow12));
                            if (numValueOf3 != null) {
                                isVisible = Boolean.valueOf(numValueOf3.intValue() != 0);
                            }
                            ticketChallengeEntity = new TicketChallengeEntity(j2, localDateStringToDate2, localDateStringToDate3, string3, string4, string5, numValueOf, numValueOf2, localDateTimeMillisToDateTime, localDateTimeMillisToDateTime2, localDateStringToDate4, isVisible);
                        } else {
                            // No matching row gives a null result rather than an exception.
                            ticketChallengeEntity = null;
                        }
                        // Set in the empty case too, so a lookup that finds nothing still ends the
                        // transaction normally.
                        TicketChallengeDaoImpl.this.database.setTransactionSuccessful();
                        return ticketChallengeEntity;
                    } finally {
                        cursorQuery.close();
                        roomSqlQueryAcquire.release();
                    }
                } finally {
                    TicketChallengeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        final TicketChallengeDaoImpl ticketChallengeDaoImpl;
        ticketChallengeDaoImpl = this;
        return CoroutinesRoom.execute(ticketChallengeDaoImpl.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction and released in the outer finally, so the shared
                // statement goes back even when the delete or the commit throws.
                SupportSQLiteStatement supportStatementAcquire = TicketChallengeDaoImpl.this.deleteAllStatement.acquire();
                Unit unit;
                try {
                    TicketChallengeDaoImpl.this.database.beginTransaction();
                    try {
                        supportStatementAcquire.executeUpdateDelete();
                        // Reached only after executeUpdateDelete succeeds; an exception skips it
                        // and endTransaction rolls the delete back.
                        TicketChallengeDaoImpl.this.database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        TicketChallengeDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    TicketChallengeDaoImpl.this.deleteAllStatement.release(supportStatementAcquire);
                }
                // Returned after both finally blocks have run, so the transaction has ended and
                // the statement has been released first.
                return unit;
            }
        }, continuation);
    }

    /**
     * Despite the name, the array is upserted: a challenge whose id already exists is updated in
     * place instead of failing.
     */
    @Override
    public Object insertAll(TicketChallengeEntity[] objArr, Continuation<? super kotlin.Unit> continuation) {
        final TicketChallengeEntity[] ticketChallengeEntityArr2 = (TicketChallengeEntity[]) objArr;
        // UpsertChallengesCallable opens its own transaction, so the whole array is written or
        // none of it.
        return CoroutinesRoom.execute(this.database, true, new UpsertChallengesCallable(this, ticketChallengeEntityArr2), continuation);
    }

    /**
     * Fills each key's list with the rows of TICKET_CHALLENGE_GOAL_TYPES whose challenge_id
     * matches that key. Keys with no rows keep their empty lists.
     */
    public final void loadGoalTypes(LongSparseArray<ArrayList<TicketChallengeGoalTypeEntity>> goalTypes) {
        // No keys means nothing to look up, so no query runs.
        if (goalTypes.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks instead
        if (goalTypes.size() > 999) {
            // The keys are split into smaller maps, and the callback hands each one back to this
            // method. For example, 1500 keys are processed as several calls that each take the
            // direct path below.
            RelationUtil.recursiveFetchLongSparseArray(goalTypes, true, chunk -> {
                loadGoalTypes(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = SqlBuilderUtil.createBuilder("SELECT `id`,`tickets`,`frequency`,`challenge_id` FROM `TICKET_CHALLENGE_GOAL_TYPES` WHERE `challenge_id` IN (");
        // The returned count becomes the number of bind slots, so it must match the placeholders
        // written into the builder.
        int argCount = CollectionHasher.appendKeys(goalTypes, builder, ")");
        String sql = builder.toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire(sql, argCount);
        // Bind positions start at 1. Each call receives the current position, and its result
        // becomes the position for the next key, so keys bind in the map's index order.
        int argIndex = 1;
        for (int i = 0; i < goalTypes.size(); i++) {
            argIndex = BindingUtil.bindKeyValues(goalTypes, i, query, argIndex, argIndex, 1);
        }
        // Called from getSummaryForDate, this query runs inside that method's open transaction.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // getColumnIndex returns -1 instead of throwing when the column is absent. In that
            // case nothing is added and every list stays empty.
            int challengeIdIndex = CursorUtil.getColumnIndex(cursor, "challenge_id");
            if (challengeIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Each row is routed to its challenge by challenge_id; a row whose id is not a key
                // gets a null list and is skipped.
                ArrayList<TicketChallengeGoalTypeEntity> list = goalTypes.get(cursor.getLong(challengeIdIndex));
                if (list != null) {
                    // Columns are read by position, so the SELECT list order (id, tickets,
                    // frequency, challenge_id) must not change.
                    int id = cursor.getInt(0);
                    int tickets = cursor.getInt(1);
                    String frequency = cursor.getString(2);
                    long challengeId = cursor.getLong(3);
                    // challengeId repeats the key that routed the row, so it matches the owning
                    // challenge's id.
                    list.add(new TicketChallengeGoalTypeEntity(id, tickets, frequency, challengeId));
                }
            }
        } finally {
            // This finally also runs on the early return above, so the cursor is closed either
            // way.
            cursor.close();
        }
    }
}
