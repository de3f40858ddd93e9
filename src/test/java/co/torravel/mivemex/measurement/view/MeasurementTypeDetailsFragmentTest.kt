/*
 * Checks a measurement type's details screen inside MeasurementsActivity. It is opened by tapping
 * a type, by a like notification's content intent, or by an intent that names the weight type, and
 * shows a chart with label and value rows. Its add opens a new measurement, and a weight goal is
 * drawn as a limit line that the check box removes. Before each test the default locale is changed
 * and the patient signed in, and afterwards the locale captured at construction is restored. Tests
 * wait through shown until the chart has data, then read the visible rows through rows.
 */
package co.torravel.mivemex.measurement.view

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.databinding.ChartScreenBinding
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.goal.worker.SyncGoalsWorker
import co.torravel.mivemex.measurement.worker.HandleLikeOnMeasurementWorker
import co.torravel.mivemex.measurement.worker.SyncMeasurementsWorker
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A measurement type's details: its chart and figures, opened from the types or from a like, and its add. */
@RunWith(RobolectricTestRunner::class)
class MeasurementTypeDetailsFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Captured when the test instance is created, before kilograms() changes the default, so
     * restoreLocale can put it back.
     */
    private val locale = Locale.getDefault()

    /** Kilograms, with a decimal point. */
    @Before
    fun kilograms() {
        Locale.setDefault(Locale("en", "IE"))
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
    }

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /**
     * Finds the details by their scroll view and takes the ChartScreenBinding from its parent. The
     * result is null while that view is not on screen.
     */
    private fun details(activity: MeasurementsActivity): ChartScreenBinding? =
        activity.findViewById<View>(R.id.measurement_details_scroll)?.let { DataBindingUtil.getBinding(it.parent as View) }

    /** The shown rows, as "label value", from the top. */
    private fun rows(binding: ChartScreenBinding) = listOf(binding.thirdDetailRow, binding.secondDetailRow, binding.firstDetailRow,
        binding.sixthDetailRow, binding.fourthDetailRow, binding.fifthDetailRow)
        .filter { it.root.visibility == View.VISIBLE }
        .map { "${it.primaryTextView.text} ${it.secondaryTextView.text}" }

    /**
     * Polls until the chart has data, so the non-null binding it returns already shows figures.
     */
    private fun shown(activity: MeasurementsActivity): ChartScreenBinding {
        AppStart.idleUntil { details(activity)?.chart?.data != null }
        return details(activity)!!
    }

    @Test
    fun tappingATypeOpensItsDetails() {
        val activity = Robolectric.buildActivity(MeasurementsActivity::class.java).setup().get()
        val weight = {
            val list = activity.findViewById<RecyclerView>(R.id.statusText)
            (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it).findViewById<RecyclerView>(R.id.status_content_barrier)!! }
                .flatMap { types -> (0 until types.childCount).map { types.getChildAt(it) } }
                .firstOrNull { it.findViewById<TextView>(R.id.measurement_type_name)!!.text.toString() == "Weight" }
        }
        // weight() walks the category list and each category's nested type list for the row named
        // Weight. It returns null until those rows are laid out.
        AppStart.idleUntil { weight() != null }
        weight()!!.performClick()

        val binding = shown(activity)
        // The tap navigates within the content nav host to results_measurement_fragment.
        assertEquals(R.id.results_measurement_fragment, activity.findNavController(R.id.content).currentDestination!!.id)
        assertEquals("Weight", binding.toolbar.title.toString())
        assertEquals(1, binding.chart.data.getDataSetCount())
        // Only visible rows are listed, so a hidden row such as the goal is absent here.
        assertEquals(listOf("Current 71.8 kg", "Change in the period -0.6 kg", "Highest 72.4 kg", "Lowest 71.8 kg"), rows(binding))
    }

    @Test
    fun aLikeNotificationOpensTheMeasurementsDetails() {
        AppStart.syncPatientsProfessional(app)
        // The permission is granted so the like worker can post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncMeasurementsWorker::class.java))
        // The newest weight by date that is not a goal; maxBy throws if there is none, so the sync
        // above must store at least one.
        val weight = app.session.measurementDao.loadAll().filter { it.type == MeasurementType.WEIGHT && !it.goal }.maxBy { it.date }
        AppStart.runWorker(app, HandleLikeOnMeasurementWorker::class.java, workDataOf(
            "param_measurement_remote_id" to weight.parentId!!,
            "param_measurement_type_id" to MeasurementType.WEIGHT.code,
            "param_activity_liked_at_timestamp" to "2026-12-14T09:00:00Z",
        ))
        // The notification is looked up by its tag and by the measurement's parentId as an int,
        // which is the same id the worker was given.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification("HANDLE_LIKE_ON_MEASUREMENT_NOTIFICATION", weight.parentId!!.toInt())
        // Starting the activity with the saved intent of the notification's content PendingIntent
        // reproduces a tap on the notification.
        val activity = Robolectric.buildActivity(MeasurementsActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()

        val binding = shown(activity)
        assertEquals(1, binding.chart.data.getDataSetCount())
        assertEquals("Current 71.8 kg", rows(binding).first())
    }

    @Test
    fun theDetailsAddOpensANewMeasurementOfItsType() {
        val intent = android.content.Intent(app, MeasurementsActivity::class.java)
            .putExtra("param_from_notification_click", true)
            .putExtra("param_measurement_type_id", MeasurementType.WEIGHT.code)
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncMeasurementsWorker::class.java))
        // These extras open the activity directly on the weight type's details, as shown by the
        // waits and assertions that follow.
        val activity = Robolectric.buildActivity(MeasurementsActivity::class.java, intent).setup().get()
        shown(activity)

        shadowOf(activity).clickMenuItem(R.id.action_plus)
        val field = { activity.findViewById<TextInputLayout>(R.id.amountLayout) }
        // The "kg" suffix shows that the new measurement form is bound to the weight type.
        AppStart.idleUntil { field()?.suffixText == "kg" }
        assertEquals("Weight", field()!!.hint.toString())
        activity.findViewById<EditText>(R.id.amountInput)!!.setText("70.4")
        shadowOf(activity).clickMenuItem(R.id.action_save)
        // Saving returns to the details, and the wait covers the new value reaching a row.
        AppStart.idleUntil { details(activity)?.let { rows(it).any { r -> r.contains("70.4") } } == true }
        // The saved value becomes the Current row, at the top.
        assertEquals("Current 70.4 kg", rows(details(activity)!!).first())
    }

    @Test
    fun aWeightGoalShowsAndTheCheckBoxTakesItOffTheChart() {
        // The goals are those of a patient followed by a professional.
        AppStart.syncPatientsProfessional(app)
        // Both workers must succeed, since the goal rows need the synced measurements and goals.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncMeasurementsWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncGoalsWorker::class.java))
        val intent = android.content.Intent(app, MeasurementsActivity::class.java)
            .putExtra("param_from_notification_click", true)
            .putExtra("param_measurement_type_id", MeasurementType.WEIGHT.code)
        val activity = Robolectric.buildActivity(MeasurementsActivity::class.java, intent).setup().get()
        val binding = shown(activity)
        // Her professional's goal: reach 68 kg.
        AppStart.idleUntil { "Goal 68 kg" in rows(binding) }
        // Current comes first and Goal second; the distance row awaited next is 71.8 - 68 = 3.8
        // kg.
        assertEquals(listOf("Current 71.8 kg", "Goal 68 kg"), rows(binding).take(2))
        // The distance from the latest weight to the goal.
        AppStart.idleUntil { "Distance to goal 3.8 kg" in rows(binding) }

        // The goal is a line across the chart, which the check box takes off.
        assertEquals(listOf(68f), binding.chart.axisRight.limitLines.map { it.limit })
        // The goal line starts shown, with the check box ticked.
        assertTrue(binding.checkBox.isChecked)
        binding.checkBox.performClick()
        // Waits for the view model to record the change; the second field of goalValue turns false
        // once the goal is hidden.
        AppStart.idleUntil { binding.viewModel!!.goalValue.value?.second == false }
        assertFalse(binding.viewModel!!.goalVisible.get())
        assertTrue(binding.chart.axisRight.limitLines.isEmpty())
    }
}
