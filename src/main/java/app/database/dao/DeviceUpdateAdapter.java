package app.database.dao;

import app.data.entity.DeviceEntity;
import db.support.SupportStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class DeviceUpdateAdapter extends EntityDeletionOrUpdateAdapter {

  public DeviceUpdateAdapter(final RoomDatabase database) {
    super(database, 0);
  }

  @Override
  public final String createQuery() {
    return "UPDATE `DEVICES` SET `registration_token` = ?,`sign_in_method_id` = ?,`name` = ?,`operating_system_id` = ?,`operating_system_version` = ?,`app_version` = ? WHERE `registration_token` = ?";
  }

  @Override
  public final void bind(SupportStatement statement, Object o) {
    final DeviceEntity e = (DeviceEntity) o;
    // The row is found by registration_token, which is also written back in SET. The key is
    // therefore the token the entity holds now.
    statement.bindString(1, e.registrationToken);
    if(e.signInMethodId == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, (long) e.signInMethodId);
    }
    if (e.name == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, e.name);
    }
    statement.bindLong(4, e.operatingSystemId);
    if(e.operatingSystemVersion == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, e.operatingSystemVersion);
    }
    statement.bindString(6, e.appVersion);
    // Position 7 is the WHERE key. It must equal position 1, or the update matches a different
    // device row.
    statement.bindString(7, e.registrationToken);
  }
}
