/*
 * Exercises the greenDAO store through DatabaseSchema. Reminder settings saved through the
 * receiver's injected manager are read back from a second session on the same file. A file at an
 * older schema version is rebuilt at SCHEMA_VERSION, and its old rows are dropped. The setting
 * helper gives every row the same zero stamps, so only id, time value and unit differ between
 * rows.
 */
package app.database2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import appointment.notification.AppointmentNotificationSetting
import co.torravel.mivemex.Application
import co.torravel.mivemex.appointment.receiver.CreateAppointmentReminderNotificationReceiver
import co.torravel.mivemex.enums.UnitOfMeasurement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The greenDAO store (the app's session) that the older screens, receivers and syncs read. */
@RunWith(RobolectricTestRunner::class)
class MivemexDatabaseTest {

    @Test
    fun reminderSettingsAreSavedAndReadBackThroughTheAppsSession() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The appointment reminder receiver gets its settings store from the app's component.
        val receiver = CreateAppointmentReminderNotificationReceiver()
        (app.generatedComponent() as AppComponent).injectReminderReceiver(receiver)
        val store = receiver.appointmentNotificationSettingManager

        // Both saves use id 4, and blockingAwait waits for each to complete. The second save
        // replaces the first, leaving one row with value 1 and unit DAY.
        store.saveAll(listOf(setting(4, 2, UnitOfMeasurement.HOUR))).blockingAwait()
        store.saveAll(listOf(setting(4, 1, UnitOfMeasurement.DAY))).blockingAwait()
        // A second session on the same file reads the rows, not the first session's cached objects.
        val stored = DatabaseSchema.openSession(app, DatabaseSchema.NAME).appointmentNotificationSettingDao.loadAll()
        assertEquals(listOf(1 to UnitOfMeasurement.DAY), stored.map { it.timeValue to it.getUnitOfMeasure() })
        // An unknown id yields null from blockingGet rather than an error.
        assertNull(store.loadById(99).blockingGet())
    }

    @Test
    fun anOlderStoreIsBuiltAgainAtTheCurrentVersion() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val name = "mivemex-old.db"
        context.deleteDatabase(name)
        // The old file has one settings table with one row (id 1) and a version one below the
        // current, so opening it goes through the upgrade path.
        context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null).apply {
            execSQL("CREATE TABLE APPOINTMENT_NOTIFICATION_SETTING (_id INTEGER PRIMARY KEY)")
            execSQL("INSERT INTO APPOINTMENT_NOTIFICATION_SETTING (_id) VALUES (?)", arrayOf<Any>(1))
            version = DatabaseSchema.SCHEMA_VERSION - 1
        }.close()

        val session = DatabaseSchema.openSession(context, name)
        session.appointmentNotificationSettingDao.insert(setting(2, 10, UnitOfMeasurement.HOUR))
        // Only the newly inserted id 2 is found, so the old row with id 1 did not survive: the
        // store is built again rather than migrated.
        assertEquals(listOf(2L), session.appointmentNotificationSettingDao.loadAll().map { it.recordId })
        // Opened read-only on the raw file to check the stamped version, and that a table missing
        // from the old file now exists.
        val file = SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READONLY)
        assertEquals(DatabaseSchema.SCHEMA_VERSION, file.version)
        file.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'WATER_INTAKE_LOG'", null).use {
            assertTrue(it.moveToFirst())
        }
        file.close()
    }

    /**
     * Both stamps are Date(0). unitOfMeasureId stores the unit's code, which getUnitOfMeasure
     * turns back into the enum.
     */
    private fun setting(id: Long, time: Int, unit: UnitOfMeasurement) =
        AppointmentNotificationSetting(id, Date(0), Date(0)).apply {
            timeValue = time
            unitOfMeasureId = unit.code
        }
}
