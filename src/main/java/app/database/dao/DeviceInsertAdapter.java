package app.database.dao;

import app.data.entity.DeviceEntity;
import db.support.SupportStatement;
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
  public final void bind(SupportStatement statement, Object o) {
    final DeviceEntity e = (DeviceEntity) o;
    // registration_token and app_version are always bound as strings. The three nullable fields
    // bind NULL explicitly when absent.
    statement.bindString(1, e.registrationToken);
    if(e.signInMethodId == null) {
      statement.bindNull(2);
    } else {
      // The Integer sign-in method id is unboxed and widened to long, because bindLong takes a
      // long.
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
  }
}
