/*
 * Callable that upserts a batch of SydaFenResultLanguageEntity rows through the DAO's adapter
 * inside one transaction and returns Unit. SydaFenLanguageDaoImpl.insertAll runs it through
 * CoroutinesRoom.
 */
package app.database.dao;

import app.data.entity.SydaFenResultLanguageEntity;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class SydaFenLanguageUpsertTask implements Callable {

  public final SydaFenLanguageDaoImpl dao;

  public final SydaFenResultLanguageEntity[] languages;

  public SydaFenLanguageUpsertTask(final SydaFenLanguageDaoImpl dao,
      final SydaFenResultLanguageEntity[] languages) {
    super();
    this.dao = dao;
    this.languages = languages;
  }

  @Override
  public Object call() {
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    try {
      dao.upsertionAdapter.upsert(languages);
      // Marks success only after upsert returns, so an exception leaves endTransaction to roll the
      // batch back.
      _db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      _db.endTransaction();
    }
  }
}
