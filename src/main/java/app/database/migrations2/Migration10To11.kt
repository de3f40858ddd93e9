/*
 * Upgrades the Room schema from version 10 to 11. It adds a professional-information table with
 * four child tables, plus a nullable column on an existing languages table. Every child row points
 * at PROFESSIONAL_INFORMATIONS.id with ON DELETE CASCADE, so when foreign-key enforcement is on,
 * removing a professional also removes its tags, languages, socials and review categories. The
 * statements run strictly in the order listed, through db.execSQL.
 */
package app.database.migrations2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration10To11 : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The parent table comes first, then tags and languages. Tags use an AUTOINCREMENT id, so
        // inserting a null id yields a fresh rowid that SQLite never reuses. The languages key
        // (professional_information_id, language_id) allows each language only once per
        // professional.
        arrayOf(
            "CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATIONS` (`id` INTEGER NOT NULL, `gender_id` INTEGER NOT NULL, `about_me` TEXT NOT NULL, `rating` REAL, `name` TEXT NOT NULL, `avatar_url` TEXT, `number_of_reviews` INTEGER, `country_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `administrative_division_code` TEXT, `administrative_division_name` TEXT, `last_cache_update_at` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_TAGS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_information_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_TAGS_professional_information_id` ON `PROFESSIONAL_INFORMATION_TAGS` (`professional_information_id`)",
            "CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_LANGUAGES` (`language_id` INTEGER NOT NULL, `professional_information_id` INTEGER NOT NULL, PRIMARY KEY(`professional_information_id`, `language_id`), FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        ).forEach(db::execSQL)
        arrayOf(
            "CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_LANGUAGES_professional_information_id` ON `PROFESSIONAL_INFORMATION_LANGUAGES` (`professional_information_id`)",
            "CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_SOCIALS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_information_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_SOCIALS_professional_information_id` ON `PROFESSIONAL_INFORMATION_SOCIALS` (`professional_information_id`)",
            "CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_information_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` REAL NOT NULL, `rating_limit` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        ).forEach(db::execSQL)
        // Each index covers a foreign-key column, so cascading deletes and per-professional
        // lookups need not scan the whole child table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES_professional_information_id` ON `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES` (`professional_information_id`)")
        // Existing rows get NULL in language_code. The CREATE statements use IF NOT EXISTS, but
        // ADD COLUMN has no such form, so SQLite raises a duplicate-column error if the column is
        // already present. PROFESSIONAL_AVAILABLE_LANGUAGES must already exist.
        db.execSQL("ALTER TABLE `PROFESSIONAL_AVAILABLE_LANGUAGES` ADD COLUMN `language_code` TEXT DEFAULT NULL")
    }
}
