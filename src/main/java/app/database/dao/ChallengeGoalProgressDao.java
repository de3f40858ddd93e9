/*
 * Stores batches of challenge goal progress entries through one upsert adapter. insertAll wraps
 * the array in a callable, and Room runs that callable on its transaction executor. The callable
 * hands every entry to upsertAdapter. That adapter pairs an insert with an update that matches
 * rows by type_id and record_date. Both halves turn the record date into a string through the
 * shared Converters instance before binding it.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import converters.Converters;
import kotlin.coroutines.Continuation;
import app.data.entity.ChallengeGoalProgressEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class ChallengeGoalProgressDao implements ChallengeGoalProgressRoomDao {

    public final RoomDatabase database;
    /**
     * Shared by both anonymous adapters' bind methods: this one converter turns each entity's
     * record date into the string stored in record_date.
     */
    public final Converters dateConverter = new Converters();
    public final EntityUpsertionAdapter<ChallengeGoalProgressEntity> upsertAdapter;

    public ChallengeGoalProgressDao(RoomDatabase database) {
        this.database = database;
        // Room's upsertion adapter tries the insert first. When that insert hits a uniqueness
        // conflict, it runs the update for that entity instead.
        this.upsertAdapter =
            new EntityUpsertionAdapter<>(new EntityInsertionAdapter<ChallengeGoalProgressEntity>(database) {
                @Override
                public final String createQuery() {
                    return "INSERT INTO `CHALLENGE_GOAL_PROGRESSES` (`type_id`,`value`"
                            + ",`record_date`) VALUES (?,?,?)";
                }

                @Override
                public final void bind(SupportSQLiteStatement stmt,
                                 ChallengeGoalProgressEntity value) {
                    stmt.bindLong(1, value.getTypeId());
                    stmt.bindLong(2, value.getValue());
                    final String _tmp;
                    _tmp = dateConverter.fromLocalDate(value.getRecordDate());
                    // A null converted date is bound as SQL NULL, because bindString takes only a
                    // non-null string.
                    if (_tmp == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmp);
                    }
                }
            }, new EntityDeletionOrUpdateAdapter<ChallengeGoalProgressEntity>(database) {

                @Override
                public final String createQuery() {
                    return "UPDATE `CHALLENGE_GOAL_PROGRESSES` SET `type_id` = ?,`value` = ?,`record_date` = ? WHERE `type_id` = ? AND `record_date` = ?";
                }

                @Override
                public final void bind(SupportSQLiteStatement stmt,
                                 ChallengeGoalProgressEntity value) {
                    // Parameters 1–3 set the new values, and 4–5 repeat the type id and date for
                    // the WHERE clause. For example, a progress for type 3 on a given date
                    // replaces the value of the existing type 3 row for that date.
                    stmt.bindLong(1, value.getTypeId());
                    stmt.bindLong(2, value.getValue());
                    final String _tmp;
                    _tmp = dateConverter.fromLocalDate(value.getRecordDate());
                    if (_tmp == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmp);
                    }
                    stmt.bindLong(4, value.getTypeId());
                    final String _tmp_1;
                    _tmp_1 = dateConverter.fromLocalDate(value.getRecordDate());
                    // A null date binds NULL in the WHERE clause, and record_date = NULL matches
                    // no row in SQL, so such an entity updates nothing.
                    if (_tmp_1 == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmp_1);
                    }
                }
            });
    }

    @Override
    public final Object insertAll(ChallengeGoalProgressEntity[] items, Continuation<? super kotlin.Unit> $completion) {
        ChallengeGoalProgressEntity[] progresses = (ChallengeGoalProgressEntity[]) items;
        UpsertChallengeGoalProgressesCallable callable =
                new UpsertChallengeGoalProgressesCallable(this, progresses);
        // true selects Room's transaction executor. The returned object is the suspend-function
        // result that Kotlin callers await through $completion.
        return CoroutinesRoom.execute(database, true, callable, $completion);
    }
}
