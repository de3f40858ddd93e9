/*
 * Covers the record form's other paths. An edited log is saved and sent as an update. An activity
 * chosen in SearchPhysicalActivityActivity comes back to the form as an activity result. A save
 * with no duration shows an invalid-input dialog and stores nothing. And the energy is reckoned
 * from the latest weight after a sign-in through the real screen. Most tests sign in, sync the
 * activity catalog so activity codes resolve, open the form with Robolectric and wait on its view
 * model state. layOut and rowNamed force the search list to a fixed size, so its rows can be found
 * by text.
 */
package co.torravel.mivemex.physicalactivity.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.SignInScreen
import co.torravel.mivemex.measurement.worker.SyncMeasurementsWorker
import co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityService
import co.torravel.mivemex.physicalactivity.data.network.SyncPhysicalActivityLogRequest
import co.torravel.mivemex.physicalactivity.data.network.SyncPhysicalActivityLogRequestOptions
import co.torravel.mivemex.physicalactivitylog.worker.SyncPhysicalActivityLogsWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The record form's other ways: editing a stored log, changing the activity through the search, and a save without a duration. */
@RunWith(RobolectricTestRunner::class)
class PhysicalActivityRecordFormTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use asks the app's generated component again.
     */
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun anEditedLogIsSavedAndSentToTheServerAsAnUpdate() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        runBlocking { component.syncPhysicalActivitiesUseCase()() }
        // Ana's walk of the server (40 minutes) comes in with the log sync.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncPhysicalActivityLogsWorker::class.java))
        val activities = component.physicalActivityManager()
        // The seeded walk has remote id 1; its local id opens the form in edit mode.
        val walk = runBlocking { activities.getLocalPhysicalActivityLogWithRemoteId(1) }!!

        val form = Robolectric.buildActivity(PhysicalActivityRecordActivity::class.java,
            PhysicalActivityRecordActivity.createIntent(app, "Walk", walk.id!!)).setup().get()
        AppStart.idleUntil { form.binding.phoneInput.text.toString() == "40" }
        assertEquals("40", form.binding.phoneInput.text.toString())
        // 55 replaces the stored 40, and the save must keep the same log rather than add a new
        // one.
        form.binding.phoneInput.setText("55")
        assertTrue(shadowOf(form).clickMenuItem(R.id.action_save))
        AppStart.idleUntil { form.isFinishing }
        assertTrue(form.isFinishing)

        val edited = runBlocking { activities.getLocalPhysicalActivityLogWithRemoteId(1) }!!
        assertEquals(55, edited.durationInMinutes)
        // The edit leaves the log marked unsynced, which is what the next worker run sends.
        assertFalse(edited.isSync)
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncPhysicalActivityLogsWorker::class.java))
        val onServer = component.retrofitProvider.get().create(PhysicalActivityService::class.java)
            .syncPhysicalActivityLogs(1, SyncPhysicalActivityLogRequest(emptyList(), SyncPhysicalActivityLogRequestOptions(null)))
            .blockingGet().data.single { it.id == 1L }
        assertEquals(55, onServer.attributes.durationInMinutes)
    }

    @Test
    fun theActivityPickedInTheSearchComesBackToTheForm() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val form = Robolectric.buildActivity(PhysicalActivityRecordActivity::class.java,
            Intent(app, PhysicalActivityRecordActivity::class.java).putExtra("param_subtitle", "Activity")).setup().get()

        // Tapping the activity field should start the search for a result.
        form.binding.secondInput.performClick()
        AppStart.idleUntil { shadowOf(form).peekNextStartedActivityForResult() != null }
        val request = shadowOf(form).nextStartedActivityForResult
        // The extra asks the search to return the picked activity rather than open a form itself.
        assertTrue(request.intent.getBooleanExtra("physical.activities.search.return_activity", false))

        // The search screen is built from the form's own request intent.
        val search = Robolectric.buildActivity(SearchPhysicalActivityActivity::class.java, request.intent).setup().get()
        val list = search.binding.recyclerView
        // The first child holds the search input.
        AppStart.idleUntil { layOut(list).childCount > 0 }
        list.getChildAt(0).findViewById<EditText>(R.id.input)!!.setText("run")
        // Rows are matched on the text of the view with id divider, as rowNamed does.
        AppStart.idleUntil { rowNamed(list, "Running") != null }
        rowNamed(list, "Running")!!.performClick()
        AppStart.idleUntil { search.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)

        // Robolectric does not pass results between activities on its own, so the search's result
        // intent is delivered to the form by hand, with the original request.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        AppStart.idleUntil { form.viewModel.uiState.value.activity != null }
        assertEquals("Running", form.binding.secondInput.text.toString())
        // Running is a distance activity: the form asks for the distance too.
        assertEquals(View.VISIBLE, form.binding.emailLayout.visibility)
    }

    @Test
    fun aSaveWithoutADurationAsksForOneAndStoresNothing() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        runBlocking { component.syncPhysicalActivitiesUseCase()() }
        val form = Robolectric.buildActivity(PhysicalActivityRecordActivity::class.java,
            Intent(app, PhysicalActivityRecordActivity::class.java).putExtra("physical_activity_record.extra.activity_code", "running"))
            .setup().get()
        // The catalog entry for "running" must be loaded into the state before saving, so only the
        // missing duration can stop the save.
        AppStart.idleUntil { form.viewModel.uiState.value.activity != null }

        assertTrue(shadowOf(form).clickMenuItem(R.id.action_save))
        // Waits until the form's appCompatDelegate reports it is showing, then reads its title
        // from the AppCompat alert title view.
        AppStart.idleUntil { form.appCompatDelegate?.isShowing == true }
        val dialog = form.appCompatDelegate!!
        assertEquals(app.getString(R.string.heading_invalid_input),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertFalse(form.isFinishing)
        // Nothing is stored: the unsynced list stays empty.
        assertTrue(runBlocking { component.physicalActivityManager().getLocalUnsyncPhysicalActivityLogs() }.isEmpty())
    }

    @Test
    fun signedInOnTheSignInScreenAnaTypesADurationAndItsEnergyIsReckonedInHerUnit() {
        // Signs in through SignInScreen after installing services and providers by hand, rather
        // than with AppStart.startAsPatient.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        SignInScreen.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        runBlocking { component.syncPhysicalActivitiesUseCase()() }
        // Her latest weight (71.8 kg) is what the energy is reckoned from.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncMeasurementsWorker::class.java))
        val form = Robolectric.buildActivity(PhysicalActivityRecordActivity::class.java,
            Intent(app, PhysicalActivityRecordActivity::class.java).putExtra("physical_activity_record.extra.activity_code", "running"))
            .setup().get()
        AppStart.idleUntil { form.viewModel.uiState.value.activity != null }

        // 45 minutes, or three quarters of an hour, is the duration the energy is reckoned over.
        form.binding.phoneInput.setText("45")
        assertTrue(shadowOf(form).clickMenuItem(R.id.action_save))
        AppStart.idleUntil { form.isFinishing }
        assertTrue(form.isFinishing)

        // Running's MET (9.8) times 71.8 kg for three quarters of an hour, in kilocalories (her account's unit).
        val stored = runBlocking { component.physicalActivityManager().getLocalUnsyncPhysicalActivityLogs() }.single()
        assertEquals(45, stored.durationInMinutes)
        // 9.8 × 71.8 = 703.64, and × 0.75 that gives 527.73; the stored 527 shows the fraction is
        // dropped rather than rounded.
        assertEquals(527, stored.energyInKCal)
    }

    /**
     * A forced measure and layout at 1080 by 1920 pixels, so the list builds its visible children
     * without a window.
     */
    private fun layOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Lays the list out again on each call and returns the first child whose divider view's text
     * equals the name, or null.
     */
    private fun rowNamed(list: RecyclerView, name: String): View? = layOut(list).let {
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.divider)?.text?.toString() == name }
    }
}
