/*
 * Adds a ranking position column to CHALLENGE_PARTICIPANT and indexes it.
 */
package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds participant position on challenge ranking.
 */
internal class ChallengeParticipantPositionMigration : Migration {
    override fun migrate(database: SQLiteDatabase) {
        // SQLite needs a non-null default to add a NOT NULL column, so existing rows get -1.
        database.execSQL("ALTER TABLE CHALLENGE_PARTICIPANT ADD COLUMN 'POSITION' INTEGER NOT NULL DEFAULT -1;")
        database.execSQL("CREATE INDEX IDX_CHALLENGE_PARTICIPANT_POSITION ON CHALLENGE_PARTICIPANT (POSITION);")
    }
}
