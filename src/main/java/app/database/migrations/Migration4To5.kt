/*
 * Room migration from 4 to 5 that adds uuid, type and company_id columns to USERS.
 */
package app.database.migrations

class Migration4To5(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        // Existing rows take each column's default; the two NOT NULL columns need one to be added,
        // while company_id stays NULL.
        database.execSQL("ALTER TABLE `USERS` ADD COLUMN `uuid` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `USERS` ADD COLUMN `type` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `USERS` ADD COLUMN `company_id` INTEGER DEFAULT NULL")
    }

    companion object {
        val MIGRATION_4_5 = Migration4To5(4, 5)
    }
}
