/*
 * Writes batches of event property rows to the analytics database from a coroutine. writeBatch
 * hands a Callable to Room's CoroutinesRoom.execute, which suspends the caller until the Callable
 * finishes. The Callable drives the insert adapter built in the constructor, and the database
 * field is its transaction handle.
 */
package analytics.dao;

import androidx.room.CoroutinesRoom;
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase;
import androidx.room.RoomDatabase;
import app.analytics2.EventPropertyEntity;

import java.util.concurrent.Callable;

public final class EventPropertyDaoImpl implements EventPropertyDao {
    /**
     * The same database object the constructor hands to the adapter, so the adapter's inserts run
     * on the transaction opened through this field.
     */
    public final RoomDatabase database;
    public final EventPropertyInsertAdapter insertAdapter;

    public EventPropertyDaoImpl(AnalyticsDatabase analyticsDatabase) {
        this.database = analyticsDatabase;
        this.insertAdapter = new EventPropertyInsertAdapter(this, analyticsDatabase);
    }

    @Override
    public final Object writeBatch(final EventPropertyEntity[] eventPropertyEntityArr, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation2) {
        // The true flag asks Room to treat the work as a transaction. The caller resumes with Unit
        // once the batch is committed, or gets the insert's exception instead.
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() {
                EventPropertyDaoImpl.this.database.beginTransaction();
                try {
                    // The whole array is written inside one
                    // beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. If
                    // any insert throws, setTransactionSuccessful() is skipped and endTransaction()
                    // still runs.
                    EventPropertyDaoImpl.this.insertAdapter.insert(eventPropertyEntityArr);
                    EventPropertyDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    EventPropertyDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation2);
    }
}
