/*
 * Binds a SydaFenResultLanguageEntity to a two-column INSERT into
 * PROFESSIONAL_SEARCH_RESULT_LANGUAGES. It serves as the insert half of the language upsert.
 */
package app.database.dao;

import app.data.entity.SydaFenResultLanguageEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class SydaFenLanguageInsertAdapter extends EntityInsertionAdapter {
  public SydaFenLanguageInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT INTO `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` (`language_id`,`professional_search_result_id`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    final SydaFenResultLanguageEntity e = (SydaFenResultLanguageEntity) o;
    // Index 1 takes the language id and index 2 the result id, matching the column order in
    // createQuery.
    statement.bindLong(1, e.getLanguageId());
    statement.bindLong(2, e.getSydaFenResultId());
  }
}
