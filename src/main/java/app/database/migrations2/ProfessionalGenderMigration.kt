/*
 * Room migration from schema 7 to 8 that adds two nullable INTEGER columns, gender and
 * has_fallback_avatar, to PARTICIPANTS. Existing rows read NULL for both.
 */
package app.database.migrations2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ProfessionalGenderMigration(
  startVersion: Int,
  endVersion: Int,
) : Migration(startVersion, endVersion) {
  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("ALTER TABLE `PARTICIPANTS` ADD COLUMN `gender` INTEGER DEFAULT NULL")
    db.execSQL("ALTER TABLE `PARTICIPANTS` ADD COLUMN `has_fallback_avatar` INTEGER DEFAULT NULL")
  }

  companion object {
    val MIGRATION_7_8 = ProfessionalGenderMigration(7, 8)
  }
}
