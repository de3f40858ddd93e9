/*
 * Binds a UserEntity to an INSERT OR ABORT statement on USERS for Room's EntityInsertionAdapter.
 * UserDaoImpl builds it, and UserInsertCallable calls it to insert one user and get back its row
 * id.
 */
package analytics.dao;

import app.analytics2.UserEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInsertAdapter extends EntityInsertionAdapter {
  public UserInsertAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR ABORT INTO `USERS` (`id`,`uuid`,`type`,`company_id`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final UserEntity entity = (UserEntity) item;
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
    // uuid and type fill placeholders 2 and 3, matching the column order in createQuery.
    statement.bindString(2, entity.uuid);
    statement.bindString(3, entity.type);
    // company_id is nullable: a null Integer binds NULL, and any other value is widened to long
    // for bindLong.
    if (entity.companyId == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.companyId);
    }
  }
}
