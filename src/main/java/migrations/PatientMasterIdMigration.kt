package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds a master patient id column to Patient table.
 */
internal class PatientMasterIdMigration : Migration {
    override fun migrate(database: SQLiteDatabase) {
        // The column is nullable with no default, so existing patients read NULL.
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'MASTER_PATIENT_ID' INTEGER;")
    }
}
