/*
 * Room migration from schema 12 to 13 that replaces NULL required_network_type with 0 and NULL
 * content_uri_triggers with an empty blob literal.
 */
package app.database

class BackfillNullColumnsMigration(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        db.execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ")
        db.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }

    companion object {
        @JvmField
        val INSTANCE = BackfillNullColumnsMigration(12, 13)
    }
}
