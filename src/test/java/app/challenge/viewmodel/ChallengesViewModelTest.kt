/*
 * Builds the challenges view model through the launcher's view-model component after signing a
 * company patient in on the stub server, then drives it and waits on its ui state. openAsMarta
 * must run first: it starts the server, points the base URL property at it, initialises Firebase,
 * signs in, syncs the patient, and only then creates the view model. Tests load the event
 * community challenge and the day's ticket challenge, join the community challenge, refresh, and
 * join with the server stopped. One test clicks a ticket goal twice, creating its modal in
 * between.
 */
package app.challenge.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.challenge.ButtonAction
import app.challenge.ChallengesUiState.TicketButtonActionEvent
import app.challenge.JoinStatus
import app.challenge.TicketButtonAction
import app.challenge.TicketChallengeUiState.TicketButtonUiState.ButtonState
import challenge.GoalType
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.b2b.challenge.data.network.ChallengeResponse
import co.torravel.mivemex.common.ui.text.StringUiText
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The challenges screen's view model as the launcher's view-model component builds it, for a company's patient (Marta, whose
 * partner runs ticket challenges), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each use reads the application's current generated component.
     */
    private val component get() = app.generatedComponent() as AppComponent
    /**
     * openAsMarta sets this, and the failed-join test stops it to cut off the server.
     */
    private lateinit var server: StubServer

    private fun openAsMarta(): ChallengesViewModel {
        server = StubServer.startServer(0)
        System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl())
        FirebaseApp.initializeApp(app)
        AppStart.signIn(app, "marta.patient@example.test", "Patient-pass-3")
        component.patientDataSourceProvider.get().sync().blockingGet()
        return viewModel(ChallengesViewModel::class.java, SavedStateHandle())
    }

    /**
     * View models are taken from the component's Hilt map by class. The !! fails if the class has
     * no entry, and cast checks the instance type.
     */
    private fun <T> viewModel(type: Class<T>, args: SavedStateHandle): T =
        type.cast(LauncherViewModelComponent(component, args).hiltViewModelMap[type]!!.get())

    private fun ChallengesViewModel.loadEventChallenge() = run {
        loadInitialData()
        // Waiting for either the challenge or an error keeps a failed load from hanging here; the
        // next line then fails on a non-null error value.
        AppStart.idleUntil { uiStateFlow.value.eventCommunityChallenge != null || uiStateFlow.value.error != null }
        assertNull(uiStateFlow.value.error?.value)
        uiStateFlow.value.eventCommunityChallenge!!
    }

    @Test
    fun theRunningChallengesAreShownAndTheCommunityOneIsJoined() {
        val viewModel = openAsMarta()
        val event = viewModel.loadEventChallenge()
        assertEquals(StringUiText("Winter walk"), event.name)
        assertEquals(JoinStatus.NOT_JOINED, event.joinStatus)
        // today's ticket challenge (Marta's partner runs them): its goals as buttons, by frequency
        AppStart.idleUntil { viewModel.uiStateFlow.value.ticketChallenge != null || viewModel.uiStateFlow.value.error != null }
        val tickets = viewModel.uiStateFlow.value.ticketChallenge!!
        assertEquals(StringUiText("Acme raffle"), tickets.title)
        // Each goal is paired with its button state: one daily and one basic goal are
        // interactable, and there are no bonus goals.
        assertEquals(listOf(GoalType.WaterIntake to ButtonState.Interactable(TicketButtonAction.AVAILABLE_WATER_INTAKE)),
            tickets.dailyButtons.map { it.goalType to it.buttonState })
        assertEquals(listOf(GoalType.CompleteAppointment to ButtonState.Interactable(TicketButtonAction.AVAILABLE_APPOINTMENT)),
            tickets.basicButtons.map { it.goalType to it.buttonState })
        assertTrue(tickets.bonusButtons.isEmpty())

        viewModel.joinCommunityChallenge(event.challengeId)
        // The join completes asynchronously; afterwards the state shows JOINED and the toast
        // carries the challenge name.
        AppStart.idleUntil { viewModel.uiStateFlow.value.eventCommunityChallenge?.joinStatus == JoinStatus.JOINED }
        assertEquals(JoinStatus.JOINED, viewModel.uiStateFlow.value.eventCommunityChallenge!!.joinStatus)
        assertEquals(StringUiText("Winter walk"), viewModel.uiStateFlow.value.showCommunityChallengeJoinedToast)
        // the server's copy of the challenge now has the patient's join date
        val stored = component.challengeManagerProvider.get().challengesService.get(3, event.challengeId).blockingGet()
        assertNotNull((stored.data as ChallengeResponse.EventCommunityChallenge).joinedAt)
    }

    @Test
    fun aPullToRefreshStopsItsSpinnerOnceTheChallengesAreSynced() {
        val viewModel = openAsMarta()
        viewModel.refreshChallenges()
        // isRefreshing is already true as soon as the call returns.
        assertTrue(viewModel.uiStateFlow.value.isRefreshing)
        // Up to 30 seconds are allowed for the full sync.
        AppStart.idleUntil(30_000) { !viewModel.uiStateFlow.value.isRefreshing }
        assertFalse(viewModel.uiStateFlow.value.isRefreshing)
        assertNull(viewModel.uiStateFlow.value.error)
    }

    @Test
    fun aJoinThatCannotReachTheServerLeavesTheChallengeNotJoinedAndShowsTheError() {
        val viewModel = openAsMarta()
        val event = viewModel.loadEventChallenge()
        // Stopping the server after the load means that only the join request fails.
        server.stop()

        viewModel.joinCommunityChallenge(event.challengeId)
        AppStart.idleUntil { viewModel.uiStateFlow.value.error != null }
        val state = viewModel.uiStateFlow.value
        assertNotNull(state.error)
        assertEquals(JoinStatus.NOT_JOINED, state.eventCommunityChallenge!!.joinStatus)
        // The failed join leaves no challenge id marked as joining.
        assertTrue(state.joiningCommunityChallengeIds.isEmpty())
    }

    @Test
    fun aTicketGoalOpensItsModalWithTheButtonsTitleOnceThenGoesStraightToItsScreen() {
        val viewModel = openAsMarta()
        val action = TicketButtonAction.AVAILABLE_WATER_INTAKE

        // On the first click no modal has been shown yet, so the open-modal event fires and the
        // skip event stays empty.
        viewModel.onTicketChallengeButtonClick("Drink water", action, 1)
        AppStart.idleUntil { viewModel.uiStateFlow.value.openTicketButtonActionNavigationEvent != null }
        assertEquals(TicketButtonActionEvent("Drink water", action, 1), viewModel.uiStateFlow.value.openTicketButtonActionNavigationEvent!!.value)
        assertNull(viewModel.uiStateFlow.value.skipTicketDialogModalNavigationEvent)

        // the modal that the event opens, with the event's arguments, marks itself as shown
        val modal = viewModel(TicketChallengeModalViewModel::class.java,
            SavedStateHandle(mapOf("title" to "Drink water", "modal_type_id" to action.id, "modal_tickets" to 1)))
        AppStart.idleUntil { !modal.uiStateFlow.value.isStarting }

        // On the second click the modal is already marked as shown, so the click skips it and
        // navigates straight to the water-intake screen.
        viewModel.onTicketChallengeButtonClick("Drink water", action, 1)
        AppStart.idleUntil { viewModel.uiStateFlow.value.skipTicketDialogModalNavigationEvent != null }
        assertEquals(ButtonAction.NAVIGATE_TO_WATER_INTAKE, viewModel.uiStateFlow.value.skipTicketDialogModalNavigationEvent!!.value)
    }
}
