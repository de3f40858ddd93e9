/*
 * Upserts participant batches. The DAO builds one upsertion adapter from the participant insert
 * and update statements. insertAll hands the array to a callable, which Room runs on its
 * transaction executor. There each entity is inserted or, on a uniqueness conflict, updated.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import app.data.entity.ParticipantEntity;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class ParticipantDao implements ParticipantRoomDao {

    public final RoomDatabase database;
    public final EntityUpsertionAdapter<ParticipantEntity> upsertAdapter;

    public ParticipantDao(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertionAdapter<>(new InsertParticipantStatement(database),
                new UpdateParticipantStatement(database));
    }

    @Override
    public final Object insertAll(ParticipantEntity[] items, Continuation<? super kotlin.Unit> $completion) {
        ParticipantEntity[] entities = (ParticipantEntity[]) items;
        UpsertParticipantsCallable callable = new UpsertParticipantsCallable(this, entities);
        return CoroutinesRoom.execute(database, true, callable, $completion);
    }
}
