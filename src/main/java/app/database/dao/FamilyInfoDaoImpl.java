/*
 * Reads, deletes and upserts the family info row and its FAMILY_MEMBERS rows through Room. Each
 * public method wraps its work in a Callable handed to CoroutinesRoom.execute with the transaction
 * flag set, so it runs as a suspending call. getProfile reads the family row, gathers its invite
 * code as a key, and has loadMembers fill one list per key before the result is built. The
 * constructor builds deleteAllStatement and upsertAdapter once, and every call reuses them.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;
import app.data.entity.FamilyInfoEntity;
import app.data.entity.FamilyInfoWithMembers;
import app.data.entity.FamilyMemberEntity;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.collection.ArrayMap;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import kotlin.Unit;
import sql.SqlBuilderUtil;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public class FamilyInfoDaoImpl implements FamilyInfoRoomDao {
    public final RoomDatabase database;
    public final FamilyInfoDeleteAll deleteAllStatement;
    /**
     * Inserts through FamilyInfoInsertAdapter and switches to FamilyInfoUpdateAdapter for an
     * entity whose insert hits a unique-key conflict.
     */
    public final EntityUpsertionAdapter<FamilyInfoEntity> upsertAdapter;

    public FamilyInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new FamilyInfoDeleteAll(database);
        this.upsertAdapter = new EntityUpsertionAdapter<>(
                new FamilyInfoInsertAdapter(database),
                new FamilyInfoUpdateAdapter(database));
    }

    @Override
    public final Object getProfile(Continuation<? super FamilyInfoWithMembers> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // The query asks for at most one row, so with an empty table the callable returns null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("SELECT * FROM family_infos LIMIT 1", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final Callable callable = new Callable() {
            @Override
            public Object call() {
                RoomSQLiteQuery query1 = query;
                FamilyInfoDaoImpl dao = FamilyInfoDaoImpl.this;
                RoomDatabase database = dao.database;
                database.beginTransaction();
                FamilyInfoWithMembers result = null;
                try {
                    Cursor cursor = DBUtil.query(database, query1, true);
                    try {
                        int inviteCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invite_code");
                        int inviteLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invite_limit");
                        int inviteLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invite_link");

                        // Keys are invite codes. Each key gets an empty list that loadMembers
                        // appends to, so a family with no members ends up with an empty list
                        // rather than null.
                        ArrayMap<String, ArrayList<FamilyMemberEntity>> map = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            String inviteCode = cursor.getString(inviteCodeIndex);
                            if (!map.containsKey(inviteCode)) {
                                map.put(inviteCode, new ArrayList<>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Must run before the result is built, because the members are looked up
                        // in map by the row's invite code.
                        dao.loadMembers(map);

                        if (cursor.moveToFirst()) {
                            String inviteCode = cursor.getString(inviteCodeIndex);
                            int inviteLimit = cursor.getInt(inviteLimitIndex);
                            String inviteLink = cursor.getString(inviteLinkIndex);
                            FamilyInfoEntity familyInfo = new FamilyInfoEntity(inviteCode, inviteLimit, inviteLink);
                            ArrayList<FamilyMemberEntity> members = map.get(cursor.getString(inviteCodeIndex));
                            result = new FamilyInfoWithMembers(familyInfo, members);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        query1.release();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }
        };
        // The cancellation signal lets Room abort the running query when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(
                database, true, cancellationSignal, callable, continuation);
    }

    // Deletes the stored family info.
    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The shared statement is acquired once per call and released in the outer
                // finally, even if the delete or the transaction throws.
                final SharedSQLiteStatement statement = deleteAllStatement;
                final RoomDatabase database = FamilyInfoDaoImpl.this.database;
                final SupportSQLiteStatement supportStatement = statement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        supportStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(supportStatement);
                }
            }
        }, continuation);
    }

    /**
     * Fills each list in map with the FAMILY_MEMBERS rows whose family_info_invite_code equals
     * that list's key. Keys with no matching rows keep their list as it is, and an empty map
     * returns without querying.
     */
    public final void loadMembers(ArrayMap<String, ArrayList<FamilyMemberEntity>> map) {
        Set<String> keySet = map.keySet();
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for a single query; load them in batches.
        if (map.size() > 999) {
            // Room splits the keys into chunks of at most 999 and calls this method again for each
            // chunk. A chunk's lists are the same objects as in map, so appending to them fills
            // map too. For example, 1500 keys become two queries, of 999 and 501 keys.
            RelationUtil.recursiveFetchArrayMap(map, true, chunk -> {
                loadMembers(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder b = SqlBuilderUtil.newStringBuilder("SELECT `id`,`family_info_invite_code`,`name`,`avatar_url`,`gender_id` FROM `FAMILY_MEMBERS` WHERE `family_info_invite_code` IN (");
        int size = map.size();
        // Adds one placeholder per key, so three keys give IN (?,?,?), which matches the argument
        // count passed to acquire.
        StringUtil.appendPlaceholders(b, size);
        String queryText = b.append(")").toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.Companion.acquire(queryText, size);
        Iterator<String> it = keySet.iterator();
        int i = 1;
        while (it.hasNext()) {
            String str = it.next();
            statement.bindString(i, str);
            i++;
        }
        Cursor c = DBUtil.query(this.database, statement, false);
        try {
            int keyIndex = CursorUtil.getColumnIndex(c, "family_info_invite_code");
            // Without the key column no row can be matched, so the lists are left as they are; the
            // finally still closes the cursor.
            if (keyIndex == -1) {
                return;
            }
            while (c.moveToNext()) {
                ArrayList<FamilyMemberEntity> arrayList = map.get(c.getString(keyIndex));
                if (arrayList != null) {
                    // Columns are read by position, following the SELECT list: id, invite code,
                    // name, avatar_url, gender_id.
                    long id = c.getLong(0);
                    String familyInfoInviteCode = c.getString(1);
                    String name = c.getString(2);
                    // avatar_url may be NULL and is passed on as null; the other columns are read
                    // without a null check.
                    String avatarUrl = c.isNull(3) ? null : c.getString(3);
                    int genderId = c.getInt(4);
                    FamilyMemberEntity fme = new FamilyMemberEntity(id, familyInfoInviteCode, name, avatarUrl, genderId);
                    arrayList.add(fme);
                }
            }
        } finally {
            c.close();
        }
    }

    @Override
    public final Object insertAll(FamilyInfoEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        // Runs a FamilyInfoUpsertTask, built from this DAO and the array, under
        // CoroutinesRoom.execute with the transaction flag set.
        return CoroutinesRoom.execute(database, true, new FamilyInfoUpsertTask(this, entities), continuation);
    }
}
