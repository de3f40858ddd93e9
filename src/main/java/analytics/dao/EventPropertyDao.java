package analytics.dao;

import app.database.RoomTransactionHelper;
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase;
import tasks.u_2;
import app.analytics2.EventPropertyEntity;

import java.util.concurrent.Callable;

/**
 * Writes batches of event properties to EVENT_PROPERTIES through EventPropertyInsertAdapter.
 */
public final class EventPropertyDao implements BatchWriter {
    public final u_2 database;
    public final EventPropertyInsertAdapter insertAdapter;
    public final RoomTransactionHelper transactionHelper = new RoomTransactionHelper();

    public EventPropertyDao(AnalyticsDatabase analyticsDatabase) {
        this.database = analyticsDatabase;
        this.insertAdapter = new EventPropertyInsertAdapter(this, analyticsDatabase);
    }

    @Override
    public final Object writeBatch(final EventPropertyEntity[] eventPropertyEntityArr, ai.d_2<? super Wh.n_2> continuation2) {
        return RoomTransactionHelper.performTransaction(this.database, new Callable<Wh.n_2>() {
            @Override
            public final Wh.n_2 call() {
                EventPropertyDao.this.database.c();
                try {
                    // The whole array is written inside one c()/p()/k() bracket. If any insert
                    // throws, p() is skipped and k() still runs.
                    EventPropertyDao.this.insertAdapter.f(eventPropertyEntityArr);
                    EventPropertyDao.this.database.p();
                    return Wh.n_2.a;
                } finally {
                    EventPropertyDao.this.database.k();
                }
            }
        }, continuation2);
    }
}
