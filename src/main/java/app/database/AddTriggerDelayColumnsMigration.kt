package app.database

class AddTriggerDelayColumnsMigration(startVersion: Int, endVersion: Int) : v2.a_2(startVersion, endVersion) {
    override fun a(db: B2.c_2) {
        // Existing rows receive -1 in both new NOT NULL columns.
        db.s("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
        db.s("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
    }

    companion object {
        /**
         * Upgrades the schema from version 4 to 5.
         */
        @JvmField
        val INSTANCE = AddTriggerDelayColumnsMigration(4, 5)
    }
}
