/*
 * Binds a PhysicalActivityEntity to an UPDATE of PHYSICAL_ACTIVITIES that rewrites all six columns
 * of the row with the same id. It serves as the update half of the physical-activity upsert.
 */
package app.database.dao;

import app.data.entity.PhysicalActivityEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class PhysicalActivityUpdateAdapter extends EntityDeletionOrUpdateAdapter {

  public PhysicalActivityUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE `PHYSICAL_ACTIVITIES` SET `id` = ?,`code` = ?,`name` = ?,`met` = ?,`is_distance_activity` = ?,`is_searchable` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    final PhysicalActivityEntity e = (PhysicalActivityEntity) o;
    // Indices 1 to 6 match the insert adapter's binding, with the flags again stored as 1 or 0.
    statement.bindLong(1, e.getId());
    statement.bindString(2, e.getCode());
    statement.bindString(3, e.getName());
    statement.bindDouble(4, e.getMet());
    final int _tmp = e.isDistanceActivity() ? 1 : 0;
    statement.bindLong(5, _tmp);
    final int _tmp_1 = e.isSearchable() ? 1 : 0;
    statement.bindLong(6, _tmp_1);
    // Index 7 is the WHERE id, the same value as index 1, so the key itself never changes.
    statement.bindLong(7, e.getId());
  }
}
