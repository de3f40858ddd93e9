/*
 * Room data access with one suspending operation that upserts SydaFenResultLanguageEntity rows.
 * The constructor pairs SydaFenLanguageInsertAdapter with SydaFenLanguageUpdateAdapter. insertAll
 * passes the batch to SydaFenLanguageUpsertTask through CoroutinesRoom.execute as a transactional
 * write.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import app.data.entity.SydaFenResultLanguageEntity;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

public final class SydaFenLanguageDaoImpl implements SydaFenLanguageDao {

    public final RoomDatabase database;

    /**
     * Read by SydaFenLanguageUpsertTask, which calls upsert on it directly.
     */
    public final EntityUpsertionAdapter<SydaFenResultLanguageEntity> upsertionAdapter;

    public SydaFenLanguageDaoImpl(final RoomDatabase database) {
      super();
      this.database = database;
      this.upsertionAdapter = new EntityUpsertionAdapter<>(new SydaFenLanguageInsertAdapter(database), new SydaFenLanguageUpdateAdapter(database));
    }

    @Override
    public Object insertAll(SydaFenResultLanguageEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
      final SydaFenResultLanguageEntity[] languages = (SydaFenResultLanguageEntity[]) entities;
      return CoroutinesRoom.execute(database, true, new SydaFenLanguageUpsertTask(this, languages), continuation);
    }
}
