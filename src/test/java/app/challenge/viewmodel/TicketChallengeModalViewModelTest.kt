/*
 * Opens TicketChallengeModalViewModel as Hilt builds it, with a SavedStateHandle that carries the
 * title, the modal type id and the ticket count. The test waits until the state stops starting,
 * then checks the texts, button, ticket row, icon and lock flag shown for the water-intake action.
 * It also checks that opening the modal writes a per-action flag to the preference store.
 */
package app.challenge.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.challenge.ButtonAction
import app.challenge.TicketButtonAction
import app.challenge.TicketChallengeModalUiState.ButtonUiState
import app.challenge.TicketChallengeModalUiState.TicketUiState
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import avatar.AvatarImage
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** A ticket challenge goal's modal as the challenges screen opens it: its type, title and tickets as arguments. */
@RunWith(RobolectricTestRunner::class)
class TicketChallengeModalViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun theWaterIntakeGoalOffersToLogWaterForItsTicketsAndIsMarkedShown() {
        // Points StubServer.BASE_URL_PROPERTY at a freshly started stub server before the view
        // model exists.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        val action = TicketButtonAction.AVAILABLE_WATER_INTAKE
        // The keys must match what the view model reads from its SavedStateHandle. The ticket
        // count 1 reappears as the count in TicketUiState.
        val args = SavedStateHandle(mapOf("title" to "Healthy habits raffle", "modal_type_id" to action.id, "modal_tickets" to 1))
        val viewModel = LauncherViewModelComponent(component, args)
            .hiltViewModelMap[TicketChallengeModalViewModel::class.java]!!.get() as TicketChallengeModalViewModel
        // Idles until isStarting turns false. Reading the state any earlier would return its
        // starting values.
        AppStart.idleUntil { !viewModel.uiStateFlow.value.isStarting }

        val state = viewModel.uiStateFlow.value
        assertEquals(StringUiText("Healthy habits raffle"), state.title)
        assertEquals(ResourceString(R.string.ticket_challenge_modal_water_intake_description), state.description)
        assertEquals(ButtonUiState(ResourceString(R.string.ticket_challenge_modal_water_intake_log_button), ButtonAction.NAVIGATE_TO_WATER_INTAKE),
            state.buttonUiState)
        assertEquals(TicketUiState(1, ResourceString(R.string.ticket_challenge_modal_illustration_daily_label_end)), state.ticketUiState)
        assertEquals(AvatarImage.IconResource(R.drawable.ic_figma_water_intake_task_40), state.iconDrawable)
        assertFalse(state.isLocked)
        // The challenges screen goes straight to the goal's screen from now on.
        assertTrue(component.createPreferenceStore().getBoolean("ticket_challenge_modal_dialog_shown_" + action.id, false)!!)
    }
}
