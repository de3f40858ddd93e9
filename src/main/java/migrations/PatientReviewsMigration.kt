package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds reviews column to Patient table.
 */
internal class PatientReviewsMigration : Migration {
    override fun migrate(database: SQLiteDatabase) {
        // The count is nullable, so existing patients get NULL rather than zero.
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'NUMBER_OF_REVIEWS' INTEGER;")
    }
}
