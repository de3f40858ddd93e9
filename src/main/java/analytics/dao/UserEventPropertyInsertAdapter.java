/*
 * Supplies Room's EntityInsertionAdapter with the insert statement for USER_EVENT_PROPERTIES and
 * the binding of one UserEventPropertyEntity to its four placeholders. Room prepares the statement
 * and calls bind once per entity in the array.
 */
package analytics.dao;

import app.analytics2.UserEventPropertyEntity;
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class UserEventPropertyInsertAdapter extends EntityInsertionAdapter {
  /**
   * Reference to the owning DAO; neither method here reads it.
   */
  public final UserEventPropertyDaoImpl eventPropertyDao;

  public UserEventPropertyInsertAdapter(UserEventPropertyDaoImpl eventPropertyDaoImpl,
      final AnalyticsDatabase db) {
    super(db);
    this.eventPropertyDao = eventPropertyDaoImpl;
  }

  @Override
  public final String createQuery() {
    // On a key or constraint conflict the statement fails with an exception. The Callable then
    // never marks its transaction successful, so the batch rolls back.
    return "INSERT OR ABORT INTO `USER_EVENT_PROPERTIES` (`id`,`name`,`value`,`user_id`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final Object item) {
    final UserEventPropertyEntity entity = (UserEventPropertyEntity) item;
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
    statement.bindString(2, entity.name);
    // Stored as JSON text, which the user DAO parses back with JsonParser.parseString.
    final String _tmp = entity.value.toString();
    statement.bindString(3, _tmp);
    // Placeholder positions 1 to 4 must match the column order listed in createQuery.
    statement.bindLong(4, entity.userId);
  }
}
