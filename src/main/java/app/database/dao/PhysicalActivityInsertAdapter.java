/*
 * Binds a PhysicalActivityEntity to the six-column INSERT into PHYSICAL_ACTIVITIES. It serves as
 * the insert half of the physical-activity upsert.
 */
package app.database.dao;

import app.data.entity.PhysicalActivityEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class PhysicalActivityInsertAdapter extends EntityInsertionAdapter {

  public PhysicalActivityInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT INTO `PHYSICAL_ACTIVITIES` (`id`,`code`,`name`,`met`,`is_distance_activity`,`is_searchable`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    final PhysicalActivityEntity e = (PhysicalActivityEntity) o;
    statement.bindLong(1, e.getId());
    // code and name are bound with no null check, so both must be set.
    statement.bindString(2, e.getCode());
    statement.bindString(3, e.getName());
    statement.bindDouble(4, e.getMet());
    // Each boolean flag is stored as the integer 1 or 0.
    final int _tmp = e.isDistanceActivity() ? 1 : 0;
    statement.bindLong(5, _tmp);
    final int _tmp_1 = e.isSearchable() ? 1 : 0;
    statement.bindLong(6, _tmp_1);
  }
}
