/*
 * Persists arrays of challenge goals into CHALLENGE_GOALS through a suspending insertAll. The
 * constructor pairs an insert adapter with an update adapter, and insertAll hands the array to a
 * ChallengeGoalInsertTask that Room runs through CoroutinesRoom.execute.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import app.data.entity.ChallengeGoalEntity;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class ChallengeGoalDaoImpl implements ChallengeGoalRoomDao {
    public final RoomDatabase db;
    public final EntityUpsertionAdapter<ChallengeGoalEntity> upsertAdapter;

    public ChallengeGoalDaoImpl(RoomDatabase db) {
        this.db = db;
        // Room's upsertion adapter tries the insert statement for each entity and falls back to
        // the update statement when the insert hits a unique-key conflict.
        this.upsertAdapter = new EntityUpsertionAdapter<>(new ChallengeGoalInsertionAdapter(db), new ChallengeGoalUpdateAdapter(db));
    }

    @Override
    public final Object insertAll(ChallengeGoalEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        ChallengeGoalEntity[] goals = (ChallengeGoalEntity[]) entities;
        return CoroutinesRoom.execute(this.db, true, new ChallengeGoalInsertTask(this, goals), continuation);
    }
}
