/*
 * Room migration from 3 to 4 that creates USER_EVENT_PROPERTIES, a name and value table keyed to
 * USERS, plus an index on its user_id column.
 */
package app.database.migrations

class Migration3To4(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {

        // Deleting a USERS row cascades to its rows here, and IF NOT EXISTS lets the statement run
        // again without error.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `USER_EVENT_PROPERTIES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `USERS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"""
        )

        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_USER_EVENT_PROPERTIES_user_id` ON `USER_EVENT_PROPERTIES` (`user_id`)"""
        )
    }

    companion object {
        val MIGRATION_3_4 = Migration3To4(3, 4)
    }
}
