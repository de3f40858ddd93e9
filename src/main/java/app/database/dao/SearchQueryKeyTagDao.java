package app.database.dao;

import androidx.room.CoroutinesRoom;
import app.data.entity.SydaFenQueryKeyTagEntity;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

/**
 * Data access for PROFESSIONAL_SEARCH_QUERY_KEY_TAGS rows. Upserts go through one EntityUpsertionAdapter
 * that pairs the insert and update adapters built below.
 */
public final class SearchQueryKeyTagDao implements SydaFenQueryKeyTagDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter<SydaFenQueryKeyTagEntity> upsertionAdapter;

    public SearchQueryKeyTagDao(RoomDatabase database) {
        this.database = database;
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new SearchQueryKeyTagInsertAdapter(database), new SearchQueryKeyTagUpdateAdapter(database));
    }

    @Override
    public final Object insertAll(SydaFenQueryKeyTagEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        // The array must really be a SydaFenQueryKeyTagEntity[]; any other type fails
        // the cast before a transaction is started.
        return CoroutinesRoom.execute(this.database, true,
                new SearchQueryKeyTagUpsertCallable(this, (SydaFenQueryKeyTagEntity[]) entities),
                continuation
        );
    }
}
