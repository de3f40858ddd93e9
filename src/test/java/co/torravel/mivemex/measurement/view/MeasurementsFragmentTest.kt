/*
 * Checks one measurement type's list of logs inside MeasurementsActivity, reached from the weight
 * details' save button. It lists the stored weights in the patient's unit, its add opens a new
 * measurement of that type, and once weight registration is turned off the add no longer
 * navigates, even after the list has been paused and resumed. Each test starts from weightLogs,
 * which syncs the measurements, opens the weight details by intent, taps through to the list and
 * waits for its rows. The setup changes the default locale and signs the patient in, and teardown
 * restores the captured locale.
 */
package co.torravel.mivemex.measurement.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.databinding.ChartScreenBinding
import app.di.AppComponent
import app.firebase.domain.HandleMessageTypePermissionUseCase
import app.measurement2.WaterLogViewModel
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.MessageType
import co.torravel.mivemex.measurement.worker.SyncMeasurementsWorker
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A measurement type's logs, opened from its details' "See all measurements", and the list's add. */
@RunWith(RobolectricTestRunner::class)
class MeasurementsFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val locale = Locale.getDefault()

    @Before
    fun kilograms() {
        Locale.setDefault(Locale("en", "IE"))
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
    }

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /** The weight's details, then its "See all measurements" (shown while her weight registration is on). */
    private fun weightLogs(): MeasurementsActivity {
        // The sync must succeed before the screen opens, since the list shows stored measurements.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncMeasurementsWorker::class.java))
        val intent = Intent(app, MeasurementsActivity::class.java)
            .putExtra("param_from_notification_click", true)
            .putExtra("param_measurement_type_id", MeasurementType.WEIGHT.code)
        val activity = Robolectric.buildActivity(MeasurementsActivity::class.java, intent).setup().get()
        val details = { activity.findViewById<View>(R.id.measurement_details_scroll)?.let { DataBindingUtil.getBinding<ChartScreenBinding>(it.parent as View) } }
        // The button shows only once the details are bound, so the wait comes before the tap.
        AppStart.idleUntil { details()?.saveButton?.visibility == View.VISIBLE }
        details()!!.saveButton.performClick()
        // The list's RecyclerView is found by the textInput id, and the wait lasts until it has at
        // least one row.
        AppStart.idleUntil { (activity.findViewById<RecyclerView>(R.id.textInput)?.childCount ?: 0) > 0 }
        return activity
    }

    @Test
    fun seeAllListsTheTypesLogsNewestFirst() {
        val activity = weightLogs()
        // The list is the measurements_fragment destination of the content nav host.
        assertEquals(R.id.measurements_fragment, activity.findNavController(R.id.content).currentDestination!!.id)
        val weights = app.session.measurementDao.loadAll().filter { it.type == MeasurementType.WEIGHT && !it.goal }
        val list = activity.findViewById<RecyclerView>(R.id.textInput)!!
        // itemCount counts every adapter item, not only the laid-out rows, so it must match every
        // stored weight that is not a goal.
        assertEquals(weights.size, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        // The first row is the newest weight, shown with its unit.
        assertEquals("71.8 kg", "${first.findViewById<TextView>(R.id.value_text)!!.text} ${first.findViewById<TextView>(R.id.unit_text)!!.text}")
    }

    @Test
    fun theLogsAreInThePatientsUnit() {
        // In the United States a weight is in pounds unless she chose another unit.
        Locale.setDefault(Locale.US)
        val first = weightLogs().findViewById<RecyclerView>(R.id.textInput)!!.getChildAt(0)
        assertEquals("158.3 lb", "${first.findViewById<TextView>(R.id.value_text)!!.text} ${first.findViewById<TextView>(R.id.unit_text)!!.text}")
    }

    @Test
    fun theListsAddOpensANewMeasurementOfItsType() {
        val activity = weightLogs()
        shadowOf(activity).clickMenuItem(R.id.measurements_action_add)
        val field = { activity.findViewById<TextInputLayout>(R.id.amountLayout) }
        AppStart.idleUntil { field()?.suffixText == "kg" }
        // The add navigates to new_measurement_fragment, and the form's hint names the type.
        assertEquals(R.id.new_measurement_fragment, activity.findNavController(R.id.content).currentDestination!!.id)
        assertEquals("Weight", field()!!.hint.toString())
    }

    @Test
    fun turningOffWeightRegistrationTakesTheAddAway() {
        val activity = weightLogs()
        // The list fragment is the first child of the nav host fragment.
        val list = activity.supportFragmentManager.findFragmentById(R.id.content)!!.childFragmentManager.fragments.first()
        // With the list fragment as owner, the store returns the WaterLogViewModel already created
        // for that class, if there is one.
        val viewModel = ViewModelProvider(list)[WaterLogViewModel::class.java]
        // The loading flag is awaited as true before the change and as false after it, so this
        // view model has seen the disabling before the add is tapped.
        AppStart.idleUntil { viewModel.loading.value == true }
        // Her professional turns it off: the push's use case saves her and broadcasts the change.
        val component = app.generatedComponent() as AppComponent
        runBlocking {
            // The use case is built from the component's patient data source and account manager,
            // then handles WEIGHT_REGISTRATION_DISABLED inside runBlocking.
            HandleMessageTypePermissionUseCase(component.patientDataSourceProvider.get(), component.accountManagerProvider.get(), app)
                .handleMessageType(MessageType.WEIGHT_REGISTRATION_DISABLED)
        }
        AppStart.idleUntil { viewModel.loading.value == false }
        shadowOf(activity).clickMenuItem(R.id.measurements_action_add)
        // The condition never holds, so this idles up to its 1_000 limit and gives any navigation
        // time to happen before the destination is checked.
        AppStart.idleUntil(1_000) { false }
        // The destination is unchanged, so the add did nothing.
        assertEquals(R.id.measurements_fragment, activity.findNavController(R.id.content).currentDestination!!.id)
    }

    @Test
    fun turningOffWeightRegistrationAfterSheCameBackToTheListTakesTheAddAway() {
        val activity = weightLogs()
        val host = activity.supportFragmentManager.findFragmentById(R.id.content)!!
        val viewModel = ViewModelProvider(host.childFragmentManager.fragments.first())[WaterLogViewModel::class.java]
        AppStart.idleUntil { viewModel.loading.value == true }
        // She leaves the list for a moment and comes back to it.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(host, Lifecycle.State.STARTED).commitNow()
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(host, Lifecycle.State.RESUMED).commitNow()
        val component = app.generatedComponent() as AppComponent
        runBlocking {
            HandleMessageTypePermissionUseCase(component.patientDataSourceProvider.get(), component.accountManagerProvider.get(), app)
                .handleMessageType(MessageType.WEIGHT_REGISTRATION_DISABLED)
        }
        AppStart.idleUntil { viewModel.loading.value == false }
        shadowOf(activity).clickMenuItem(R.id.measurements_action_add)
        AppStart.idleUntil(1_000) { false }
        assertEquals(R.id.measurements_fragment, activity.findNavController(R.id.content).currentDestination!!.id)
    }
}
