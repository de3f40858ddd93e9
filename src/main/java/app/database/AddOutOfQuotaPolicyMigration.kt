package app.database

class AddOutOfQuotaPolicyMigration(startVersion: Int, endVersion: Int) : v2.a_2(startVersion, endVersion) {
    override fun a(db: B2.c_2) {
        // NOT NULL needs the default so existing rows receive 0.
        db.s("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }

    companion object {
        @JvmField
        val INSTANCE = AddOutOfQuotaPolicyMigration(11, 12)
    }
}
