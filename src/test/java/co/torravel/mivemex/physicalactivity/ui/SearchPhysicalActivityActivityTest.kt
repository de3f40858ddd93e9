/*
 * Drives the activity search screen under Robolectric as a signed-in patient. It types a query
 * into the list's first row, waits for a matching row and clicks it. It then checks that the
 * search finishes and starts the record screen, which shows the picked activity under the title
 * passed to the search. layOut forces a measure and layout pass at a fixed 1080×1920 size, because
 * rows appear as children only after layout. rowNamed calls it on every poll so that newly loaded
 * rows are seen.
 */
package co.torravel.mivemex.physicalactivity.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ana searches an activity, picks it, and the record form opens on it. */
@RunWith(RobolectricTestRunner::class)
class SearchPhysicalActivityActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun thePickedActivityOpensTheRecordForm() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val search = Robolectric.buildActivity(SearchPhysicalActivityActivity::class.java,
            SearchPhysicalActivityActivity.createIntent(app, "Physical activity", "patient_floating_button")).setup().get()
        val list = search.binding.recyclerView

        // The list shows once its first page has loaded (Robolectric lays it out on request).
        AppStart.idleUntil { layOut(list).childCount > 0 }
        // The query field lives in the list's first child, so the list must already be laid out;
        // typing "run" starts the search.
        list.getChildAt(0).findViewById<EditText>(R.id.input)!!.setText("run")
        // The catalog is synced on the first search; the list shows it once the sync has stored it.
        AppStart.idleUntil { rowNamed(list, "Running") != null }
        rowNamed(list, "Running")!!.performClick()
        AppStart.idleUntil { search.isFinishing }
        assertTrue(search.isFinishing)

        // The recorded intent is replayed into a new record activity, so the check covers what the
        // intent carries, not the search screen's own state.
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(PhysicalActivityRecordActivity::class.java.name, opened.component!!.className)
        val record = Robolectric.buildActivity(PhysicalActivityRecordActivity::class.java, opened).setup().get()
        // The activity loads asynchronously, so the form's second input is read only after the
        // view model reports an activity.
        AppStart.idleUntil { record.viewModel.uiState.value.activity != null }
        assertEquals("Running", record.binding.secondInput.text.toString())
        assertEquals("Physical activity", record.title)
    }

    private fun layOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Returns the first attached row whose divider-id TextView reads exactly name, or null; a
     * RecyclerView keeps only rows that fit the laid-out height as children, so rows past 1920
     * pixels are not found.
     */
    private fun rowNamed(list: RecyclerView, name: String): View? = layOut(list).let {
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.divider)?.text?.toString() == name }
    }
}
