/*
 * Inserts one UserEntity inside a transaction for UserDaoImpl.save. It returns the row id from
 * insertAndReturnId, which CoroutinesRoom hands back to the suspended caller.
 */
package analytics.dao;

import app.analytics2.UserEntity;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class UserInsertCallable implements Callable {
  public final UserDaoImpl userDao;
  public final UserEntity user;

  public UserInsertCallable(UserDaoImpl userDaoImpl, UserEntity userEntity) {
    this.userDao = userDaoImpl;
    this.user = userEntity;
  }

  @Override
  public final Object call() {
    final RoomDatabase __db = userDao.__db;
    __db.beginTransaction();
    try {
      // The id is captured before the commit mark but returned only after endTransaction runs in
      // finally.
      final Long _result = userDao.__insertAdapterOfUserEntity.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
