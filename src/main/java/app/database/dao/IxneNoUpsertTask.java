/*
 * Callable that upserts a batch of IxneNoEntity rows through the DAO's adapter inside one
 * transaction and returns Unit. IxneNoDaoImpl.insertAll runs it through CoroutinesRoom.execute.
 */
package app.database.dao;

import app.data.entity.IxneNoEntity;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class IxneNoUpsertTask implements Callable {

  public final IxneNoDaoImpl dao;

  public final IxneNoEntity[] measures;

  public IxneNoUpsertTask(final IxneNoDaoImpl dao,
      final IxneNoEntity[] measures) {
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
      // Reached only if the upsert did not throw. Without this mark, endTransaction rolls every
      // row back.
      _db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      _db.endTransaction();
    }
  }
}
