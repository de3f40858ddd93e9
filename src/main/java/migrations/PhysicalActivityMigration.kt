/*
 * Rebuilds PHYSICAL_ACTIVITY_LOG through a temporary table so existing rows survive the new
 * definition, then adds EXTERNAL_PHYSICAL_ACTIVITY_LOG and an IS_SEARCHABLE flag on
 * PHYSICAL_ACTIVITY. The order matters: the rename frees the name, the copy reads the renamed
 * table, and the drop comes only after the copy.
 */
package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds capabilities to register physical activity logs,
 * maintaining previous physical activity data.
 */
internal class PhysicalActivityMigration : Migration {
    override fun migrate(database: SQLiteDatabase) {
        // Renaming keeps the old rows while the new definition takes the original name.
        database.execSQL("ALTER TABLE PHYSICAL_ACTIVITY_LOG RENAME TO TMP_PHYSICAL_ACTIVITY_LOG;")

        database.execSQL("CREATE TABLE 'PHYSICAL_ACTIVITY_LOG' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ,'REMOTE_ID' INTEGER UNIQUE ,'STEPS' INTEGER,'DISTANCE_IN_METERS' INTEGER,'DURATION_IN_MINUTES' INTEGER NOT NULL ,'ENERGY_IN_KILO_CALORIES' INTEGER,'DATE' INTEGER NOT NULL ,'IS_SYNC' INTEGER NOT NULL ,'IS_DELETED' INTEGER NOT NULL ,'UUID' TEXT,'CREATED_AT' INTEGER NOT NULL ,'UPDATED_AT' INTEGER NOT NULL ,'LIKED_AT' INTEGER,'ALIAS' TEXT,'IS_AUTOMATIC_LOG' INTEGER NOT NULL ,'PHYSICAL_ACTIVITY_ID' INTEGER);")
        // Each copied row gets IS_AUTOMATIC_LOG 0, as the NOT NULL column requires, ALIAS stays
        // NULL, and _id is kept so rows keep their local ids.
        database.execSQL("INSERT INTO PHYSICAL_ACTIVITY_LOG(_id, REMOTE_ID, STEPS,  DISTANCE_IN_METERS, DURATION_IN_MINUTES, ENERGY_IN_KILO_CALORIES, DATE, IS_SYNC, IS_DELETED, UUID, CREATED_AT, UPDATED_AT, LIKED_AT, IS_AUTOMATIC_LOG, PHYSICAL_ACTIVITY_ID) SELECT _id, REMOTE_ID, STEPS, DISTANCE_IN_METERS, DURATION_IN_MINUTES, ENERGY_IN_KILO_CALORIES, DATE, IS_SYNC, IS_DELETED, UUID, CREATED_AT, UPDATED_AT, LIKED_AT, 0, PHYSICAL_ACTIVITY_ID FROM TMP_PHYSICAL_ACTIVITY_LOG;")
        database.execSQL("DROP TABLE TMP_PHYSICAL_ACTIVITY_LOG;")

        database.execSQL("CREATE INDEX IDX_PHYSICAL_ACTIVITY_LOG_REMOTE_ID ON PHYSICAL_ACTIVITY_LOG (REMOTE_ID);")

        database.execSQL("CREATE TABLE 'EXTERNAL_PHYSICAL_ACTIVITY_LOG' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ,'EXTERNAL_ID' TEXT NOT NULL ,'EXTERNAL_APPLICATION_ID' TEXT NOT NULL ,'EXTERNAL_PHYSICAL_ACTIVITY_LOG_TYPE_ID' INTEGER NOT NULL ,'REMOTE_ID' INTEGER UNIQUE ,'PARAMETERS' TEXT,'PHYSICAL_ACTIVITY_LOG_ID' INTEGER NOT NULL UNIQUE ,'CREATED_AT' INTEGER NOT NULL ,'UPDATED_AT' INTEGER NOT NULL );")
        // Each EXTERNAL_ID is unique within an EXTERNAL_APPLICATION_ID, and the UNIQUE
        // PHYSICAL_ACTIVITY_LOG_ID allows one external row per log.
        database.execSQL("CREATE UNIQUE INDEX index_ext_physical_activity_logs_on_ext_id_and_ext_app_id ON EXTERNAL_PHYSICAL_ACTIVITY_LOG (EXTERNAL_ID,EXTERNAL_APPLICATION_ID);")

        // Existing rows get 1 from the default; the next line sets 0 for the two listed codes.
        database.execSQL("ALTER TABLE PHYSICAL_ACTIVITY ADD COLUMN 'IS_SEARCHABLE' INTEGER NOT NULL DEFAULT 1;")
        database.execSQL("UPDATE PHYSICAL_ACTIVITY SET IS_SEARCHABLE = 0 WHERE CODE = 'GPA_001' OR CODE = 'GPA_002';")
    }
}
