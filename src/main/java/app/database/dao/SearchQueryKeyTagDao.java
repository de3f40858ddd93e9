package app.database.dao;

import app.data.entity.SydaFenQueryKeyTagEntity;
import app.database.RoomTransactionHelper;
import coroutines.Continuation2;
import tasks.RoomDatabase;
import tasks.UpsertionAdapter;

/**
 * Data access for PROFESSIONAL_SEARCH_QUERY_KEY_TAGS rows. Upserts go through one UpsertionAdapter
 * that pairs the insert and update adapters built below.
 */
public final class SearchQueryKeyTagDao implements UpsertDao {
    public final RoomDatabase database;
    public final UpsertionAdapter<SydaFenQueryKeyTagEntity> upsertionAdapter;

    public SearchQueryKeyTagDao(RoomDatabase database) {
        this.database = database;
        this.upsertionAdapter = new UpsertionAdapter<>(new SearchQueryKeyTagInsertAdapter(database), new SearchQueryKeyTagUpdateAdapter(database));
    }

    @Override
    public final Object upsert(Object[] entities, Continuation2 continuation) {
        // The array must really be a SydaFenQueryKeyTagEntity[]; any other type fails
        // the cast before a transaction is started.
        return RoomTransactionHelper.performTransaction(
                this.database,
                new SearchQueryKeyTagUpsertCallable(this, (SydaFenQueryKeyTagEntity[]) entities),
                continuation
        );
    }
}
