/*
 * Runs one batch insert of user properties inside a transaction for
 * UserPropertyDaoImpl.upsertEntries. It borrows the DAO's database and insertion adapter through
 * their public fields and returns Unit once the batch is committed.
 */
package analytics.dao;

import app.analytics2.UserPropertyEntity;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class UserPropertyInsertCallable implements Callable {
  public final UserPropertyDaoImpl userPropertyDao;
  public final UserPropertyEntity[] properties;

  public UserPropertyInsertCallable(UserPropertyDaoImpl userPropertyDaoImpl,
      UserPropertyEntity[] userPropertyEntityArr) {
    this.userPropertyDao = userPropertyDaoImpl;
    this.properties = userPropertyEntityArr;
  }

  @Override
  public final Object call() {
    final RoomDatabase __db = userPropertyDao.__db;
    __db.beginTransaction();
    try {
      userPropertyDao.__insertAdapterOfUserPropertyEntity.insert(properties);
      // Reached only if every row was inserted. An exception skips it, so endTransaction rolls
      // back the whole array.
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
