/*
 * Upgrades the schema from version 3 to 4 with physical-activity catalog, localization and goal
 * tables plus their indexes. Goals own components, and components own choices. Each choice also
 * points at a catalog activity, so when foreign-key enforcement is on, deleting either parent
 * cascades to the choice. Every index is created only after the table it covers.
 */
package app.database.migrations2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration3To4 : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Localized names are keyed by (physical_activity_id, code), so each activity has at most
        // one row per code, and those rows are deleted along with the activity.
        arrayOf(
            "CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITIES` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `met` REAL NOT NULL, `is_distance_activity` INTEGER NOT NULL, `is_searchable` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `LOCALIZED_PHYSICAL_ACTIVITIES` (`physical_activity_id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`physical_activity_id`, `code`), FOREIGN KEY(`physical_activity_id`) REFERENCES `PHYSICAL_ACTIVITIES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITY_GOALS` (`id` INTEGER NOT NULL, `start_date` TEXT, `end_date` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITY_COMPONENTS` (`id` INTEGER NOT NULL, `physical_activity_goal_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`physical_activity_goal_id`) REFERENCES `PHYSICAL_ACTIVITY_GOALS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        ).forEach(db::execSQL)
        // The UNIQUE index keeps PHYSICAL_ACTIVITIES.code distinct. Building it over existing
        // duplicate codes fails, and later inserts that repeat a code are rejected.
        arrayOf(
            "CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` (`id` INTEGER NOT NULL, `physical_activity_component_id` INTEGER NOT NULL, `physical_activity_id` INTEGER NOT NULL, `choice` TEXT NOT NULL, `duration` INTEGER NOT NULL, `times_a_week` INTEGER NOT NULL, `category_code` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`physical_activity_component_id`) REFERENCES `PHYSICAL_ACTIVITY_COMPONENTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`physical_activity_id`) REFERENCES `PHYSICAL_ACTIVITIES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITIES_code` ON `PHYSICAL_ACTIVITIES` (`code`)",
            "CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITIES_is_searchable` ON `PHYSICAL_ACTIVITIES` (`is_searchable`)",
            "CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_GOALS_start_date` ON `PHYSICAL_ACTIVITY_GOALS` (`start_date`)",
        ).forEach(db::execSQL)
        // The remaining indexes cover goal end_date, matching the start_date index above, and each
        // foreign-key column of the component and choice tables.
        arrayOf(
            "CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_GOALS_end_date` ON `PHYSICAL_ACTIVITY_GOALS` (`end_date`)",
            "CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_COMPONENTS_physical_activity_goal_id` ON `PHYSICAL_ACTIVITY_COMPONENTS` (`physical_activity_goal_id`)",
            "CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_COMPONENT_CHOICES_physical_activity_component_id` ON `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` (`physical_activity_component_id`)",
            "CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_COMPONENT_CHOICES_physical_activity_id` ON `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` (`physical_activity_id`)",
        ).forEach(db::execSQL)
    }
}
