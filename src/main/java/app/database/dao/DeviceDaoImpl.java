/*
 * Room data access for the devices table, with three suspend operations: upserting a batch,
 * clearing the table, and reading one row. Each operation hands a Callable to
 * CoroutinesRoom.execute along with the caller's continuation. The two writes pass the transaction
 * flag; the read passes a CancellationSignal instead. The constructor builds an upsertion adapter
 * from DeviceInsertAdapter and DeviceUpdateAdapter, and one shared compiled DELETE statement that
 * deleteAll acquires and releases on each call.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.DeviceEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class DeviceDaoImpl implements DeviceRoomDao {

    public final RoomDatabase database;

    /**
     * Reusable compiled statement. Each deleteAll call must release what it acquired so that the
     * next call can reuse it.
     */
    public final DeviceDeleteAllQuery deleteAllStatement;

    /**
     * Room's upsertion adapter tries the insert first. When the insert hits a unique-constraint
     * conflict, it runs the update instead, which is keyed by registration_token.
     */
    public final EntityUpsertionAdapter<DeviceEntity> upsertionAdapter;

    public DeviceDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        this.deleteAllStatement = new DeviceDeleteAllQuery(database);
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new DeviceInsertAdapter(database), new DeviceUpdateAdapter(database));
    }

    /**
     * All devices are upserted in one transaction through DeviceUpsertCallable.
     */
    @Override
    public Object insertAll(final DeviceEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        final DeviceEntity[] devices = (DeviceEntity[]) entities;
        // The true flag makes CoroutinesRoom treat this as a transactional write, so the caller
        // suspends until the whole batch is written.
        return CoroutinesRoom.execute(database, true, new DeviceUpsertCallable(this, devices), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in the outer finally, so the
                // statement goes back for reuse even if beginTransaction or the delete throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // Without this mark, endTransaction below would roll the delete back.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getCurrentUser(Continuation<? super DeviceEntity> continuation) {
        // LIMIT 1 with no ORDER BY returns whichever row SQLite yields first, so the result is
        // only fixed while the table holds at most one device.
        var sql = "SELECT * FROM devices LIMIT 1";
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Pooled query with zero arguments. It is released in the callable's finally, after the
        // cursor closes.
        final var _statement = RoomSQLiteQuery.Companion.acquire(sql, 0);

        // Lets cancelling the coroutine cancel the running query.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<DeviceEntity>() {
            @Override
            public DeviceEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Indices are looked up by column name, so a missing column throws here
                    // instead of a wrong field being read.
                    final int _cursorIndexOfRegistrationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_token");
                    final int _cursorIndexOfSignInMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_in_method_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOperatingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_system_id");
                    final int _cursorIndexOfOperatingSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_system_version");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
                    final DeviceEntity _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpRegistrationToken;
                        _tmpRegistrationToken = _cursor.getString(_cursorIndexOfRegistrationToken);
                        final Integer _tmpSignInMethodId;
                        // sign_in_method_id, name and operating_system_version are the columns
                        // checked for NULL, so their fields can come back as null.
                        if (_cursor.isNull(_cursorIndexOfSignInMethodId)) {
                            _tmpSignInMethodId = null;
                        } else {
                            _tmpSignInMethodId = _cursor.getInt(_cursorIndexOfSignInMethodId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpOperatingSystemId;
                        _tmpOperatingSystemId = _cursor.getInt(_cursorIndexOfOperatingSystemId);
                        final String _tmpOperatingSystemVersion;
                        if (_cursor.isNull(_cursorIndexOfOperatingSystemVersion)) {
                            _tmpOperatingSystemVersion = null;
                        } else {
                            _tmpOperatingSystemVersion = _cursor.getString(_cursorIndexOfOperatingSystemVersion);
                        }
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        _result = new DeviceEntity(_tmpRegistrationToken, _tmpSignInMethodId, _tmpName, _tmpOperatingSystemId, _tmpOperatingSystemVersion, _tmpAppVersion);
                    } else {
                        // An empty table yields null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, on success or
                    // failure.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
