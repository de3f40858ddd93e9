/*
 * Upgrades the schema from version 4 to 5 with a family-invite table and a family-member table.
 * Each member references an invite code and is deleted along with it.
 */
package app.database.migrations2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration4To5 : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("""CREATE TABLE IF NOT EXISTS `FAMILY_INFOS` (`invite_code` TEXT NOT NULL, `invite_limit` INTEGER NOT NULL, `invite_link` TEXT NOT NULL, PRIMARY KEY(`invite_code`))""")
        db.execSQL("""CREATE TABLE IF NOT EXISTS `FAMILY_MEMBERS` (`id` INTEGER NOT NULL, `family_info_invite_code` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar_url` TEXT, `gender_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`family_info_invite_code`) REFERENCES `FAMILY_INFOS`(`invite_code`) ON UPDATE NO ACTION ON DELETE CASCADE )""")
        // Indexes the text foreign key, so cascades and member lookups by invite code need not
        // scan all of FAMILY_MEMBERS.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FAMILY_MEMBERS_family_info_invite_code` ON `FAMILY_MEMBERS` (`family_info_invite_code`)")
    }
}
