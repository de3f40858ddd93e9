package app.database.dao;

import app.data.entity.SydaFenQueryKeyTagEntity;
import app.database.RoomTransactionHelper;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

/**
 * Data access for PROFESSIONAL_SEARCH_QUERY_KEY_TAGS rows. Upserts go through one EntityUpsertionAdapter
 * that pairs the insert and update adapters built below.
 */
public final class SearchQueryKeyTagDao implements UpsertDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter<SydaFenQueryKeyTagEntity> upsertionAdapter;

    public SearchQueryKeyTagDao(RoomDatabase database) {
        this.database = database;
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new SearchQueryKeyTagInsertAdapter(database), new SearchQueryKeyTagUpdateAdapter(database));
    }

    @Override
    public final Object upsert(Object[] entities, Continuation continuation) {
        // The array must really be a SydaFenQueryKeyTagEntity[]; any other type fails
        // the cast before a transaction is started.
        return RoomTransactionHelper.performTransaction(
                this.database,
                new SearchQueryKeyTagUpsertCallable(this, (SydaFenQueryKeyTagEntity[]) entities),
                continuation
        );
    }
}
