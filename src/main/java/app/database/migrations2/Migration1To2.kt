/*
 * Upgrades the schema from version 1 to 2 with a nutrition-service professional table and a
 * request table whose rows are deleted along with their professional.
 */
package app.database.migrations2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `NUTRITION_SERVICE_PROFESSIONALS` (`professional_id` INTEGER NOT NULL, `avatar_url` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`professional_id`))",
        )
        // Each request carries one NOT NULL professional reference matched against
        // professional_id, the parent's primary key.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `NUTRITION_SERVICE_REQUESTS` (`id` INTEGER NOT NULL, `nutrition_service_professional_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`nutrition_service_professional_id`) REFERENCES `NUTRITION_SERVICE_PROFESSIONALS`(`professional_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
    }
}
