package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds referrals column to Patient table.
 */
internal class PatientReferralsMigration : Migration {
    override fun migrate(database: SQLiteDatabase) {
        // Both columns are nullable with no default, so existing patients get NULL in each.
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'COMPANY_ALLOWS_REFERRALS' INTEGER;")
        // The number of sent invitation count
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'NUMBER_OF_REFERRALS' INTEGER;")
    }
}
