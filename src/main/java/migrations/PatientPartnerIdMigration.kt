package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds a partner id column to Patient table.
 */
internal class PatientPartnerIdMigration : Migration {
    override fun migrate(database: SQLiteDatabase) {
        // The column is stored as TEXT; existing patients get NULL until it is set.
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'PARTNER_EXTERNAL_ID' TEXT;")
    }
}
