/*
 * Reads users together with their user properties and user event properties, and inserts single
 * users. getCurrent and getAllItems share one pattern. A first pass over the user cursor registers
 * each non-null id as a key, with an empty list, in two LongSparseArrays. The two
 * __fetchRelationship methods then fill those lists with batched IN queries. A second pass builds
 * one UserWithUserAndEventProperties per row from the filled maps. Each read, including the
 * relation queries, runs inside one transaction. save and getLastId each touch only the USERS
 * table.
 */
package analytics.dao;

import androidx.room.CoroutinesRoom;
import app.analytics2.UserEntity;
import app.analytics2.UserEventPropertyEntity;
import app.analytics2.UserPropertyEntity;
import app.analytics2.UserWithUserAndEventProperties;
import androidx.room.util.RelationUtil;
import com.google.gson.JsonParser;
import android.database.Cursor;
import android.os.CancellationSignal;
import com.google.gson.JsonElement;
import androidx.room.util.StringUtil;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDaoImpl implements UserDao {
    /**
     * Used by every query here. UserInsertCallable also reads it directly to open its own
     * transaction.
     */
    public final RoomDatabase __db;

    /**
     * Built once over the same database. UserInsertCallable reaches it through this field to
     * insert a user and get back its row id.
     */
    public final UserInsertAdapter __insertAdapterOfUserEntity;
    public UserDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfUserEntity = new UserInsertAdapter(__db);
    }

    @Override
    public final UserWithUserAndEventProperties getCurrent() {
        // Picks only the row with the highest id. With an empty USERS table the cursor has no rows
        // and the method returns null.
        final String _sql = "SELECT * FROM USERS ORDER BY ID DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
        // Room throws here if this blocking read is called from inside a suspending Room
        // transaction. The method runs entirely on the calling thread.
        this.__db.assertNotSuspendingTransaction();
        // The user read and both relation queries share this transaction, so the property lists
        // belong to the same data as the user row.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
                // Keyed by user id. Each value is the list the fetch method appends to, and that
                // same list object is later placed in the result.
                final LongSparseArray<ArrayList<UserPropertyEntity>> _collectionUserProperties = new LongSparseArray<ArrayList<UserPropertyEntity>>();
                final LongSparseArray<ArrayList<UserEventPropertyEntity>> _collectionUserEventProperties = new LongSparseArray<ArrayList<UserEventPropertyEntity>>();
                // The first pass only registers keys. If the newest user has id 7, both maps
                // become {7: []}; a null id registers nothing.
                while (_cursor.moveToNext()) {
                    final Long _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    }
                    if (_tmpKey != null) {
                        // containsKey keeps the first list when an id repeats, so repeated rows of
                        // one user share a single list.
                        if (!_collectionUserProperties.containsKey(_tmpKey)) {
                            _collectionUserProperties.put(_tmpKey, new ArrayList<UserPropertyEntity>());
                        }
                    }
                    final Long _tmpKey_1;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    }
                    if (_tmpKey_1 != null) {
                        if (!_collectionUserEventProperties.containsKey(_tmpKey_1)) {
                            _collectionUserEventProperties.put(_tmpKey_1, new ArrayList<UserEventPropertyEntity>());
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                // Runs once all keys are known, so each property table is queried once, or once
                // per 999-key chunk, rather than once per user. In the example, 7 is bound into
                // WHERE user_id IN (?) and matching rows are appended to the list under key 7.
                __fetchRelationshipUserPropertiesAsUserPropertyEntity(_collectionUserProperties);
                __fetchRelationshipUserEventPropertiesAsUserEventPropertyEntity(_collectionUserEventProperties);
                final UserWithUserAndEventProperties _result;
                // No row means the USERS table is empty, and the result is null.
                if (_cursor.moveToFirst()) {
                    final UserEntity _tmpUser;
                    final Long _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpUuid;
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    final String _tmpType;
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                    final Integer _tmpCompanyId;
                    if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                        _tmpCompanyId = null;
                    } else {
                        // The isNull check keeps a NULL company_id as null; getInt alone would
                        // give 0 for a NULL column.
                        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                    }
                    _tmpUser = new UserEntity(_tmpId,_tmpUuid,_tmpType,_tmpCompanyId);
                    final List<UserPropertyEntity> _tmpUserProperties;
                    final Long _tmpKey_2;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey_2 = null;
                    } else {
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    }
                    // A null id was never registered in the maps, so this user gets fresh empty
                    // lists instead of a map lookup.
                    if (_tmpKey_2 != null) {
                        _tmpUserProperties = _collectionUserProperties.get(_tmpKey_2);
                    } else {
                        _tmpUserProperties = new ArrayList<UserPropertyEntity>();
                    }
                    final List<UserEventPropertyEntity> _tmpUserEventProperties;
                    final Long _tmpKey_3;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey_3 = null;
                    } else {
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                    }
                    if (_tmpKey_3 != null) {
                        _tmpUserEventProperties = _collectionUserEventProperties.get(_tmpKey_3);
                    } else {
                        _tmpUserEventProperties = new ArrayList<UserEventPropertyEntity>();
                    }
                    _result = new UserWithUserAndEventProperties(_tmpUser,_tmpUserProperties,_tmpUserEventProperties);
                } else {
                    _result = null;
                }
                // Reached only after the result is fully built. Any exception above, including a
                // JSON parse failure inside a fetch, skips this line, and the outer finally ends
                // the transaction without committing.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Runs before endTransaction on both the return and the exception path. release
                // hands the statement back to Room's shared query pool, so it must not be used
                // after this.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final Object save(final UserEntity user,
            final Continuation<? super Long> continuation) {
        // The Callable inserts in its own transaction and returns the new row id, which becomes
        // this suspend call's Long result. A conflicting row makes INSERT OR ABORT throw, and the
        // exception reaches the caller instead.
        return CoroutinesRoom.execute(__db, true, new UserInsertCallable(this, user), continuation);
    }

    @Override
    public final Long getLastId() {
        // Selects only the id column, so column index 0 below is that id.
        final String _sql = "SELECT id FROM USERS ORDER BY ID DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
        // Same blocking-call guard and transaction bracket as getCurrent.
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                final Long _result;
                if (_cursor.moveToFirst()) {
                    // A null result covers two cases: an empty table, and a newest row whose id is
                    // NULL.
                    if (_cursor.isNull(0)) {
                        _result = null;
                    } else {
                        _result = _cursor.getLong(0);
                    }
                } else {
                    _result = null;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final Object getAllItems(final Continuation<? super List<UserWithUserAndEventProperties>> invokeListener) {
        // The inner join yields one row per EVENTS row that references a user. A user with three
        // events appears three times, and users with no events are absent.
        final String _sql = "SELECT u.* FROM USERS u INNER JOIN EVENTS e ON e.user_id = u.id";
        // Acquired here but released in the Callable's finally, so the Callable may run only once
        // for this statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UserWithUserAndEventProperties>>() {
            @Override
            public final List<UserWithUserAndEventProperties> call() {
                // Same bracket as getCurrent: the relation queries run in the same transaction as
                // the joined user rows.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
                        final LongSparseArray<ArrayList<UserPropertyEntity>> _collectionUserProperties = new LongSparseArray<ArrayList<UserPropertyEntity>>();
                        final LongSparseArray<ArrayList<UserEventPropertyEntity>> _collectionUserEventProperties = new LongSparseArray<ArrayList<UserEventPropertyEntity>>();
                        // First pass: one key per distinct non-null user id. Repeated ids from the
                        // join reuse the list already in the map.
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionUserProperties.containsKey(_tmpKey)) {
                                    _collectionUserProperties.put(_tmpKey, new ArrayList<UserPropertyEntity>());
                                }
                            }
                            final Long _tmpKey_1;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            }
                            if (_tmpKey_1 != null) {
                                if (!_collectionUserEventProperties.containsKey(_tmpKey_1)) {
                                    _collectionUserEventProperties.put(_tmpKey_1, new ArrayList<UserEventPropertyEntity>());
                                }
                            }
                        }
                        // Required here. The second loop advances with moveToNext, and after the
                        // first pass the cursor sits past the last row; without this rewind the
                        // result would be empty.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipUserPropertiesAsUserPropertyEntity(_collectionUserProperties);
                        __fetchRelationshipUserEventPropertiesAsUserEventPropertyEntity(_collectionUserEventProperties);
                        // Presized to the joined row count, which is also the final size, since
                        // every row adds exactly one item.
                        final List<UserWithUserAndEventProperties> _result = new ArrayList<UserWithUserAndEventProperties>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final UserWithUserAndEventProperties _item;
                            final UserEntity _tmpUser;
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            final String _tmpType;
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                            final Integer _tmpCompanyId;
                            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                                _tmpCompanyId = null;
                            } else {
                                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                            }
                            _tmpUser = new UserEntity(_tmpId,_tmpUuid,_tmpType,_tmpCompanyId);
                            final List<UserPropertyEntity> _tmpUserProperties;
                            final Long _tmpKey_2;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_2 = null;
                            } else {
                                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            }
                            // Rows of the same user fetch the same list objects from the maps, so
                            // that user's repeated items share their property lists.
                            if (_tmpKey_2 != null) {
                                _tmpUserProperties = _collectionUserProperties.get(_tmpKey_2);
                            } else {
                                _tmpUserProperties = new ArrayList<UserPropertyEntity>();
                            }
                            final List<UserEventPropertyEntity> _tmpUserEventProperties;
                            final Long _tmpKey_3;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_3 = null;
                            } else {
                                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                            }
                            if (_tmpKey_3 != null) {
                                _tmpUserEventProperties = _collectionUserEventProperties.get(_tmpKey_3);
                            } else {
                                _tmpUserEventProperties = new ArrayList<UserEventPropertyEntity>();
                            }
                            _item = new UserWithUserAndEventProperties(_tmpUser,_tmpUserProperties,_tmpUserEventProperties);
                            _result.add(_item);
                        }
                        // Committed only after every row has been turned into an item; an earlier
                        // exception leaves the transaction uncommitted.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, invokeListener);
    }

    /**
     * Fills each list in the map, keyed by user id, with that user's USER_PROPERTIES rows; keys
     * that match no row keep their empty list. Callers must register every key with an empty list
     * beforehand, because rows are added only to lists already in the map.
     */
    public final void __fetchRelationshipUserPropertiesAsUserPropertyEntity(
            final LongSparseArray<ArrayList<UserPropertyEntity>> _map) {
        // No keys means nothing to query. Returning here also avoids building an empty IN ()
        // clause.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for a single query: fetch in chunks.
        if (_map.size() > 999) {
            // RelationUtil splits the map into chunks of at most 999 keys and calls this method
            // once per chunk. With true as its flag, each chunk holds the caller's own list
            // objects, so the rows land in the original map. For 2,500 users that means three
            // queries with 999, 999 and 502 keys.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, c -> {
                __fetchRelationshipUserPropertiesAsUserPropertyEntity(c);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        // The column order id, name, value, user_id fixes the constant indices 0 to 3 used when
        // reading rows below.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`name`,`value`,`user_id` FROM `USER_PROPERTIES` WHERE `user_id` IN (");
        final int _argCount = _map.size();
        // Appends one placeholder per key, comma-separated; three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _argCount);
        // Bind indices start at 1, so key i of the map is bound to placeholder i+1.
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
            // If the cursor has no user_id column, the lists stay empty rather than the method
            // failing.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfValue = 2;
            final int _cursorIndexOfUserId = 3;
            while (_cursor.moveToNext()) {
                // Each row is routed to its user's list by user_id; a key not present in the map
                // is skipped.
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<UserPropertyEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final UserPropertyEntity _item_1;
                    final Long _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfValue);
                    final JsonElement _tmpValue;
                    // The value column holds JSON text written by the insert adapter. Gson throws
                    // JsonSyntaxException on malformed text, and the exception propagates out of
                    // the caller's transaction without a commit.
                    _tmpValue = JsonParser.parseString(_tmp);
                    final long _tmpUserId;
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    _item_1 = new UserPropertyEntity(_tmpId,_tmpName,_tmpValue,_tmpUserId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same algorithm as the user-property fetch above, but it reads USER_EVENT_PROPERTIES and
     * builds UserEventPropertyEntity items. The same rules apply for empty maps, 999-key chunking,
     * keys with no rows and unparsable JSON.
     */
    public final void __fetchRelationshipUserEventPropertiesAsUserEventPropertyEntity(
            final LongSparseArray<ArrayList<UserEventPropertyEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for a single query: fetch in chunks.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, c -> {
                __fetchRelationshipUserEventPropertiesAsUserEventPropertyEntity(c);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        // Column order again fixes indices 0 to 3 below, and the IN list gets one bound
        // placeholder per map key.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`name`,`value`,`user_id` FROM `USER_EVENT_PROPERTIES` WHERE `user_id` IN (");
        final int _argCount = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.Companion.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfValue = 2;
            final int _cursorIndexOfUserId = 3;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<UserEventPropertyEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final UserEventPropertyEntity _item_1;
                    final Long _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfValue);
                    final JsonElement _tmpValue;
                    // Parsed with Gson exactly as in the user-property fetch; a parse failure
                    // aborts the whole read.
                    _tmpValue = JsonParser.parseString(_tmp);
                    final long _tmpUserId;
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    _item_1 = new UserEventPropertyEntity(_tmpId,_tmpName,_tmpValue,_tmpUserId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
