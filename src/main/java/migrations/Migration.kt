package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This interface represents a class object with a migration to be ran against a SqliteDatabase.
 */
internal interface Migration {
    /**
     * Implementations here run raw SQL and never check whether the change already exists.
     */
    fun migrate(database: SQLiteDatabase)
}
