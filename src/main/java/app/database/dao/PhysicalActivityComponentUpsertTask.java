package app.database.dao;

import app.data.entity.PhysicalActivityComponentEntity;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Writes every PhysicalActivityComponentEntity in one transaction. If the upsert throws, the success mark is skipped
 * and endTransaction rolls back the whole batch.
 */
public final class PhysicalActivityComponentUpsertTask implements Callable {

  public final PhysicalActivityComponentDaoImpl dao;

  public final app.data.entity.PhysicalActivityComponentEntity[] measures;

  public PhysicalActivityComponentUpsertTask(final PhysicalActivityComponentDaoImpl dao,
      final PhysicalActivityComponentEntity[] measures) {
    super();
    this.dao = dao;
    this.measures = measures;
  }

  @Override
  public Object call() {
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    try {
      dao.upsertionAdapter.upsert(measures);
      _db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      _db.endTransaction();
    }
  }
}
