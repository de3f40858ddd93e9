/*
 * Builds the scheduled-appointment details view model through LauncherViewModelComponent with the
 * arguments a booking passes, then checks its rows and its navigation. Booking.start in setup
 * signs in and stores the reasons and languages. The first test also stores professional 1's
 * profile through Booking.profileSeen before building the model. The second test skips that step,
 * so the model has no professional to show and triggers navigation to the root. Both tests wait
 * with AppStart.idleUntil because the view model loads asynchronously.
 */
package scheduleappointment

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.events2.NavigationEvent
import app.timer.ElleRixViewModel
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.StringUiText
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduleappointment.confirmation.UpNavigationEvent

/** The scheduled appointment's details, from the route a booking opens. */
@RunWith(RobolectricTestRunner::class)
class ElleRixViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The slot is three days ahead at exactly 10:00 local time, with seconds and nanos zeroed.
     * This lets the epoch millis in the arguments convert back to the same LocalDateTime that the
     * assertions format.
     */
    private val at = LocalDateTime.now().plusDays(3).withHour(10).withMinute(0).withSecond(0).withNano(0)

    @Before
    fun start() = Booking.start(app)

    /**
     * The map keys must match the names the view model reads from SavedStateHandle. observations
     * is passed already URL-encoded, and null leaves that key with no message.
     */
    private fun scheduled(observations: String?): ElleRixViewModel {
        val args = SavedStateHandle(mapOf(
            "professionalId" to 1L, "durationInMinutes" to 30, "specialityId" to 2, "languageId" to 2,
            "dateTimeInUtcMillis" to at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), "observations_url_encoded" to observations
        ))
        // The !! on the map lookup fails at once if no binding for ElleRixViewModel exists in the
        // component.
        return LauncherViewModelComponent(app.generatedComponent() as AppComponent, args)
            .hiltViewModelMap[ElleRixViewModel::class.java]!!.get() as ElleRixViewModel
    }

    @Test
    fun theRowsFollowTheSlotReasonLanguageAndTheDecodedMessage() {
        Booking.profileSeen(app)
        val viewModel = scheduled("Lunch+%26+dinner")
        // isStarting turning false marks the end of loading. Reading uiState before that could see
        // an incomplete row list.
        AppStart.idleUntil { !viewModel.uiState.value.isStarting }

        val state = viewModel.uiState.value
        assertEquals("Rui Matos", state.professionalDetailsUiState.professionalName)
        assertEquals(
            listOf(R.string.date_title, R.string.time_title, R.string.pricing_title, R.string.professional_search_specialty_title,
                R.string.professional_search_languages_title, R.string.observations_title),
            state.appointmentDetails.map { it.labelRes }
        )
        val time = java.time.format.DateTimeFormatter.ofLocalizedTime(java.time.format.FormatStyle.SHORT)
        // The time row shows the start and the start plus durationInMinutes 30, both as short
        // localized times, for example "10:00 AM - 10:30 AM" in an English locale.
        assertEquals(StringUiText(at.format(time) + " - " + at.plusMinutes(30).format(time)), state.appointmentDetails[1].value)
        // The rows from the fourth on are: reason id 2 and language id 2 as stored by
        // Booking.start, then the message. In the message "+" is decoded to a space and "%26" to
        // "&", and the result is wrapped in quotes.
        assertEquals(listOf("Vegetarian diet", "English", "\"Lunch & dinner\""), state.appointmentDetails.drop(3).map { (it.value as StringUiText).stringText })

        // The home button leaves the flow up to its root, once.
        viewModel.onIntent(NavigationEvent.GoHomeEvent)
        // The event stays a TriggeredEvent until it is consumed. onNavigationEventConsumed turns
        // it into a ConsumedEvent so the navigation is not replayed.
        assertEquals(UpNavigationEvent.NavigateUpUntilRoot, (viewModel.uiState.value.processNavigationEvent as TriggeredEvent).value)
        viewModel.onNavigationEventConsumed()
        assertTrue(viewModel.uiState.value.processNavigationEvent is ConsumedEvent)
    }

    @Test
    fun withoutTheProfessionalStoredTheScreenLeavesForTheRoot() {
        val viewModel = scheduled(null)
        // This waits on the navigation event rather than on isStarting, because without
        // professional 1 stored the model leaves instead of filling its rows.
        AppStart.idleUntil { viewModel.uiState.value.processNavigationEvent is TriggeredEvent }
        assertEquals(UpNavigationEvent.NavigateUpUntilRoot, (viewModel.uiState.value.processNavigationEvent as TriggeredEvent).value)
    }
}
