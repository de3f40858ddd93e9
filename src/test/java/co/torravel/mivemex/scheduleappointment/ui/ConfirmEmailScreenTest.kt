package co.torravel.mivemex.scheduleappointment.ui

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ScheduleAppointmentConfirmationDirections
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import scheduleappointment.Booking

/**
 * Booking by a patient whose stored account says the email is not confirmed: the request waits on
 * the confirm-email screen; once the patient confirmed the email (the server knows it) and checks
 * again, the booking goes on to the scheduled-appointment screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ConfirmEmailScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aPatientWithoutAConfirmedEmailConfirmsItBeforeTheBookingGoesOn() {
        Booking.start(app)
        Booking.profileSeen(app)
        val patients = (app.generatedComponent() as AppComponent).patientDataSourceProvider.get()
        patients.savePatient(patients.requirePatient().blockingGet().apply { emailConfirmed = false }).blockingAwait()
        val slot = Booking.freeSlot(app)
        val millis = slot.dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val slotArguments = ScheduleAppointmentConfirmationDirections(1, slot.workplaceId, slot.durationInMinutes, millis).arguments
        val host = NavHostFragment.create(R.xml.nav_schedule_appointment, slotArguments)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        AppStart.idleUntil { settle(activity); "Rui Matos" in ComposeNodes.texts(activity) }
        choose(activity, "Choose a reason", "Vegetarian diet")
        choose(activity, "Choose a language", "English")
        assertTrue(ComposeNodes.click(activity, "Send request"))

        // The request waits: the screen asks to confirm the account's email, and counts down.
        AppStart.idleUntil {
            settle(activity)
            val texts = ComposeNodes.texts(activity)
            app.getString(R.string.confirm_your_email_title) in texts && "ana.patient@example.test" in texts &&
                texts.any { Regex("1[45]:\\d\\d").matches(it) }
        }

        tap(activity, app.getString(R.string.appointment_confirm_resend), "Check again")
        AppStart.idleUntil { settle(activity); app.getString(R.string.request_sent_title) in ComposeNodes.texts(activity) }
        assertEquals(slot.dateTime, Booking.stored(app)!!.welraNorEntity.date)
    }

    /** Taps the part of a shown text that reads [part], as a finger would (a clickable text has no click action). */
    private fun tap(activity: Activity, text: String, part: String) {
        val view = composeView(activity.window.decorView)!!
        val node = (view as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val box = layouts.first().getBoundingBox(text.indexOf(part) + 1)
        val x = node.positionInWindow.x + box.center.x
        val y = node.positionInWindow.y + box.center.y
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 10, action, x - location[0], y - location[1], 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            ComposeNodes.advance(50)
        }
    }

    private fun composeView(view: View): View? {
        if (view is RootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) composeView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** Opens a field's selection sheet, picks the option and closes the sheet. */
    private fun choose(activity: Activity, field: String, option: String) {
        val before = ShadowDialog.getLatestDialog()
        clickText(activity.window.decorView, field)
        AppStart.idleUntil { settle(activity); ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        val sheet = ShadowDialog.getLatestDialog()
        clickText(sheet.window!!.decorView, option)
        if (sheet.isShowing) sheet.onBackPressed()
        AppStart.idleUntil { settle(activity); !sheet.isShowing && option in ComposeNodes.texts(activity) }
    }

    private fun clickText(view: View, text: String) {
        val node = ComposeNodes.nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(100)
    }

    private fun settle(activity: Activity) {
        Snapshot.sendApplyNotifications()
        ComposeNodes.advance(50)
        ComposeNodes.layOut(activity)
    }
}
