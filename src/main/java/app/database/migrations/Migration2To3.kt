package app.database.migrations

class Migration2To3(startVersion: Int, endVersion: Int) : v2.a_2(startVersion, endVersion) {
    override fun a(database: B2.c_2) {
        // SQLite only allows adding a NOT NULL column when it has a non-null default. Existing
        // rows take false, which is stored as 0.
        database.s("ALTER TABLE `EVENTS` ADD COLUMN `always_send` INTEGER NOT NULL DEFAULT false")
    }
    companion object {
        val MIGRATION_2_3 = Migration2To3(2, 3)
    }
}
