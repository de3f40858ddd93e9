package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds PATIENT_CONVERSATION table.
 */
internal class PatientConversationMigration : Migration {
    /**
     * PATIENT_ID is the key, so each patient has at most one conversation row.
     */
    override fun migrate(database: SQLiteDatabase) {
        // Creating the PATIENT_CONVERSATION table with the highest version data.
        // This table holds the data related to the professionals that the patient is talking with at the moment.
        database.execSQL("CREATE TABLE 'PATIENT_CONVERSATION' ('PATIENT_ID' INTEGER PRIMARY KEY UNIQUE ,'NAME' TEXT NOT NULL ,'AVATAR_URL' TEXT NOT NULL );")
    }
}
