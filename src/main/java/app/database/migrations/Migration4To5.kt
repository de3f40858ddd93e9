package app.database.migrations

class Migration4To5(startVersion: Int, endVersion: Int) : v2.a_2(startVersion, endVersion) {
    override fun a(database: B2.c_2) {
        // These NOT NULL columns need defaults, so existing users get '' for uuid and type.
        database.s("ALTER TABLE `USERS` ADD COLUMN `uuid` TEXT NOT NULL DEFAULT ''")
        database.s("ALTER TABLE `USERS` ADD COLUMN `type` TEXT NOT NULL DEFAULT ''")
        // Existing users get NULL for company_id.
        database.s("ALTER TABLE `USERS` ADD COLUMN `company_id` INTEGER DEFAULT NULL")
    }

    companion object {
        val MIGRATION_4_5 = Migration4To5(4, 5)
    }
}
