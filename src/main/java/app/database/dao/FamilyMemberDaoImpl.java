/*
 * Persists arrays of family members into FAMILY_MEMBERS through a suspending insertAll, which
 * hands the array to a FamilyMemberInsertTask run by CoroutinesRoom.execute. The task upserts
 * through the insert and update adapter pair built in the constructor, keyed on id.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import app.data.entity.FamilyMemberEntity;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class FamilyMemberDaoImpl implements FamilyMemberDao {
    public final RoomDatabase db;
    public final EntityUpsertionAdapter<FamilyMemberEntity> upsertAdapter;

    public FamilyMemberDaoImpl(RoomDatabase db) {
        this.db = db;
        this.upsertAdapter = new EntityUpsertionAdapter<>(new FamilyMemberInsertionAdapter(db), new FamilyMemberUpdateAdapter(db));
    }

    @Override
    public final Object insertAll(FamilyMemberEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        FamilyMemberEntity[] members = (FamilyMemberEntity[]) entities;
        return CoroutinesRoom.execute(this.db, true, new FamilyMemberInsertTask(this, members), continuation);
    }
}
