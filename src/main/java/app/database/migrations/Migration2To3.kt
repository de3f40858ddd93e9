/*
 * Room migration from 2 to 3 that adds the always_send column to EVENTS.
 */
package app.database.migrations

class Migration2To3(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        // A NOT NULL column needs a default when it is added, so existing rows get 0.
        database.execSQL("ALTER TABLE `EVENTS` ADD COLUMN `always_send` INTEGER NOT NULL DEFAULT 0")
    }
    companion object {
        val MIGRATION_2_3 = Migration2To3(2, 3)
    }
}
