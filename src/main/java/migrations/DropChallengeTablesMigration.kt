/*
 * Removes every challenge and participant table; IF EXISTS lets it run even where a table was
 * never created.
 */
package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration drops challenge related tables.
 */
internal class DropChallengeTablesMigration : Migration {
    override fun migrate(database: SQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS 'CHALLENGE_PARTICIPANT'")
        database.execSQL("DROP TABLE IF EXISTS 'PARTICIPANT'")
        database.execSQL("DROP TABLE IF EXISTS 'CHALLENGE_GOAL_PROGRESS'")
        database.execSQL("DROP TABLE IF EXISTS 'CHALLENGE_DAILY_RECORD'")
        database.execSQL("DROP TABLE IF EXISTS 'CHALLENGE_GOAL'")
        // CHALLENGE goes last, after every table that holds a CHALLENGE_ID column.
        database.execSQL("DROP TABLE IF EXISTS 'CHALLENGE'")
    }
}
