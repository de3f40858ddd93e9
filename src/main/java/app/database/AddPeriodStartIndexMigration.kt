package app.database

class AddPeriodStartIndexMigration(startVersion: Int, endVersion: Int) : v2.a_2(startVersion, endVersion) {
    override fun a(db: B2.c_2) {
        db.s(
            """
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """
        )
    }

    companion object {
        /**
         * Upgrades the schema from version 7 to 8.
         */
        @JvmField
        val INSTANCE = AddPeriodStartIndexMigration(7, 8)
    }
}
