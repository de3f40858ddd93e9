/*
 * Room migration from schema 4 to 5 that adds two non-null delay columns to workspec, with -1 in
 * every existing row.
 */
package app.database

class AddTriggerDelayColumnsMigration(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        // SQLite's ALTER TABLE adds one column per statement, so each column gets its own call.
        db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
        db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
    }

    companion object {
        @JvmField
        val INSTANCE = AddTriggerDelayColumnsMigration(4, 5)
    }
}
