/*
 * Robolectric tests for the SyvaZa profile screen in nav_professional_search. Most tests skip the
 * search and navigate directly with SyvaZaDirections, passing the action name, a card position and
 * a professional id; one reaches the profile by tapping a card. After navigating, they poll the
 * Compose texts until the expected content appears, then check the profile text, the booking
 * arguments built from Booking.freeSlot, the review paging, the error screen when the stub server
 * is stopped, and the calendar's day-by-day moves.
 */
package co.torravel.mivemex.syvaza.ui

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.professional.model.SydaFenRetryEvent
import app.ui.ComposeNodes
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.sydafen.ui.SydaFenFragment
import app.di.SyvaZaDirections
import formatting.TimeFormatter
import java.time.ZoneId
import scheduleappointment.Booking
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The professional's profile, opened by a tap on a card of the search (the search graph's action). */
@RunWith(RobolectricTestRunner::class)
class SyvaZaFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aTapOnRuisCardOpensHisProfileWithHisReview() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_professional_search)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The search's view model is kept so the wait below can push a retry into it.
        val search = (host.childFragmentManager.fragments.single() as SydaFenFragment).searchViewModel
        // Room's paging source may miss results stored before it subscribed: a retry refreshes it (as in SydaFenFragmentTest).
        var refreshedAt = System.currentTimeMillis()
        // The lambda returns whether the first card is shown, via also, while sending a retry when
        // it has been missing for more than 5 000 ms since the last refresh.
        AppStart.idleUntil {
            ComposeNodes.layOut(activity)
            ("Rui Matos" in ComposeNodes.texts(activity)).also { shown ->
                if (!shown && System.currentTimeMillis() - refreshedAt > 5_000) {
                    search.uiState.update { it.copy(processResultsRetry = TriggeredEvent(SydaFenRetryEvent)) }
                    refreshedAt = System.currentTimeMillis()
                }
            }
        }
        assertTrue(ComposeNodes.click(activity, "Rui Matos"))

        // The tap only raises an event; navigation happens once the fragment handles it, so the
        // test waits for the destination.
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.patientSyvaZa }
        // After navigating, the host's primary child fragment is the profile, which gives access
        // to its view model.
        val profile = host.childFragmentManager.primaryNavigationFragment as SyvaZaFragment
        // Reviews load after the header, so waiting for a review text ensures the whole profile is
        // drawn.
        AppStart.idleUntil { ComposeNodes.layOut(activity); "Clear plan, easy to follow." in ComposeNodes.texts(activity) }
        val texts = ComposeNodes.texts(activity)
        assertTrue(texts.containsAll(listOf("Rui Matos", "Sports and weight-loss nutrition.", app.getString(R.string.client_reviews))))
        // Ana has no company account: the calendar offers the subscription that booking needs.
        assertTrue(app.getString(R.string.subscribe_and_schedule_mivemex_care) in texts)
        // The search's card and position reach the profile as the graph's arguments.
        assertEquals(1L, profile.viewModel.professionalId)
    }

    @Test
    fun aFreeSlotOfTheCalendarOpensItsBooking() {
        // Lia's company account may book (Ana's, without a company, is offered the subscription instead).
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_professional_search)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // Navigates straight to professional 1's profile with the same arguments a tap on the
        // first card would send.
        host.navController.navigate(SyvaZaDirections("click_professional_card", 1, 1L))

        // No slot in the next three days: the calendar moves on to the first free day (the seed's, in 31 days).
        val slot = Booking.freeSlot(app)
        val time = TimeFormatter().toFormattedShortTime(slot.dateTime.toLocalTime())
        AppStart.idleUntil { ComposeNodes.layOut(activity); time in ComposeNodes.texts(activity) }
        assertTrue(ComposeNodes.click(activity, time))
        // A tap on a free slot navigates to the booking screen.
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.scheduleAppointmentFragment }
        val arguments = host.navController.currentBackStackEntry!!.arguments!!
        // The slot's local date-time is read in the device's zone and turned into epoch millis;
        // for example, 10:00 local in a UTC+1 zone gives the millis of 09:00 UTC.
        assertEquals(slot.dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), arguments.getLong("dateTimeInUtcMillis"))
        // Comparing both ids as one list reports both values if either differs.
        assertEquals(listOf(1L, slot.workplaceId), listOf(arguments.getLong("professionalId"), arguments.getLong("workplaceId")))
        assertEquals(slot.durationInMinutes, arguments.getInt("durationInMinutes"))
    }

    @Test
    fun martaReisWithNoFreeSlotsOpensForLiaWithHerReviewsCounted() {
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_professional_search)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // Opens professional 2 directly, as the second card would.
        host.navController.navigate(SyvaZaDirections("click_professional_card", 2, 2L))

        // Her calendar is answered, with no free slot; her header counts the four reviews listed under it.
        val noSlots = app.getString(R.string.professional_information_no_slots)
        AppStart.idleUntil { ComposeNodes.layOut(activity); noSlots in ComposeNodes.texts(activity) }
        val texts = ComposeNodes.texts(activity)
        assertTrue(texts.toString(), noSlots in texts)
        // The rating line is formatted with "4.2" and a count of 4, the number of reviews this
        // professional has.
        assertTrue(texts.toString(), app.getString(R.string.professional_information_rating, "4.2", 4) in texts)
        val error = app.getString(R.string.server_error_title)
        assertFalse(error in texts)
        // No error may show in Compose or in a Material snackbar; if no snackbar exists,
        // findViewById gives null and the comparison is false.
        assertFalse(error == activity.window.decorView.findViewById<android.widget.TextView>(
            com.google.android.material.R.id.snackbar_text)?.text?.toString())
    }

    @Test
    fun reviewsComeThreeAtATimeUntilTheLast() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_professional_search)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.navigate(SyvaZaDirections("click_professional_card", 2, 2L))

        // Marta (professional 2) has four reviews: the newest three first, then a button for the rest.
        val seeMore = app.getString(R.string.see_more)
        // The "see more" button appears only once the first page of reviews has arrived.
        AppStart.idleUntil { ComposeNodes.layOut(activity); seeMore in ComposeNodes.texts(activity) }
        assertTrue(ComposeNodes.texts(activity).containsAll(listOf("Plans that fit my week.", "Very attentive.", "Good vegetarian recipes.")))
        // The fourth review must not be loaded before the button is tapped.
        assertFalse("Helpful first visit." in ComposeNodes.texts(activity))
        assertTrue(ComposeNodes.click(activity, seeMore))
        AppStart.idleUntil { ComposeNodes.layOut(activity); "Helpful first visit." in ComposeNodes.texts(activity) }
        // The button disappears after the last page has loaded.
        assertFalse(seeMore in ComposeNodes.texts(activity))
        // The older review comes after those already shown.
        val reviews = listOf("Plans that fit my week.", "Very attentive.", "Good vegetarian recipes.", "Helpful first visit.")
        // Filtering the screen's texts keeps their order, which must be the first page followed by
        // the later one.
        assertEquals(reviews, ComposeNodes.texts(activity).filter { it in reviews })
    }

    @Test
    fun aProfileNeverFetchedShowsTheErrorWhenTheServerIsOutOfReach() {
        // Port 0 lets the system pick a free port; the app is pointed at this server and then the
        // server is stopped, so nothing it asks for is answered.
        val server = stubs.server.StubServer.startServer(0)
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1", server.baseUrl())
        server.stop()
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_professional_search)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.navigate(SyvaZaDirections("click_professional_card", 2, 2L))

        // Nothing stored of Marta (professional 2) and no answer: the message and a retry, no profile.
        val error = app.getString(R.string.professional_information_base_error_message)
        AppStart.idleUntil { ComposeNodes.layOut(activity); error in ComposeNodes.texts(activity) }
        // The screen must hold exactly these two texts, so no part of the profile is drawn beside
        // the error.
        assertEquals(listOf(error, app.getString(R.string.retry)), ComposeNodes.texts(activity))
    }

    @Test
    fun theCalendarMovesDayByDayAndSaysWhenNoDayAheadIsFree() {
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_professional_search)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.navigate(SyvaZaDirections("click_professional_card", 1, 1L))

        // Rui's free days are the seed's first one (D) and D+3. Shown: D..D+2, labelled by the middle day.
        val first = Booking.freeSlot(app).dateTime.toLocalDate()
        // label(offset) formats D+offset+1, the middle of the window D+offset..D+offset+2; for
        // example, offset 0 gives D+1 for D..D+2 and offset 4 gives D+5 for D+4..D+6.
        val label = { offset: Long -> dateformat.DateLabelFormatter().format(first.plusDays(offset + 1)) }
        AppStart.idleUntil { ComposeNodes.layOut(activity); label(0) in ComposeNodes.texts(activity) }
        val noSlots = app.getString(R.string.professional_information_no_slots)
        // Four next-day taps; the no-slots text must appear only at offset 4, as the windows for
        // offsets 1 to 3 all contain D+3.
        for (offset in 1L..4L) {
            assertTrue(ComposeNodes.click(activity, app.getString(R.string.professional_information_next_day)))
            AppStart.idleUntil { ComposeNodes.layOut(activity); label(offset) in ComposeNodes.texts(activity) }
            // D+1..D+3 and on to D+3..D+5 still hold D+3's slot.
            assertEquals(offset == 4L, noSlots in ComposeNodes.texts(activity))
        }
        // D+4..D+6 and the two months after them are free of slots: no date to jump to.
        assertFalse(app.getString(R.string.jump_to_the_next_available_date) in ComposeNodes.texts(activity))
        // One step back returns to the window D+3..D+5, labelled by D+4, where the slot shows
        // again.
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.professional_information_previous_day)))
        AppStart.idleUntil { ComposeNodes.layOut(activity); label(3) in ComposeNodes.texts(activity) }
        assertFalse(noSlots in ComposeNodes.texts(activity))
    }
}
