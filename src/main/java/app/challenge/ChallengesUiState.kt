/*
 * Aggregates everything the challenges screen renders: optional per-section sub-states, loading
 * and feature flags, and navigation or message events wrapped in UiEvent. Event payload types are
 * nested inside, so they travel with each copy of the state.
 */
package app.challenge

import app.conversation.ConversationMenuUiState
import co.torravel.mivemex.b2b.challenge.data.model.CommunityChallengeType
import co.torravel.mivemex.common.ui.text.UiText
import ui.event.UiEvent

/**
 * Every field has a default, so ChallengesUiState() is a valid starting value: starting is true,
 * every section is null and joiningCommunityChallengeIds is empty. The Unit? fields carry no data
 * and act only as present-or-absent signals, and the Set type makes duplicate ids collapse into
 * one.
 */
data class ChallengesUiState(
    val starChallenge: StarChallengeUiState? = null,
    val userSummary: UserSummaryUiState? = null,
    val ticketChallenge: TicketChallengeUiState? = null,
    val recurringCommunityChallenge: RecurringCommunityChallengeUiState? = null,
    val eventCommunityChallenge: EventCommunityChallengeUiState? = null,
    val openPhysicalActivities: Unit? = null,
    val openShareInviteWeelhub: UiEvent<UiText>? = null,
    val navigateToConversations: Unit? = null,
    val conversationMenu: ConversationMenuUiState? = null,
    val isRefreshing: Boolean = false,
    val error: UiEvent<Throwable>? = null,
    val showCommunityChallengeJoinedToast: UiText? = null,
    val challengesEnabled: Boolean = false,
    val showShareButton: Boolean = false,
    val openChallengeDetailsEvent: UiEvent<OpenChallengeDetailsEvent>? = null,
    val openChallengeOnboardingEvent: UiEvent<Unit>? = null,
    val openSyvaZaEvent: UiEvent<Long>? = null,
    val starting: Boolean = true,
    val joiningCommunityChallengeIds: Set<Long> = emptySet(),
    val skipTicketDialogModalNavigationEvent: UiEvent<ButtonAction>? = null,
    val openTicketButtonActionNavigationEvent: UiEvent<TicketButtonActionEvent>? = null,
    val shouldShowChallengeTooltips: Boolean = false,
    val deepLinkWidgetData: String? = null,
    val utmParams: String? = null,
    val canInstallWidget: Boolean = false,
    val showUlCrossDisciplineBanner: Boolean = false
) {

    /**
     * Payload for openChallengeDetailsEvent, giving the id, name and community challenge type of
     * the challenge to open.
     */
    data class OpenChallengeDetailsEvent(
        val challengeId: Long,
        val challengeName: String,
        val challengeType: CommunityChallengeType
    )

    /**
     * ticketButtonAction is typed TicketButtonAction, unlike the ButtonAction carried by
     * skipTicketDialogModalNavigationEvent.
     */
    data class TicketButtonActionEvent(
        val title: String,
        val ticketButtonAction: TicketButtonAction,
        val tickets: Int
    )
}
