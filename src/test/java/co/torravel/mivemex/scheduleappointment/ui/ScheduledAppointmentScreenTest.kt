/*
 * Books a free slot end to end, from the confirmation screen to the scheduled appointment. The
 * test signs the patient in, marks her profile as seen, takes a free slot, and opens the booking
 * graph in her dashboard with that slot as navigation arguments. It then picks a reason and a
 * language through `BookingSheets.choose` and sends the request. Finally it checks both the screen
 * that follows and the booking that `Booking.stored` returns. Each wait goes through
 * `AppStart.idleUntil`, with `settle` run inside the condition so the Compose tree is current
 * before its texts are read.
 */
package co.torravel.mivemex.scheduleappointment.ui

import android.app.Activity
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.ScheduleAppointmentConfirmationDirections
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.scheduleappointment.ui.BookingSheets.choose
import co.torravel.mivemex.scheduleappointment.ui.BookingSheets.settle
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import scheduleappointment.Booking

/** Booking through the screens: Ana picks a reason and a language in their sheets, sends the request and sees it scheduled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ScheduledAppointmentScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aRequestSentThroughTheConfirmationEndsOnTheScheduledAppointment() {
        Booking.start(app)
        // Unlike the fragment test, this one calls `profileSeen` between `start` and `freeSlot`.
        Booking.profileSeen(app)
        val slot = Booking.freeSlot(app)
        // The slot's local date-time becomes epoch millis in the system zone. The screen must read
        // it back in that same zone for the day asserted below to match.
        val millis = slot.dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val slotArguments = ScheduleAppointmentConfirmationDirections(1, slot.workplaceId, slot.durationInMinutes, millis).arguments
        val host = NavHostFragment.create(R.xml.nav_schedule_appointment, slotArguments)
        // `commitNow` adds the host at once, so the graph's first fragment exists before the first
        // wait begins. Making it the primary navigation fragment lets it take back presses.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The professional's name only shows once the confirmation has loaded, so nothing is
        // chosen before that.
        AppStart.idleUntil { settle(activity); "Rui Matos" in ComposeNodes.texts(activity) }

        // The reason is chosen before the language. Each call is given the sheet's label text and
        // the option to tap.
        choose(activity, "Choose a reason", "Vegetarian diet")
        choose(activity, "Choose a language", "English")
        // `click` returns whether it found a node with this text, so a missing button fails here
        // rather than in the wait below.
        assertTrue(ComposeNodes.click(activity, "Send request"))

        // The scheduled appointment: its title, the slot's day, reason and language, and the way home.
        val day = slot.dateTime.toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        val shown = listOf(app.getString(R.string.request_sent_title), day, "Vegetarian diet", "English", app.getString(R.string.go_to_homepage))
        AppStart.idleUntil { settle(activity); ComposeNodes.texts(activity).containsAll(shown) }
        // The stored booking must keep exactly the slot's local date-time, not a value shifted by
        // the millis round trip.
        assertEquals(slot.dateTime, Booking.stored(app)!!.welraNorEntity.date)
    }
}
