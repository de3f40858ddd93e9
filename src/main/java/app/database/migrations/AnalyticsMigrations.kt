package app.database.migrations

import androidx.room.migration.Migration

/** The analytics database's schema migrations, from version 1 up to the current version 5, in order. */
object AnalyticsMigrations {
    @JvmField
    val ALL: Array<Migration> = arrayOf(
        Migration1To2.MIGRATION_1_2,
        Migration2To3.MIGRATION_2_3,
        Migration3To4.MIGRATION_3_4,
        Migration4To5.MIGRATION_4_5,
    )
}
