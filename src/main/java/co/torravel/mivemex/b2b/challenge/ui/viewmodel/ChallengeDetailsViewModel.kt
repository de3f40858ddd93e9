/*
 * Exposes one challenge's ranking and status as flows for the details screen. Setting
 * challengeState to an id starts both progressFlow and statusFlow, and each switches to the
 * repository's stream for that id. Progress items are turned into UI participant rows by
 * createState, and statuses into UI statuses by the companion's mapStatus. Until an id is set,
 * neither flow emits anything.
 */
package co.torravel.mivemex.b2b.challenge.ui.viewmodel

import account.AccountService
import account.AccountServiceImpl
import avatar.AvatarRepository
import avatar.AvatarRepositoryImpl
import challengedata.ChallengeRepository
import challengemodel.ChallengeParticipant
import challengemodel.ChallengeProgressParticipant
import challengemodel.ParticipationStatus
import challengeui.ChallengeDetailsItem
import challengeui.ChallengeDetailsUiState
import challengeui.ParticipationStatusUi
import co.torravel.mivemex.base.BaseViewModel
import image.ImageSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class ChallengeDetailsViewModel(
    val repository: ChallengeRepository,
    sessionStore: AccountServiceImpl,
    avatarRepository: AvatarRepositoryImpl
) : BaseViewModel() {

    val sessionStore: AccountService = sessionStore
    val avatarRepository: AvatarRepository = avatarRepository

    /**
     * Holds the selected challenge id, and null means none is chosen yet. Setting a new id makes
     * flatMapLatest cancel the previous challenge's streams in both derived flows.
     */
    val challengeState = MutableStateFlow<Long?>(null)

    val profileFlow by lazy {
        sessionStore.profileFlow
    }

    val progressFlow by lazy {
        // Rank follows the order of the repository's list: index 0 gets position 1 and index 2
        // gets position 3. A row is flagged as the current user when its id equals the session's
        // userId.
        challengeState.filterNotNull().flatMapLatest { challengeId ->
            repository.participantsFlow(challengeId)
        }.map { participants ->
            participants.mapIndexed { index, participant ->
                createState(
                    id = participant.id,
                    name = participant.name,
                    avatarUrl = participant.avatarUrl,
                    isCurrentUser = participant.id == sessionStore.userId,
                    position = index + 1,
                    participant = participant
                )
            }
        }
    }

    val statusFlow by lazy {
        challengeState.filterNotNull().flatMapLatest { challengeId ->
            repository.statusFlow(challengeId)
        }.map { status -> status.mapStatus() }
    }

    val uiState = MutableStateFlow(ChallengeDetailsUiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Progress is filled only for ChallengeProgressParticipant instances and is null for any other
     * participant type.
     */
    private fun createState(
        id: Long,
        name: String,
        avatarUrl: String,
        isCurrentUser: Boolean,
        position: Int,
        participant: ChallengeParticipant
    ) = ChallengeDetailsItem.Participant(
        id,
        name,
        // Same drawable is used as placeholder and as error image
        ImageSource.Url(avatarUrl, ImageSource.Resource(2131230892), ImageSource.Resource(2131230892)),
        position,
        (participant as? ChallengeProgressParticipant)?.progress?.value,
        isCurrentUser,
        participant.participation.status.mapStatus()
    )

    companion object {

        // Any status other than Pending, Accepted and Declined maps to null, so callers must
        // handle a missing UI status.
        fun ParticipationStatus.mapStatus() = when (this) {
            ParticipationStatus.Pending -> ParticipationStatusUi.Pending
            ParticipationStatus.Accepted -> ParticipationStatusUi.Accepted
            ParticipationStatus.Declined -> ParticipationStatusUi.Declined
            else -> null
        }
    }
}
