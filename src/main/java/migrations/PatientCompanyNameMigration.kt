package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds company name to Patient table.
 */
internal class PatientCompanyNameMigration : Migration {
    override fun migrate(database: SQLiteDatabase) {
        // Existing patients get NULL until a company name is stored.
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'COMPANY_NAME' TEXT;")
    }
}
