/*
 * Binds a DeviceEntity to an UPDATE of DEVICES that rewrites every column of the row with a
 * matching registration_token. It serves as the update half of the device upsert.
 */
package app.database.dao;

import app.data.entity.DeviceEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class DeviceUpdateAdapter extends EntityDeletionOrUpdateAdapter {

  public DeviceUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE `DEVICES` SET `registration_token` = ?,`sign_in_method_id` = ?,`name` = ?,`operating_system_id` = ?,`operating_system_version` = ?,`app_version` = ? WHERE `registration_token` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    final DeviceEntity e = (DeviceEntity) o;
    // Indices 1 to 6 fill the SET list, in the same order and with the same null handling as the
    // insert adapter.
    statement.bindString(1, e.getRegistrationToken());
    if(e.getSignInMethodId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, (long) e.getSignInMethodId());
    }
    if (e.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, e.getName());
    }
    statement.bindLong(4, e.getOperatingSystemId());
    if(e.getOperatingSystemVersion() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, e.getOperatingSystemVersion());
    }
    statement.bindString(6, e.getAppVersion());
    // Index 7 is the WHERE key. It binds the same token as index 1, so the key stays unchanged and
    // only the other columns change.
    statement.bindString(7, e.getRegistrationToken());
  }
}
