package analytics.dao;

import app.database.RoomTransactionHelper;
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase;
import analytics.CreateOrUpdateUserContinuation;
import app.analytics2.UserEventPropertyEntity;
import androidx.room.RoomDatabase;

public final class EventPropertyDaoImpl implements EventPropertyDao {
    public final RoomDatabase __db;

    public final EventPropertyInsertAdapter2 __insertAdapterOfUserEventPropertyEntity;
    public final RoomTransactionHelper __converters = new RoomTransactionHelper();
    public EventPropertyDaoImpl(final AnalyticsDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfUserEventPropertyEntity = new EventPropertyInsertAdapter2(this, __db);
    }

    /**
     * Every entity is inserted in one transaction. Under OR ABORT, an id that already exists fails
     * the call and nothing from the array is kept.
     */
    @Override
    public final Object upsertAll(final UserEventPropertyEntity[] events,
            final CreateOrUpdateUserContinuation continuation) {
        return RoomTransactionHelper.performTransaction(__db, new EventPropertyInsertCallable(this, events), continuation);
    }
}
