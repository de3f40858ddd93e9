package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds notes to meal table.
 */
internal class MealNotesMigration : Migration {
    override fun migrate(database: SQLiteDatabase) {
        // The column is nullable, so existing meals have no notes.
        database.execSQL("ALTER TABLE MEAL ADD COLUMN 'NOTES' TEXT;")
    }
}
