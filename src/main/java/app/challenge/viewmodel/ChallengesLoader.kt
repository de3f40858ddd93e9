/*
 * Gathers the challenge screen's data from the view model's use cases and publishes it in a single
 * update of the view model's ui state. It first asks the calendar use case whether challenges can
 * sync, then awaits the patient. The star, recurring and event challenge states and the star count
 * are filled only when there is a patient and a week calendar. Next it builds a ticket state from
 * today's stored ticket if that ticket is active, and finally copies all results into the current
 * state.
 */
package app.challenge.viewmodel

import app.avatar.createAvatar
import app.avatar.createProductAvatar
import app.challenge.EventCommunityChallengeUiState
import app.challenge.RecurringCommunityChallengeUiState
import app.challenge.RewardType
import app.challenge.StarChallengeUiState
import app.challenge.TicketChallengeUiState
import app.challenge.UserSummaryUiState
import app.challenge.manager.ChallengeManagerImpl
import app.patient.ComponentHolder
import app.patient2.PatientRepositoryImpl
import co.torravel.mivemex.common.ui.text.StringUiText
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

internal class ChallengesLoader(private val viewModel: ChallengesViewModel) {
    suspend fun load() {
        val hasActiveChallenge = viewModel.calendarUseCase.canSyncChallenges()
        val challengeUseCase = viewModel.challengeUseCase as ChallengeManagerImpl
        // await suspends until the Rx source emits. A null patient leaves every patient-based
        // state null and the star count at zero.
        val patient = (viewModel.sessionRepository as PatientRepositoryImpl).fetchPatient().await()

        // These start as null so that a skipped branch writes null into the ui state and clears
        // any older value rather than keeping it.
        var starChallenge = null as StarChallengeUiState?
        var recurringCommunityChallenge = null as RecurringCommunityChallengeUiState?
        var eventCommunityChallenge = null as EventCommunityChallengeUiState?
        var starsCount = 0

        if (patient != null) {
            // A null calendar state skips all four assignments below. A patient without a week
            // calendar still gets a user summary, but with zero stars.
            val uiState = viewModel.loadWeekCalendar()
            if (uiState != null) {
                recurringCommunityChallenge = viewModel.buildParticipantItem(uiState, patient)
                starChallenge = uiState
                starsCount = challengeUseCase.getStars()
                eventCommunityChallenge = viewModel.buildMemberItem(patient)
            }
        }

        // Only today's ticket is read. A missing or inactive ticket yields a null ticket
        // challenge.
        val ticketLocalData = challengeUseCase.getLocalLastLocalTicketChallengeForDate(LocalDate.now())
        val ticketChallengeUiState = if (ticketLocalData != null && ticketLocalData.isActive()) {
            // The product and package provider lookups run on this context, and the block's last
            // expression becomes the ticket state.
            withContext(viewModel.reminderUseCase.io()) {
                if (ticketLocalData.rewardType == RewardType.PRODUCT) {
                    val product = viewModel.productUseCase.getProduct(ticketLocalData.rewardId, ticketLocalData.packageName)
                    val packageProvider = viewModel.packageProviderUseCase.getPackageProvider(ticketLocalData.packageName)
                    TicketChallengeUiState(
                        id = ticketLocalData.id,
                        state = ticketLocalData.state,
                        productAvatar = product.imageUrl?.let {
                            // A product without an image URL gets no avatar but still keeps its
                            // description as the name.
                            createProductAvatar(packageProvider, it)
                        },
                        productName = product.description
                    )
                } else {
                    // Rewards that are not products carry no avatar and no name.
                    TicketChallengeUiState(ticketLocalData.id, ticketLocalData.state, null, null)
                }
            }
        } else {
            null
        }

        // update may re-run this lambda if another writer changes the state meanwhile, so all
        // suspending work is done before it.
        viewModel._uiState.update { currentState ->
            val userSummary = if (patient != null) {
                // A missing phone number is shown as an empty string.
                UserSummaryUiState(
                    fullName = ComponentHolder.fullName(patient).let(::StringUiText),
                    avatar = createAvatar(patient.avatarUrl, patient.gender, patient.hasFallbackAvatar),
                    phone = (patient.phoneNumber ?: "").let(::StringUiText),
                    stars = starsCount
                )
            } else {
                null
            }
            // When is_starting is absent from saved state, it defaults to true.
            val starting = viewModel.savedStateHandle.get<Boolean>("is_starting") ?: true
            currentState.copy(
                starChallenge = starChallenge,
                userSummary = userSummary,
                ticketChallenge = ticketChallengeUiState,
                recurringCommunityChallenge = recurringCommunityChallenge,
                eventCommunityChallenge = eventCommunityChallenge,
                challengesEnabled = hasActiveChallenge,
                starting = starting
            )
        }
    }
}
