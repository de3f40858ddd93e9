/*
 * Runs one batch insert of user event properties inside a transaction for
 * UserEventPropertyDaoImpl.upsertAll. It borrows the DAO's database and insertion adapter through
 * their public fields and returns Unit once the batch is committed.
 */
package analytics.dao;

import app.analytics2.UserEventPropertyEntity;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class UserEventPropertyInsertCallable implements Callable {
  public final UserEventPropertyDaoImpl eventPropertyDao;
  public final UserEventPropertyEntity[] events;

  public UserEventPropertyInsertCallable(UserEventPropertyDaoImpl eventPropertyDaoImpl,
      UserEventPropertyEntity[] userEventPropertyEntityArr) {
    this.eventPropertyDao = eventPropertyDaoImpl;
    this.events = userEventPropertyEntityArr;
  }

  @Override
  public final Object call() {
    final RoomDatabase __db = eventPropertyDao.__db;
    __db.beginTransaction();
    try {
      eventPropertyDao.__insertAdapterOfUserEventPropertyEntity.insert(events);
      // Reached only if every row was inserted. An exception skips it, so endTransaction rolls
      // back all rows of the array.
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
