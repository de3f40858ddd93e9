/*
 * Robolectric tests open MeasurementsActivity in new-measurement mode for weight, enter an amount,
 * press save, and then check the result on the server through MeasurementService and in the local
 * measurementDao. openWithWeight builds the screen and waits for the weight unit before typing.
 * enterWeight adds the save click and waits for the screen to close. todaysWeightsOnServer and
 * todaysWeightOnDevice read back today's weight. Each test first signs in as the patient through
 * AppStart.startAsPatient. The Before and After pair fixes the default locale to en-IE for each
 * test and restores the previous default afterwards.
 */
package co.torravel.mivemex.measurement.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.lambdas.LocalDateUtils
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.measurement.network.MeasurementService
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new measurement, entered on the measurements' screen as the dashboard opens it. */
@RunWith(RobolectricTestRunner::class)
class NewMeasurementFragmentTest {
    /**
     * Typed as the app's Application so session and generatedComponent are reachable.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so this captures the default before kilograms()
     * runs, and restoreLocale can put it back.
     */
    private val locale = Locale.getDefault()

    /** Kilograms, with a decimal point. */
    @Before
    fun kilograms() = Locale.setDefault(Locale("en", "IE"))

    /**
     * Restores the saved locale so later tests in the same JVM do not inherit en-IE.
     */
    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /** Opens the new weight's screen as the dashboard does and enters [amount]. */
    private fun openWithWeight(amount: String): MeasurementsActivity {
        // The two extras choose new-measurement mode and the weight type by its code.
        val intent = Intent(app, MeasurementsActivity::class.java)
            .putExtra("new_measurement", true)
            .putExtra("param_measurement_type_id", MeasurementType.WEIGHT.code)
        // setup() drives the activity to resumed and visible, so the fragment's views exist when
        // they are looked up below.
        val activity = Robolectric.buildActivity(MeasurementsActivity::class.java, intent).setup().get()
        // The type names the amount and its unit follows it.
        val field = activity.findViewById<TextInputLayout>(R.id.amountLayout)!!
        // Blocks until the suffix reads "kg", so the amount is typed only after the weight type
        // has been applied to the field.
        AppStart.idleUntil { field.suffixText == "kg" }
        // The hint must read "Weight" under the en-IE locale set in kilograms().
        assertEquals("Weight", field.hint.toString())
        // The text is set directly rather than typed. An empty string leaves the field blank,
        // which withoutAnAmountNothingIsSaved relies on.
        activity.findViewById<EditText>(R.id.amountInput)!!.setText(amount)
        return activity
    }

    /** Enters [amount] and saves it; waits until the screen, opened to create one, closes. */
    private fun enterWeight(amount: String) {
        val activity = openWithWeight(amount)
        // Fires the save action through the options menu, as a tap on the toolbar item would.
        shadowOf(activity).clickMenuItem(R.id.action_save)
        // isFinishing turns true only when the saving screen closes, so the server and the DAO can
        // be read straight after this returns.
        AppStart.idleUntil { activity.isFinishing }
    }

    /** The patient's weights of today on the server: (id, value). */
    private fun todaysWeightsOnServer(): List<Pair<Long, Float>> {
        val component = app.generatedComponent() as AppComponent
        // blockingGet yields the signed-in patient's id, which index needs to list that patient's
        // measurements.
        val patientId = component.patientDataSourceProvider.get().observePatientChanges().blockingGet()
        // index returns every measurement of the patient. The filter keeps only weights whose date
        // string starts with today's yyyy-MM-dd, so other types and other days are left out.
        return component.retrofitProvider.get().create(MeasurementService::class.java).index(patientId).blockingGet().data
            .filter { it.attributes.measurementTypeId == MeasurementType.WEIGHT.code && it.attributes.date.startsWith("${LocalDate.now()}") }
            .map { it.id to it.attributes.value }
    }

    /**
     * Today's date goes through LocalDateUtils.toDate before the lookup. The !! fails the test
     * when no row exists, so the empty-amount test queries the DAO directly instead.
     */
    private fun todaysWeightOnDevice() =
        app.session.measurementDao.findByTypeOnDate(MeasurementType.WEIGHT, LocalDateUtils.toDate(LocalDate.now()))!!

    @Test
    fun aWeightEnteredIsStoredAndSentToTheServer() {
        // Enters 70.4 kg, which the server should hold as 70.4 × 1,000,000 = 70_400_000, in
        // milligrams.
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        enterWeight("70.4")

        // In the type's own unit, milligrams; stored on the device as the server's copy.
        val onServer = todaysWeightsOnServer()
        assertEquals(listOf(70_400_000f), onServer.map { it.second })
        // Compares value and parentId as one pair. parentId must equal the server record's id,
        // which links the local row to its server copy.
        assertEquals(70_400_000f to onServer.single().first, todaysWeightOnDevice().let { it.value to it.parentId })
    }

    @Test
    fun aSecondWeightOnTheSameDayReplacesTheFirst() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        enterWeight("70.4")
        // single() also asserts that exactly one weight exists for today after the first entry.
        val first = todaysWeightsOnServer().single().first
        // A second entry on the same day. The test expects still one record, with the first id and
        // 70.9 × 1,000,000 = 70_900_000.
        enterWeight("70.9")

        // The same record, updated on the server and on the device.
        assertEquals(listOf(first to 70_900_000f), todaysWeightsOnServer())
        assertEquals(70_900_000f to first, todaysWeightOnDevice().let { it.value to it.parentId })
    }

    @Test
    fun withoutAnAmountNothingIsSaved() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = openWithWeight("")
        // Save with a blank amount. There is no finish to wait for, so the main looper is idled to
        // run whatever the click queued.
        shadowOf(activity).clickMenuItem(R.id.action_save)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, activity.isFinishing)
        assertEquals(emptyList<Pair<Long, Float>>(), todaysWeightsOnServer())
        // Queried directly, because todaysWeightOnDevice would throw on the expected null.
        assertEquals(null, app.session.measurementDao.findByTypeOnDate(MeasurementType.WEIGHT, LocalDateUtils.toDate(LocalDate.now())))
    }

    @Test
    fun eastOfUtcTheDatePickerOpensOnTheEntrysDay() {
        // The default zone is saved and restored in finally, so a failing assertion cannot leak
        // Tokyo time into later tests.
        val zone = TimeZone.getDefault()
        // Tokyo is UTC+9, so local midnight falls on the previous day in UTC. That is the case
        // where a picker fed local midnight would show yesterday.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
            val activity = openWithWeight("")
            activity.findViewById<View>(R.id.dateInput)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The screen is the first child fragment of the fragment hosted in R.id.content. The
            // picker is shown on the screen's own child manager under the tag "date_picker".
            val screen = activity.supportFragmentManager.findFragmentById(R.id.content)!!.childFragmentManager.fragments.first()
            // The picker reads its selection as a day in UTC.
            val picker = screen.childFragmentManager.findFragmentByTag("date_picker") as MaterialDatePicker<*>
            // Expects today's local date at 00:00 UTC in epoch milliseconds. Local midnight in
            // Tokyo would be 9 hours earlier than this.
            assertEquals(LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), picker.selection)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
