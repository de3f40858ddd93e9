/*
 * Reads, deletes and upserts challenge_participants rows for one RoomDatabase, and fills in
 * PARTICIPANTS details for them. The constructor builds a shared delete statement and an upsertion
 * adapter from the insert and update adapters. deleteByChallengeId runs synchronously on the
 * caller's thread, and insertAll suspends while Room runs the upsert callable. getByChallengeId
 * returns a paging source whose convertRows calls back into fillParticipantDetails to attach each
 * participant.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;

import java.util.TreeMap;

import sql.SqlBuilderUtil;
import query.CollectionHasher;
import binding.BindingUtil;
import androidx.room.util.RelationUtil;
import app.data.entity.ChallengeParticipantEntity;
import app.data.entity.ParticipantEntity;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ChallengeParticipantDao implements ChallengeParticipantRoomDao {
    public final RoomDatabase database;
    public final ChallengeParticipantDeleteQuery deleteAdapter;
    /**
     * Tries the insert for each entity and, when it fails on a unique constraint, runs the update
     * for that entity instead.
     */
    public final EntityUpsertionAdapter<ChallengeParticipantEntity> upsertionAdapter;

    public ChallengeParticipantDao(RoomDatabase database) {
        this.database = database;
        this.deleteAdapter = new ChallengeParticipantDeleteQuery(database);
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new ChallengeParticipantInsertAdapter(database), new ChallengeParticipantUpdateAdapter(database));
    }

    @Override
    public final void deleteByChallengeId(long challengeId) {
        RoomDatabase roomDatabase = this.database;
        // Throws when called on the main thread, so callers must invoke this from a background
        // thread.
        roomDatabase.assertNotMainThread();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteAdapter;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Binding happens before the transaction opens; the outer finally still returns the
        // statement to the pool if opening or running the transaction throws.
        acquire.bindLong(1, challengeId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    @Override
    public final ChallengeParticipantsLiveData getByChallengeId(long challengeId) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("\n        SELECT * \n        FROM challenge_participants \n        WHERE challenge_id = ? \n        ORDER BY POSITION ASC \n        ", 1);
        query.bindLong(1, challengeId);
        // Passing both table names makes the paging source invalidate when either
        // challenge_participants or PARTICIPANTS changes, since every page also reads participant
        // details.
        return new ChallengeParticipantsLiveData(this, query, this.database, "PARTICIPANTS", "challenge_participants");
    }

    @Override
    public final Object insertAll(ChallengeParticipantEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ChallengeParticipantUpsertCallable(this, (ChallengeParticipantEntity[]) entities), continuation);
    }

    /**
     * Replaces the null values of a map keyed by participant id with ParticipantEntity rows from
     * PARTICIPANTS, in place; keys with no matching row keep their value.
     */
    public final void fillParticipantDetails(LongSparseArray<ParticipantEntity> participants) {
        if (participants.isEmpty()) {
            return;
        }
        // 999 is SQLite's default limit on bound parameters per statement; Room splits the map
        // into chunks of at most 999 keys and copies each chunk's results back, so 2,500 keys
        // become queries of 999, 999 and 502.
        if (participants.size() > 999) {
            // Too many keys for one query: load them in batches instead
            RelationUtil.recursiveFetchLongSparseArray(participants, false, chunk -> {
                fillParticipantDetails(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder sql = SqlBuilderUtil.newStringBuilder("SELECT `id`,`name`,`avatar_url`,`gender`,`has_fallback_avatar` FROM `PARTICIPANTS` WHERE `id` IN (");
        int argCount = CollectionHasher.appendPlaceholders(participants, sql, ")");
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire(sql.toString(), argCount);
        int argIndex = 1;
        for (int i = 0; i < participants.size(); i++) {
            argIndex = BindingUtil.bindKeyAt(participants, i, query, argIndex, argIndex, 1);
        }
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int idColumnIndex = CursorUtil.getColumnIndex(cursor, "id");
            // Without an id column no row can be matched to a key, so the map is left unchanged;
            // the finally still closes the cursor.
            if (idColumnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(idColumnIndex);
                if (participants.containsKey(key)) {
                    long id = cursor.getLong(0);
                    String name = cursor.getString(1);
                    String avatarUrl = cursor.getString(2);
                    Integer gender = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
                    Integer hasFallbackAvatar = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
                    // SQLite has no boolean type: the stored integer becomes true when non-zero,
                    // false when 0 and null when NULL, so 1 gives TRUE.
                    participants.put(key, new ParticipantEntity(id, name, avatarUrl, gender, hasFallbackAvatar == null ? null : Boolean.valueOf(hasFallbackAvatar.intValue() != 0)));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
