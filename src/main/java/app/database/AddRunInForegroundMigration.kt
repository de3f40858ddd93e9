/*
 * Room migration from schema 8 to 9 that adds a non-null run_in_foreground column to workspec,
 * filling existing rows with 0.
 */
package app.database

class AddRunInForegroundMigration(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
    }

    companion object {
        @JvmField
        val INSTANCE = AddRunInForegroundMigration(8, 9)
    }
}
