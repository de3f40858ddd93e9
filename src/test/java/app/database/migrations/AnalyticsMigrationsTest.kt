/*
 * Writes a version 1 analytics database by hand with raw SQL, then opens it through Room with
 * every migration in AnalyticsMigrations.ALL. The test passes when the event written at version 1
 * is still readable through the DAO and the file reports version 5. The hand-written tables must
 * match version 1 exactly, because the migrations start from that schema.
 */
package app.database.migrations

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsMigrationsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun versionOneFileMigratesToTheCurrentSchemaKeepingItsEvents() = runBlocking {
        val name = "analytics-v1.db"
        // Removes any file from an earlier run, so the test always starts from version 1.
        context.deleteDatabase(name)
        // The version 1 file: events without users, and their properties.
        context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null).apply {
            execSQL("CREATE TABLE `EVENTS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `uuid` TEXT NOT NULL)")
            execSQL("CREATE TABLE `EVENT_PROPERTIES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `event_id` INTEGER NOT NULL, FOREIGN KEY(`event_id`) REFERENCES `EVENTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            execSQL("CREATE INDEX `index_EVENT_PROPERTIES_event_id` ON `EVENT_PROPERTIES` (`event_id`)")
            execSQL("INSERT INTO `EVENTS` (`name`, `uuid`) VALUES ('visit_screen', 'e-1')")
            // Setting version stamps the file's user_version, which Room reads to choose the
            // migrations it runs.
            version = 1
        }.close()
        // Opening runs the four migrations and Room's check of all five tables.
        val db = Room.databaseBuilder(context, AnalyticsDatabase::class.java, name).addMigrations(*AnalyticsMigrations.ALL).build()
        // Room opens the file lazily, so the migrations run on this first DAO call.
        assertEquals(listOf("visit_screen"), db.eventDao.getAll().map { it.event.name })
        // Version 5 is reached from 1 through four migrations.
        assertEquals(5, db.openHelper.readableDatabase.version)
        db.close()
    }
}
