/*
 * Binds a DeviceEntity to the six-column INSERT into DEVICES. It serves as the insert half of the
 * device upsert.
 */
package app.database.dao;

import app.data.entity.DeviceEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class DeviceInsertAdapter extends EntityInsertionAdapter {

  public DeviceInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT INTO `DEVICES` (`registration_token`,`sign_in_method_id`,`name`,`operating_system_id`,`operating_system_version`,`app_version`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    final DeviceEntity e = (DeviceEntity) o;
    // Indices follow the column order in createQuery. Registration token and app version are bound
    // with no null check, so both must be set.
    statement.bindString(1, e.getRegistrationToken());
    // Nullable fields get an explicit bindNull. The Integer is widened to long for bindLong.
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
  }
}
