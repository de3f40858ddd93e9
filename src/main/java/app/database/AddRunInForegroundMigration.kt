package app.database

class AddRunInForegroundMigration(startVersion: Int, endVersion: Int) : v2.a_2(startVersion, endVersion) {
    override fun a(db: B2.c_2) {
        // Existing rows receive 0 for the new column.
        db.s("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
    }

    companion object {
        /**
         * Upgrades the schema from version 8 to 9.
         */
        @JvmField
        val INSTANCE = AddRunInForegroundMigration(8, 9)
    }
}
