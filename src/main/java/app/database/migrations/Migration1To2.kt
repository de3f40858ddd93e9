/*
 * Room migration from schema 1 to 2 that adds user tables and rebuilds EVENTS so each event can
 * reference a user. The first batch creates the new tables. The second copies EVENTS into its
 * replacement and swaps it in. A foreign key check runs last and fails the migration if any row
 * breaks a reference.
 */
package app.database.migrations

import android.database.sqlite.SQLiteConstraintException

class Migration1To2(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        // SQLite cannot add a foreign key to an existing table, so EVENTS gets a replacement table
        // with the new nullable event_date_time and user_id columns.
        arrayOf(
            """
                CREATE TABLE IF NOT EXISTS `USERS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT)
            """.trimIndent(),
            """
                CREATE TABLE IF NOT EXISTS `USER_PROPERTIES` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT, 
                `name` TEXT NOT NULL, 
                `value` TEXT NOT NULL, 
                `user_id` INTEGER NOT NULL, 
                FOREIGN KEY(`user_id`) REFERENCES `USERS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
            """.trimIndent(),
            """
                CREATE INDEX IF NOT EXISTS `index_USER_PROPERTIES_user_id` ON `USER_PROPERTIES` (`user_id`)
            """.trimIndent(),
            """
                CREATE TABLE IF NOT EXISTS `_new_EVENTS` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT, 
                `name` TEXT NOT NULL, 
                `uuid` TEXT NOT NULL, 
                `event_date_time` TEXT, 
                `user_id` INTEGER, 
                FOREIGN KEY(`user_id`) REFERENCES `USERS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
            """.trimIndent()

        ).forEach(database::execSQL)

        // Only id, name and uuid are copied, so every existing event gets NULL in both new
        // columns; the index is built after the rename so it lands on the final table.
        arrayOf(
            """
                INSERT INTO `_new_EVENTS` (`id`,`name`,`uuid`) SELECT `id`,`name`,`uuid` FROM `EVENTS`
            """.trimIndent(),
            """
                DROP TABLE `EVENTS`
            """.trimIndent(),
            """
                ALTER TABLE `_new_EVENTS` RENAME TO `EVENTS`
            """.trimIndent(),
            """
                CREATE INDEX IF NOT EXISTS `index_EVENTS_user_id` ON `EVENTS` (`user_id`)
            """.trimIndent()
        ).forEach(database::execSQL)

        // Each returned row is one violation; NULL user_id values are not checked, so the copied
        // rows pass.
        val cursor = database.query("PRAGMA foreign_key_check(`EVENTS`)")

        cursor.use { safeCursor ->
            if (safeCursor.count > 0) {
                throw SQLiteConstraintException("Foreign key violation(s) in EVENTS: ${safeCursor.count}")
            }
        }
    }
    /**
     * One shared instance for the fixed 1 to 2 step.
     */
    companion object {
        val MIGRATION_1_2 = Migration1To2(1, 2)
    }
}
