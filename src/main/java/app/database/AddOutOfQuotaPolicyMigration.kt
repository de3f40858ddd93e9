/*
 * Room migration from schema 11 to 12 that adds a non-null out_of_quota_policy column to workspec,
 * with existing rows set to 0.
 */
package app.database

class AddOutOfQuotaPolicyMigration(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }

    companion object {
        @JvmField
        val INSTANCE = AddOutOfQuotaPolicyMigration(11, 12)
    }
}
