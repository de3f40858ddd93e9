/*
 * Room migration from schema 9 to 10 that adds a non-null REAL score column to
 * PROFESSIONAL_SEARCH_QUERY_KEYS. The default sets it to 0 for existing rows.
 */
package app.database.migrations2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class SydaFenScoreMigration(
  startVersion: Int,
  endVersion: Int,
) : Migration(startVersion, endVersion) {
  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("ALTER TABLE `PROFESSIONAL_SEARCH_QUERY_KEYS` ADD COLUMN `score` REAL NOT NULL DEFAULT 0")
  }

  companion object {
    val MIGRATION_9_10 = SydaFenScoreMigration(9, 10)
  }
}
