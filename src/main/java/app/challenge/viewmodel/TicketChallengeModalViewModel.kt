/*
 * Builds the UI state for a ticket challenge modal from navigation arguments held in the
 * SavedStateHandle. Construction publishes a starting state that carries only the title. It then
 * launches one coroutine that resolves the description, button, icon, ticket banner and lock flag
 * for the modal type, records for some types that the dialog was shown, and publishes everything
 * in one update that clears isStarting. Every resolver branches on the type's ordinal, so adding
 * or reordering TicketButtonAction entries requires updating each when in step.
 */
package app.challenge.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.challenge.TicketButtonAction
import app.challenge.ButtonAction
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR
import elrador.domain.HasAppointmentInFutureUseCase
import app.challenge.TicketChallengeModalUiState
import app.challenge.TicketChallengeModalUiState.ButtonUiState
import app.challenge.TicketChallengeModalUiState.TicketUiState
import app.di2.ServiceProviderImpl
import avatar.AvatarImage
import kotlinx.coroutines.rx3.await
import privavex.usecase.IsPrivaVexEnabledUseCase
import patient.sync.PatientIdsFlagUseCase
import app.ui2.BaseViewModel
import app.preferences.PreferencesStore
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.common.ui.text.UiText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.event.UiEvent

// The branches on modalType?.ordinal follow the declaration order of the modal types.
class TicketChallengeModalViewModel(private val isPrivaVexEnabledUseCase: IsPrivaVexEnabledUseCase,
                                    private val patientIdsFlagUseCase: PatientIdsFlagUseCase,
                                    private val hasAppointmentInFutureUseCase: HasAppointmentInFutureUseCase,
                                    private val preferencesStore: PreferencesStore,
                                    serviceProvider: ServiceProviderImpl,
                                    savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * A missing "title" argument makes the non-null assertion throw, so the view model cannot be
     * created without it.
     */
    private val title: StringUiText = savedStateHandle.get<String>("title")?.let { StringUiText(it) }!!
    /**
     * A missing key or an id that matches no known action leaves this null, which the init block
     * treats as a request to dismiss.
     */
    private val modalType: TicketButtonAction? = savedStateHandle.get<Int>("modal_type_id")?.let { id ->
        TicketButtonAction.all.firstOrNull { it.id == id }
    }
    /**
     * A missing ticket count defaults to zero and is only read when a banner is shown.
     */
    private val ticketCount: Int = savedStateHandle.get<Int>("modal_tickets") ?: 0
    internal val uiState: MutableStateFlow<TicketChallengeModalUiState> =
        MutableStateFlow(TicketChallengeModalUiState(title, true, null, false, null, null, null, null))
    val uiStateFlow: StateFlow<TicketChallengeModalUiState> = uiState.asStateFlow()

    init {
        if (modalType == null) {
            // The coroutine below still runs for a null type. It then produces no description,
            // button, icon or banner, and isLocked is false.
            uiState.update { it.copy(dismissEvent = UiEvent.empty()) }
        }
        val exceptionHandler = TicketChallengeModalExceptionHandler(this)
        // Exceptions from the use cases, including the NoWhenBranchMatchedException thrown for
        // unlisted ordinals, go to exceptionHandler rather than crashing the scope.
        viewModelScope.launch(serviceProvider.primary + exceptionHandler) {
            val text = resolveTitle(modalType)
            val button = resolveAction(modalType)
            // Ordinals 0 to 10 are each listed, so any ordinal above 10 throws.
            val iconResId: Int? = when (modalType?.ordinal) {
                null -> null
                0, 1 -> UiR.drawable.ic_figma_food_diary_task_40
                3 -> UiR.drawable.ic_figma_water_intake_task_40
                5 -> UiR.drawable.ic_figma_star_task_40
                7 -> UiR.drawable.ic_figma_appointment_task_40
                10 -> UiR.drawable.ic_figma_referral_task_40
                2, 4, 6 -> UiR.drawable.ic_figma_ticked_completed
                8 -> UiR.drawable.ic_figma_complete_appointment
                9 -> UiR.drawable.ic_figma_check_in_tasks_40
                else -> throw NoWhenBranchMatchedException()
            }
            val icon = iconResId?.let { AvatarImage.IconResource(it) }
            val ticket = resolveBanner(modalType)
            // Only ordinals 0, 3, 5 and 10 record a shown flag, keyed by the type id. For example,
            // id 7 writes "ticket_challenge_modal_dialog_shown_7" as true.
            if (modalType != null) {
                when (modalType.ordinal) {
                    0, 10, 3, 5 -> {
                        val edit = preferencesStore.edit()
                        edit.putBoolean("ticket_challenge_modal_dialog_shown_" + modalType.id, true)
                        edit.apply()
                    }
                }
            }
            // All resolved fields are published in a single update, so collectors never see a
            // partly filled state. MutableStateFlow.update may rerun its lambda on contention,
            // which would call the PrivaVex check again.
            uiState.update {
                it.copy(
                    isStarting = false,
                    iconDrawable = icon,
                    isLocked = resolvePrivaVexBlocked(modalType),
                    ticketUiState = ticket,
                    description = text,
                    buttonUiState = button
                )
            }
        }
    }

    /**
     * Returning null means the modal shows no button. Ordinal 0 offers the food diary only when
     * PrivaVex is enabled. Ordinal 1 uses the patient flag to choose between messaging and
     * searching professionals.
     */
    private suspend fun resolveAction(modalType: TicketButtonAction?): ButtonUiState? {
        return when (modalType?.ordinal) {
            0 -> if (isPrivaVexEnabledUseCase.invoke()) {
                ButtonUiState(ResourceString(R.string.ticket_challenge_modal_food_diary_log_button), ButtonAction.NAVIGATE_TO_FOOD_DIARY)
            } else {
                null
            }
            1 -> if (patientIdsFlagUseCase.fetchFlag().await()) {
                ButtonUiState(ResourceString(R.string.ticket_challenge_modal_food_diary_send_message_button), ButtonAction.NAVIGATE_TO_CONVERSATIONS_PAGE)
            } else {
                ButtonUiState(ResourceString(R.string.schedule_appointment), ButtonAction.NAVIGATE_TO_SEARCH_PROFESSIONALS)
            }
            3 -> ButtonUiState(ResourceString(R.string.ticket_challenge_modal_water_intake_log_button), ButtonAction.NAVIGATE_TO_WATER_INTAKE)
            5 -> ButtonUiState(ResourceString(R.string.ticket_challenge_modal_star_log_physical_activity_button), ButtonAction.NAVIGATE_TO_PHYSICAL_ACTIVITY)
            7 -> {
                // If an appointment is already booked in the future, no scheduling button is
                // offered.
                if (hasAppointmentInFutureUseCase.invoke()) {
                    return null
                }
                val searchText = ResourceString(R.string.schedule_appointment)
                // The same button text leads to the professional's information when the flag is
                // set, and to the search otherwise.
                val action = if (patientIdsFlagUseCase.fetchFlag().await()) {
                    ButtonAction.NAVIGATE_TO_PROFESSIONAL_INFORMATION
                } else {
                    ButtonAction.NAVIGATE_TO_SEARCH_PROFESSIONALS
                }
                ButtonUiState(searchText, action)
            }
            10 -> ButtonUiState(ResourceString(R.string.ticket_button_referral), ButtonAction.NAVIGATE_TO_REFERRAL_PAGE)
            else -> null
        }
    }

    /**
     * Despite its name, this resolves the text that is stored as the state's description. Only
     * ordinal 1 waits on the patient flag to pick between two texts.
     */
    private suspend fun resolveTitle(modalType: TicketButtonAction?): UiText? {
        val resId: Int? = when (modalType?.ordinal) {
            null -> null
            0 -> R.string.ticket_challenge_modal_food_diary_available_description
            1 -> if (patientIdsFlagUseCase.fetchFlag().await()) R.string.ticket_challenge_modal_food_diary_no_access_description else R.string.ticket_challenge_modal_food_diary_no_professional_description
            3 -> R.string.ticket_challenge_modal_water_intake_description
            5 -> R.string.ticket_challenge_modal_star_description
            7 -> R.string.ticket_challenge_modal_appointment_available_description
            10 -> R.string.ticket_challenge_modal_referral_description
            2, 4, 6 -> R.string.ticket_challenge_modal_daily_task_completed_description
            8 -> R.string.ticket_challenge_modal_appointment_completed_description
            9 -> R.string.ticket_challenge_modal_wellhub_check_ins_description
            else -> throw NoWhenBranchMatchedException()
        }
        return resId?.let { ResourceString(it) }
    }

    private suspend fun resolveBanner(modalType: TicketButtonAction?): TicketUiState? {
        // Ordinal 0 shows the banner only when PrivaVex is enabled. Ordinals 3, 5, 7, 9 and 10
        // always show it, and a null type never does.
        val showTicket = when (modalType?.ordinal) {
            null, 1, 2, 4, 6, 8 -> false
            0 -> isPrivaVexEnabledUseCase.invoke()
            3, 5, 7, 10, 9 -> true
            else -> throw NoWhenBranchMatchedException()
        }
        if (!showTicket) {
            return null
        }
        // Only ordinals 0, 3 and 5 add the daily label. For example, ordinal 7 with modal_tickets
        // 2 yields TicketUiState(2, null).
        val ticketText = when (modalType?.ordinal) {
            0, 3, 5 -> ResourceString(R.string.ticket_challenge_modal_illustration_daily_label_end)
            else -> null
        }
        return TicketUiState(ticketCount, ticketText)
    }

    /**
     * NON_ACCESSIBLE_FOOD_DIARY is always locked, and AVAILABLE_FOOD_DIARY is locked only when
     * PrivaVex is disabled. Every other type, including null, is unlocked.
     */
    private suspend fun resolvePrivaVexBlocked(modalType: TicketButtonAction?): Boolean {
        if (modalType != TicketButtonAction.AVAILABLE_FOOD_DIARY) {
            return modalType == TicketButtonAction.NON_ACCESSIBLE_FOOD_DIARY
        }
        return !isPrivaVexEnabledUseCase.invoke()
    }
}
