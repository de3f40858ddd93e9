package app.database

class BackfillNullColumnsMigration(startVersion: Int, endVersion: Int) : v2.a_2(startVersion, endVersion) {
    override fun a(db: B2.c_2) {
        // Existing NULL rows get 0 here and an empty blob below.
        db.s("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ")
        db.s("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }

    companion object {
        /**
         * Upgrades the schema from version 12 to 13.
         */
        @JvmField
        val INSTANCE = BackfillNullColumnsMigration(12, 13)
    }
}
