/*
 * Drives WaterIntakeActivity, and the record screen it starts, with the seeded patient signed in
 * for each test. Rows are read from the view holders attached to the RecyclerView, so only rows
 * that have been laid out count; the h800dp qualifier leaves room for them. The tests cover the
 * litre setting showing millilitres in a header whose texts stack, a synced drink shown next to
 * one recorded and uploaded from the screen, the subtitle following the reminders' status, and a
 * tapped row opening for editing. Some tests change the default locale, and it is restored after
 * each test.
 */
package co.torravel.mivemex.waterintake.view

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.di.AppComponent
import android.widget.TextView
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import java.time.LocalDate
import java.time.ZoneId
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogService
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity
import co.torravel.mivemex.waterintakelog.worker.CreateRemoteWaterIntakeLogWorker
import co.torravel.mivemex.waterintakelog.worker.SyncWaterIntakeLogsWorker
import app.waterintake3.WaterIntakeLogEntity
import history.WaterIntakeAdapter
import java.util.Date
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.util.Locale
import android.view.View
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The day's water intake screen: a day's drinks from the server show, and a drink recorded from it is stored and sent. */
// A phone's height: the day's header (its five texts one below the other) leaves the list room for its rows.
@Config(qualifiers = "h800dp")
@RunWith(RobolectricTestRunner::class)
class WaterIntakeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    /**
     * Captured when the test instance is built, before any test changes it.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /**
     * Maps only the attached children to their title texts, in layout order.
     */
    private fun rows(activity: WaterIntakeActivity): List<String> {
        val list = activity.binding.recyclerView
        return (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as WaterIntakeAdapter.ViewHolder).binding.titleText.text.toString()
        }
    }

    @Test
    fun withLitresChosenTodaysDrinkAndTotalShowInMillilitresInAHeaderWhoseTextsStandApart() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // Sets the volume unit to LITER through the manager, before the screen opens.
        prefs.UnitOfMeasurementManagerImpl(ServiceProviderImpl(), component.createPreferenceStore())
            .setUnit("notification_preference_unit_of_measurement_volume", UnitOfMeasurement.LITER)
        // Saves a 250 ml drink dated now, blocking until it is stored.
        component.waterIntakeLogSyncer().saveWaterIntakeLog(WaterIntakeLogEntity(250f, Date())).blockingGet()
        // The screen opens on today.
        val activity = Robolectric.buildActivity(WaterIntakeActivity::class.java).setup().get()
        // Waits for both the row and the header, since each fills in asynchronously.
        AppStart.idleUntil { rows(activity).contains("250 ml") && activity.binding.headerText.text.endsWith(" ml") }

        assertTrue(rows(activity).toString(), rows(activity).contains("250 ml"))
        // The expected total sums every stored drink dated today in the system zone as doubles,
        // then truncates; with only the 250 drink this gives "250 ml".
        val today = app.session.waterIntakeLogDao.loadAll()
            .filter { it.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now() }
        assertEquals("${today.sumOf { it.quantityInMilliliters.toDouble() }.toInt()} ml", activity.binding.headerText.text.toString())
        // The day's total, the goal and the reminders' line stand one below the other.
        val header = listOf(activity.requireViewById<TextView>(R.id.water_intake_achieved), activity.binding.headerText,
            activity.requireViewById<TextView>(R.id.water_intake_unit), activity.binding.amountText, activity.binding.subtitleText)
            .filter { it.visibility == View.VISIBLE }
        // Only visible texts are compared, and each must end at or above the top of the next one,
        // so none overlap.
        header.zipWithNext().forEach { (above, below) -> assertTrue("${above.text} / ${below.text}", above.bottom <= below.top) }
    }

    @Test
    fun aDaysDrinksShowAndADrinkRecordedFromTheScreenReachesTheServer() {
        // The volumes show in the locale's unit (no unit chosen): fluid ounces here.
        Locale.setDefault(Locale.US)
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // Ana's drink on the server comes down with the logs' sync; the screen opens on its day.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncWaterIntakeLogsWorker::class.java))
        val onServer = app.session.waterIntakeLogDao.loadAll().single()
        // The extra carries the drink's date in epoch milliseconds, which picks the day the screen
        // shows.
        val intent = android.content.Intent(app, WaterIntakeActivity::class.java).putExtra("water.intake.id", onServer.date.time)
        val activity = Robolectric.buildActivity(WaterIntakeActivity::class.java, intent).setup().get()
        AppStart.idleUntil { rows(activity).isNotEmpty() }

        // The server's drink shows as 8 fl oz, both in its row and as the day's total.
        assertEquals(listOf("8 fl oz"), rows(activity))
        assertEquals("8 fl oz", activity.binding.headerText.text.toString())

        // Add opens the record screen at that day; its saved drink comes back to the list.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_generic_add))
        // The started intent is kept so that the result can be delivered back against it.
        val record = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecordWaterIntakeActivity::class.java.name, record.intent.component!!.className)
        // Built from the same intent, so the record screen gets the day that the list passed to
        // it.
        val recordActivity = Robolectric.buildActivity(RecordWaterIntakeActivity::class.java, record.intent).setup().get()
        // The form takes the same unit (its input's suffix shows it) before the amount is typed.
        AppStart.idleUntil { recordActivity.binding.inputLayout.suffixText?.toString() == UnitOfMeasurement.FLUID_OUNCE.symbol }
        // 10 is entered in the unit shown, fluid ounces.
        recordActivity.binding.thirdInput.setText("10")
        recordActivity.onOptionsItemSelected(RoboMenuItem(R.id.menuItemSave))
        AppStart.idleUntil { recordActivity.isFinishing }
        // Hands the record screen's result code and intent back to the list screen, as Android
        // would on return.
        shadowOf(activity).receiveResult(record.intent, shadowOf(recordActivity).resultCode, shadowOf(recordActivity).resultIntent)
        AppStart.idleUntil { rows(activity).size == 2 }

        // In time order; the new drink takes the current time of day on that day.
        assertEquals(listOf("10 fl oz", "8 fl oz"), rows(activity).sorted())
        assertEquals("18 fl oz", activity.binding.headerText.text.toString())

        // The upload that the save queued sends it.
        val queued = WorkManager.getInstance(app).getWorkInfosByTag(CreateRemoteWaterIntakeLogWorker::class.java.name).get()
        // Exactly one upload is queued, and it has not run.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), queued.map { it.state })
        // detachAll drops the cached entities so that loadAll reads the stored rows; the new drink
        // is the one whose id differs from the synced drink's.
        val added = app.session.waterIntakeLogDao.apply { detachAll() }.loadAll().single { it.recordId != onServer.recordId }
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, CreateRemoteWaterIntakeLogWorker::class.java,
            workDataOf("param_water_intake_log_id" to added.recordId)))
        val logs = component.retrofitProvider.get().create(WaterIntakeLogService::class.java).index(1, null, false).blockingGet().data
        // The uploaded drink is matched on the server by its millilitre quantity.
        assertTrue(logs.any { it.attributes.quantityInMilliliters == added.quantityInMilliliters })
    }
    @Test
    fun theRemindersOnSubtitleShowsOnlyWhileTheRemindersAreOn() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val reminders = component.updateWaterIntakeNotificationStatusUseCase()
        // The use case is a suspending call, so it runs inside runBlocking with the status and
        // "test".
        runBlocking { reminders(WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED, "test") }
        val on = Robolectric.buildActivity(WaterIntakeActivity::class.java).setup().get()
        AppStart.idleUntil { on.binding.subtitleText.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, on.binding.subtitleText.visibility)

        // Turned off (as the reminder's dialog does), a screen opened afterwards shows no subtitle.
        runBlocking { reminders(WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED, "test") }
        val off = Robolectric.buildActivity(WaterIntakeActivity::class.java).setup().get()
        // Asking a ViewModelProvider on the activity returns the activity's own model.
        val offModel = androidx.lifecycle.ViewModelProvider(off)[ui.waterintake.WaterIntakeViewModel::class.java]
        AppStart.idleUntil { offModel.notificationsEnabled.value != null }
        // Once the value is set, idling the main looper lets the observer apply the subtitle's
        // visibility before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, offModel.notificationsEnabled.value)
        assertEquals(View.GONE, off.binding.subtitleText.visibility)
    }

    @Test
    fun aTappedDrinkOpensInTheRecordScreenForEditing() {
        Locale.setDefault(Locale.US)
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val drink = component.waterIntakeLogSyncer().saveWaterIntakeLog(WaterIntakeLogEntity(250f, Date())).blockingGet()
        // The screen opens on today.
        val activity = Robolectric.buildActivity(WaterIntakeActivity::class.java).setup().get()
        AppStart.idleUntil { rows(activity).isNotEmpty() }

        // Clicks the first laid-out row, the only drink of today.
        activity.binding.recyclerView.getChildAt(0).performClick()
        val edit = shadowOf(activity).nextStartedActivityForResult.intent

        assertEquals(RecordWaterIntakeActivity::class.java.name, edit.component!!.className)
        // The -1 default makes a missing extra fail the comparison.
        assertEquals(drink.recordId, edit.getLongExtra("param_water_intake_log_id", -1))
    }
}
