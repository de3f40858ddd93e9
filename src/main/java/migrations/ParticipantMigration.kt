package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds participants tables.
 */
internal class ParticipantMigration : Migration {
    /**
     * These tables declare no foreign keys; CHALLENGE_ID and PARTICIPANT_ID are plain integers.
     */
    override fun migrate(database: SQLiteDatabase) {
        // Creating the PARTICIPANT table with the highest version data.
        // This table represents a participant of a challenge.
        database.execSQL("CREATE TABLE 'PARTICIPANT' ('_id' INTEGER PRIMARY KEY NOT NULL ,'NAME' TEXT NOT NULL ,'AVATAR_URL' TEXT NOT NULL );")

        // Creating the CHALLENGE_PARTICIPANT table with the highest version data.
        // This table represents the relationship of a participant and a CHALLENGE
        database.execSQL("CREATE TABLE 'CHALLENGE_PARTICIPANT' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ,'GOAL_PROGRESS' INTEGER NOT NULL ,'CHALLENGE_ID' INTEGER NOT NULL ,'PARTICIPANT_ID' INTEGER NOT NULL );")
        // A participant appears once per challenge; adding the same pair twice fails this unique
        // index.
        database.execSQL("CREATE UNIQUE INDEX IDX_CHALLENGE_PARTICIPANT_CHALLENGE_ID_PARTICIPANT_ID ON CHALLENGE_PARTICIPANT (CHALLENGE_ID,PARTICIPANT_ID);")
    }
}
