/*
 * Binds a SydaFenResultLanguageEntity to an UPDATE of PROFESSIONAL_SEARCH_RESULT_LANGUAGES that
 * matches the row on both ids. It serves as the update half of the language upsert.
 */
package app.database.dao;

import app.data.entity.SydaFenResultLanguageEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class SydaFenLanguageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public SydaFenLanguageUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` SET `language_id` = ?,`professional_search_result_id` = ? WHERE `professional_search_result_id` = ? AND `language_id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    final SydaFenResultLanguageEntity e = (SydaFenResultLanguageEntity) o;
    statement.bindLong(1, e.getLanguageId());
    statement.bindLong(2, e.getSydaFenResultId());
    // The WHERE clause lists the result id before the language id, the reverse of the SET list, so
    // indices 3 and 4 swap them. The key pair is rewritten with its own values.
    statement.bindLong(3, e.getSydaFenResultId());
    statement.bindLong(4, e.getLanguageId());
  }
}
