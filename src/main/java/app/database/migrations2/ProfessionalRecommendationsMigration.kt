/*
 * Room migration from schema 5 to 6 that creates PROFESSIONAL_RECOMMENDATIONS, its child table
 * PROFESSIONAL_RECOMMENDATION_TAGS, and one index on each. IF NOT EXISTS lets every statement run
 * without error when the object is already present.
 */
package app.database.migrations2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ProfessionalRecommendationsMigration(
  startVersion: Int,
  endVersion: Int,
) : Migration(startVersion, endVersion) {
  override fun migrate(db: SupportSQLiteDatabase) {
    // The id has no AUTOINCREMENT, so rows are inserted with their own ids. position is indexed by
    // the next statement.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_RECOMMENDATIONS` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` REAL NOT NULL, `avatar_url` TEXT NOT NULL, `profession` TEXT NOT NULL, `scheduling_page_url` TEXT NOT NULL, `availability_string` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_RECOMMENDATIONS_position` ON `PROFESSIONAL_RECOMMENDATIONS` (`position`)")
    // Tags get their own generated id. When foreign key enforcement is on, they are deleted
    // together with their parent recommendation.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_RECOMMENDATION_TAGS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_recommendation_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_recommendation_id`) REFERENCES `PROFESSIONAL_RECOMMENDATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // Indexes the foreign key column so that tag lookups by recommendation, and cascading deletes,
    // avoid scanning the whole table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_RECOMMENDATION_TAGS_professional_recommendation_id` ON `PROFESSIONAL_RECOMMENDATION_TAGS` (`professional_recommendation_id`)")
  }

  companion object {
    val MIGRATION_5_6 = ProfessionalRecommendationsMigration(5, 6)
  }
}
