/*
 * Room migration from schema 8 to 9 that adds three columns to NUTRITION_SERVICE_REQUESTS and a
 * nullable scheduling_page_url to NUTRITION_SERVICE_PROFESSIONALS.
 */
package app.database.migrations2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class NutritionServiceMigration(
  startVersion: Int,
  endVersion: Int,
) : Migration(startVersion, endVersion) {
  override fun migrate(db: SupportSQLiteDatabase) {
    // SQLite only adds a NOT NULL column if it has a non-null default, so existing rows get 0 here
    // and in the next two columns.
    db.execSQL("ALTER TABLE `NUTRITION_SERVICE_REQUESTS` ADD COLUMN `nutrition_service_request_status_id` INTEGER NOT NULL DEFAULT 0")
    db.execSQL("ALTER TABLE `NUTRITION_SERVICE_REQUESTS` ADD COLUMN `date` INTEGER NOT NULL DEFAULT 0")
    db.execSQL("ALTER TABLE `NUTRITION_SERVICE_REQUESTS` ADD COLUMN `created_at` INTEGER NOT NULL DEFAULT 0")
    db.execSQL("ALTER TABLE `NUTRITION_SERVICE_PROFESSIONALS` ADD COLUMN `scheduling_page_url` TEXT DEFAULT NULL")
  }

  companion object {
    val MIGRATION_8_9 = NutritionServiceMigration(8, 9)
  }
}
