/*
 * Inserts arrays of user property rows from a coroutine. upsertEntries wraps the array in a
 * UserPropertyInsertCallable, which reads this object's public database and adapter fields and
 * inserts the whole array in one transaction.
 */
package analytics.dao;

import androidx.room.CoroutinesRoom;
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase;
import app.analytics2.UserPropertyEntity;
import androidx.room.RoomDatabase;

public final class UserPropertyDaoImpl implements UserPropertyDao {
    public final RoomDatabase __db;

    public final UserPropertyInsertAdapter __insertAdapterOfUserPropertyEntity;
    public UserPropertyDaoImpl(final AnalyticsDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfUserPropertyEntity = new UserPropertyInsertAdapter(this, __db);
    }

    @Override
    public final Object upsertEntries(final UserPropertyEntity[] properties,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The statement is INSERT OR ABORT, so a conflicting row throws and none of the array is
        // kept.
        return CoroutinesRoom.execute(__db, true, new UserPropertyInsertCallable(this, properties), continuation);
    }
}
