/*
 * Upserts ticket challenge goal types. insertAll hands the entities to
 * TicketChallengeGoalTypeUpsertTask, which runs upsertAdapter inside a transaction, while
 * CoroutinesRoom.execute suspends the caller until it finishes. The adapter inserts each row and
 * falls back to the update, matched on id and challenge_id, when the insert conflicts.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import app.data.entity.TicketChallengeGoalTypeEntity;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class TicketChallengeGoalTypeDao implements TicketChallengeGoalTypeRoomDao {
    public final RoomDatabase database;

    public final EntityUpsertionAdapter<TicketChallengeGoalTypeEntity> upsertAdapter;

    public TicketChallengeGoalTypeDao(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertionAdapter<>(new TicketChallengeGoalTypeInsertAdapter(database), new TicketChallengeGoalTypeUpdateAdapter(database));
    }

    @Override
    public final Object insertAll(TicketChallengeGoalTypeEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        TicketChallengeGoalTypeEntity[] challengeGoalTypes = (TicketChallengeGoalTypeEntity[]) entities;
        return CoroutinesRoom.execute(this.database, true, new TicketChallengeGoalTypeUpsertTask(this, challengeGoalTypes), continuation);
    }
}
