/*
 * Room migration from schema 7 to 8 that indexes workspec by period_start_time; IF NOT EXISTS
 * keeps the step from failing when the index already exists.
 */
package app.database

class AddPeriodStartIndexMigration(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        db.execSQL(
            """
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """
        )
    }

    companion object {
        @JvmField
        val INSTANCE = AddPeriodStartIndexMigration(7, 8)
    }
}
