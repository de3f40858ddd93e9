/*
 * Callable that writes a batch of PhysicalActivityEntity rows through the DAO's upsertion adapter
 * in one transaction and returns Unit. PhysicalActivityDaoImpl.insertAll runs it through
 * CoroutinesRoom.execute.
 */
package app.database.dao;

import app.data.entity.PhysicalActivityEntity;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class PhysicalActivityUpsertTask implements Callable {

  public final PhysicalActivityDaoImpl dao;

  public final PhysicalActivityEntity[] activities;

  public PhysicalActivityUpsertTask(final PhysicalActivityDaoImpl dao,
                                    final PhysicalActivityEntity[] activities) {
    super();
    this.dao = dao;
    this.activities = activities;
  }

  @Override
  public Object call() {
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    try {
      dao.upsertionAdapter.upsert(activities);
      // Marked only after the upsert returns.
      _db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Runs on both paths. After an exception, the missing success mark makes it roll back every
      // row of the batch.
      _db.endTransaction();
    }
  }
}
