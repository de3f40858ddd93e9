/*
 * Upgrades the schema from version 11 to 12 with four ticket-challenge tables and a standalone
 * DEVICES table. There are two cascade links: goal types cascade from their challenge, and goal
 * progresses cascade from a daily record keyed by date.
 */
package app.database.migrations2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration11To12 : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Composite keys set the uniqueness rules. A goal type id may repeat across challenges but
        // not within one, and a progress row is unique per (type_id, record_date). Daily records
        // are keyed by the date text alone, so there is one record per date, and deleting it
        // removes that date's progress rows.
        arrayOf(
            "CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGES` (`id` INTEGER NOT NULL, `begin_date` TEXT NOT NULL, `end_date` TEXT, `name` TEXT, `description` TEXT, `challenge_landing_page` TEXT, `challenge_target_value` INTEGER, `challenge_progress` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `joined_at` TEXT, `is_visible` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGE_GOAL_TYPES` (`id` INTEGER NOT NULL, `tickets` INTEGER NOT NULL, `frequency` TEXT NOT NULL, `challenge_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `challenge_id`), FOREIGN KEY(`challenge_id`) REFERENCES `TICKET_CHALLENGES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGE_DAILY_RECORDS` (`date` TEXT NOT NULL, `remote_id` INTEGER, `achieved_goal` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`date`))",
            "CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGE_GOAL_PROGRESSES` (`type_id` INTEGER NOT NULL, `value` INTEGER NOT NULL, `is_sync` INTEGER NOT NULL, `record_date` TEXT NOT NULL, PRIMARY KEY(`type_id`, `record_date`), FOREIGN KEY(`record_date`) REFERENCES `TICKET_CHALLENGE_DAILY_RECORDS`(`date`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        ).forEach(db::execSQL)
        // DEVICES has no foreign keys and uses registration_token as its primary key, so a second
        // insert with the same token conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DEVICES` (`registration_token` TEXT NOT NULL, `sign_in_method_id` INTEGER, `name` TEXT, `operating_system_id` INTEGER NOT NULL, `operating_system_version` TEXT, `app_version` TEXT NOT NULL, PRIMARY KEY(`registration_token`))")
    }
}
