/*
 * Adds the nullable CAN_REVIEW_PROFESSIONAL integer column to PATIENT; existing rows read NULL.
 */
package migrations

import android.database.sqlite.SQLiteDatabase

internal class PatientReviewProfessionalMigration : Migration {
    override fun migrate(database: SQLiteDatabase) {
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'CAN_REVIEW_PROFESSIONAL' INTEGER;")
    }
}
