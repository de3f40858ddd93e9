package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds challenge tables and company logo, challenges and search columns to Patient table.
 */
internal class ChallengeMigration : Migration {
    /**
     * No statement uses IF NOT EXISTS, so running this twice fails at the first CREATE TABLE.
     * Challenge dates are TEXT, while CREATED_AT and UPDATED_AT are INTEGER.
     * CHALLENGE_DAILY_RECORD is keyed on DATE, so it holds one row per date.
     */
    override fun migrate(database: SQLiteDatabase) {
        // Creating the CHALLENGE table with the highest version data.
        // This table represents a challenge for the patient.
        database.execSQL("CREATE TABLE 'CHALLENGE' ('_id' INTEGER PRIMARY KEY NOT NULL UNIQUE ,'TYPE' TEXT NOT NULL ,'BEGIN_DATE' TEXT NOT NULL ,'END_DATE' TEXT,'NAME' TEXT,'DESCRIPTION' TEXT,'COMMUNITY_PROGRESS' INTEGER,'INDIVIDUAL_PROGRESS' INTEGER,'JOINED_AT' TEXT,'CREATED_AT' INTEGER NOT NULL ,'UPDATED_AT' INTEGER NOT NULL );")
        // The index is non-unique, so many challenges may share a type.
        database.execSQL("CREATE INDEX IDX_CHALLENGE_TYPE ON CHALLENGE (TYPE);")

        // Creating the CHALLENGE_GOAL table with the highest version data.
        // This table represents the goals a challenge has.
        database.execSQL("CREATE TABLE 'CHALLENGE_GOAL' ('TYPE_ID' INTEGER NOT NULL ,'TARGET_VALUE' INTEGER NOT NULL ,'CHALLENGE_ID' INTEGER NOT NULL ,'TARGET_TYPE_ID' INTEGER NOT NULL );")
        // Each challenge has at most one goal per TYPE_ID and TARGET_TYPE_ID pair; a duplicate
        // insert fails.
        database.execSQL("CREATE UNIQUE INDEX IDX_UNIQUE_CHALLENGE_GOAL_PER_CHALLENGE ON CHALLENGE_GOAL (CHALLENGE_ID,TYPE_ID,TARGET_TYPE_ID);")

        // Creating the CHALLENGE_DAILY_RECORD table with the highest version data.
        // This table represents the daily record of how many challenges the patient has achieved this day.
        database.execSQL("CREATE TABLE 'CHALLENGE_DAILY_RECORD' ('DATE' TEXT PRIMARY KEY NOT NULL ,'ID' INTEGER NOT NULL ,'ACHIEVED_GOAL' INTEGER NOT NULL ,'CREATED_AT' INTEGER NOT NULL ,'UPDATED_AT' INTEGER NOT NULL );")

        // Creating the CHALLENGE_GOAL_PROGRESS table with the highest version data.
        // This table represents the progress of the goals of a challenge that the patient is already participating
        database.execSQL("CREATE TABLE 'CHALLENGE_GOAL_PROGRESS' ('TYPE_ID' INTEGER NOT NULL ,'VALUE' INTEGER NOT NULL ,'RECORD_DATE' TEXT NOT NULL );")
        // Only one progress value is kept per goal type per record date; inserting a second fails.
        database.execSQL("CREATE UNIQUE INDEX IDX_UNIQUE_GOAL_PROGRESS_PER_RECORD_DATE ON CHALLENGE_GOAL_PROGRESS (RECORD_DATE,TYPE_ID);")

        // Add company logo url
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'COMPANY_LOGO_URL' TEXT;")

        // Add company logo 16p url
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'COMPANY_LOGO_THUMBNAIL16_URL' TEXT;")

        // Add company logo 32p url
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'COMPANY_LOGO_THUMBNAIL32_URL' TEXT;")

        // Add company logo 64p url
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'COMPANY_LOGO_THUMBNAIL64_URL' TEXT;")

        // Add company logo 128p url
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'COMPANY_LOGO_THUMBNAIL128_URL' TEXT;")

        // It indicates whether challenges are active for the patient.
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'CHALLENGES_ENABLED' INTEGER;")

        // Add professionals search url
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'PROFESSIONALS_SEARCH_URL' TEXT;")
    }
}
