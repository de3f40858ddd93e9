package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration deletes physical activity logs not synced with the
 * remote database.
 */
internal class DeleteUnsyncedLogsMigration : Migration {
    override fun migrate(database: SQLiteDatabase) {
        database.execSQL("DELETE FROM EXTERNAL_PHYSICAL_ACTIVITY_LOG WHERE REMOTE_ID IS NULL;")
        // Manual logs without REMOTE_ID are kept; only automatic ones are deleted.
        database.execSQL("DELETE FROM PHYSICAL_ACTIVITY_LOG WHERE REMOTE_ID IS NULL AND IS_AUTOMATIC_LOG = 1;")
    }
}
