/*
 * Inserts arrays of user event property rows from a coroutine. upsertAll wraps the array in a
 * UserEventPropertyInsertCallable, which reads this object's public database and adapter fields
 * and inserts the whole array in one transaction.
 */
package analytics.dao;

import androidx.room.CoroutinesRoom;
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase;
import app.analytics2.UserEventPropertyEntity;
import androidx.room.RoomDatabase;

public final class UserEventPropertyDaoImpl implements UserEventPropertyDao {
    public final RoomDatabase __db;

    public final UserEventPropertyInsertAdapter __insertAdapterOfUserEventPropertyEntity;
    public UserEventPropertyDaoImpl(final AnalyticsDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfUserEventPropertyEntity = new UserEventPropertyInsertAdapter(this, __db);
    }

    @Override
    public final Object upsertAll(final UserEventPropertyEntity[] events,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The adapter's statement is INSERT OR ABORT, so a conflicting row throws and no row of
        // the array is kept.
        return CoroutinesRoom.execute(__db, true, new UserEventPropertyInsertCallable(this, events), continuation);
    }
}
