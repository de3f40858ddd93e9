/*
 * Room migration from schema 6 to 7 that builds the professional search tables. They are a results
 * table; a query-key table linking a query hash and position to one result, with a score column
 * added later by SydaFenScoreMigration; tags per query key; lookup tables of expertises, countries
 * and languages; and a join table between results and languages. Foreign keys cascade, so deleting
 * a result removes its query keys, their tags and its language links.
 */
package app.database.migrations2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class SydaFenMigration(
  startVersion: Int,
  endVersion: Int,
) : Migration(startVersion, endVersion) {
  override fun migrate(db: SupportSQLiteDatabase) {
    // Ids are supplied on insert, not generated. rating and number_of_reviews are the only
    // nullable columns.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_RESULTS` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` REAL, `number_of_reviews` INTEGER, `avatar_url` TEXT NOT NULL, `scheduling_page_url` TEXT NOT NULL, `availability_string` TEXT NOT NULL, `genderId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_search_query_key_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_search_query_key_id`) REFERENCES `PROFESSIONAL_SEARCH_QUERY_KEYS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEY_TAGS_professional_search_query_key_id` ON `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS` (`professional_search_query_key_id`)")
    // Each query key points at exactly one result and is deleted with it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_QUERY_KEYS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `position` INTEGER NOT NULL, `query_hash` INTEGER NOT NULL, `professional_search_result_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, FOREIGN KEY(`professional_search_result_id`) REFERENCES `PROFESSIONAL_SEARCH_RESULTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // A result can appear at most once per query hash. For example, a second row for result 5 with
    // hash 42 is rejected.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEYS_professional_search_result_id_query_hash` ON `PROFESSIONAL_SEARCH_QUERY_KEYS` (`professional_search_result_id`, `query_hash`)")
    // Within one hash each position is unique, so a hash maps to at most one result per position.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEYS_position_query_hash` ON `PROFESSIONAL_SEARCH_QUERY_KEYS` (`position`, `query_hash`)")
    // Neither composite index above starts with query_hash, so lookups by hash alone need this
    // separate index.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEYS_query_hash` ON `PROFESSIONAL_SEARCH_QUERY_KEYS` (`query_hash`)")
    db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_EXPERTISES` (`id` INTEGER NOT NULL, `codename` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT, PRIMARY KEY(`id`))")
    db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_AVAILABLE_COUNTRIES` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, PRIMARY KEY(`id`))")
    db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_AVAILABLE_LANGUAGES` (`id` INTEGER NOT NULL, `translated_name` TEXT NOT NULL, `codename` TEXT NOT NULL, PRIMARY KEY(`id`))")
    // The composite primary key stops the same language from being linked twice to one result.
    // Rows cascade from either parent.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` (`language_id` INTEGER NOT NULL, `professional_search_result_id` INTEGER NOT NULL, PRIMARY KEY(`professional_search_result_id`, `language_id`), FOREIGN KEY(`professional_search_result_id`) REFERENCES `PROFESSIONAL_SEARCH_RESULTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `PROFESSIONAL_AVAILABLE_LANGUAGES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // One index per foreign key column, so deletes from either parent table can find their linked
    // rows.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_RESULT_LANGUAGES_professional_search_result_id` ON `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` (`professional_search_result_id`)")
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_RESULT_LANGUAGES_language_id` ON `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` (`language_id`)")
  }

  companion object {
    val MIGRATION_6_7 = SydaFenMigration(6, 7)
  }
}
