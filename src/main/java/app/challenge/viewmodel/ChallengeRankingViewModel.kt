package app.challenge.viewmodel

import androidx.paging.PagingData
import app.challenge.ChallengeDetailsUiState
import app.challenge.ChallengeListItem
import app.challenge.GoalType
import app.challenge.manager.ChallengeManagerImpl
import app.challenge.paging.ChallengeParticipantsMediator
import app.patient2.PatientDataSource
import app.ui2.BaseViewModel
import avatar.createAvatar
import challenge.CommunityChallenge
import challenge.RecurringCommunityChallenge
import co.torravel.mivemex.b2b.challenge.ui.ChallengeDetailsFragment
import co.torravel.mivemex.enums.Gender
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import app.callbacks.ObserveViewModelScope
import ui.event.UiEvent
import challenge.GoalType as ChallengeGoalType

/**
 * A community challenge's ranking (the challenge details screen): its participants, as the challenges service ranks
 * them and the local database keeps them, headed by the challenge's goal type.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChallengeRankingViewModel(
    internal val challengeManager: ChallengeManagerImpl,
    internal val patientRepository: PatientDataSource,
    internal val remoteMediator: ChallengeParticipantsMediator,
) : BaseViewModel() {

    /** The challenge whose ranking shows; null until the screen loads one. */
    internal val selectionState = MutableStateFlow<Long?>(null)

    internal val rankingState = MutableStateFlow(ChallengeDetailsUiState())
    val rankingFlow = rankingState.asStateFlow()

    /** The signed-in patient's id: the participant id of her own row. */
    val lazyFirstPage = lazy { flow<Long?> { emit(patientRepository.observePatientChanges().await()) } }

    /** The selected challenge as the last sync stored it. */
    val lazyDefaultPage: Lazy<Flow<CommunityChallenge>> = lazy { ChallengeDetailsChallengeFlow(selectionState.filterNotNull(), this) }

    /** The ranking's pages: a new pager for each challenge and patient. */
    val lazyEmptyPage: Flow<PagingData<ChallengeListItem>> by lazy {
        combine(lazyFirstPage.value, lazyDefaultPage.value, ::challengeParticipantsPair)
            .flatMapLatest { (patientId, details) -> buildParticipantsPagingFlow(patientId ?: 0, details) }
    }

    internal fun participantsPagingSource(challengeId: Long) =
        challengeManager.communityChallengeDao.getByChallengeId(challengeId)

    /** A pull to refresh: the screen retries the ranking's failed loads. */
    fun refreshData() {
        rankingState.update { it.copy(refreshEvent = UiEvent.empty()) }
    }

    suspend fun observeViewModelScope(fragment: ChallengeDetailsFragment) = ObserveViewModelScope(fragment).observe()

    /** The goal type as the ranking shows it (icon, colour, label); the types a ranking has no header for give null. */
    internal fun mapGoalType(type: ChallengeGoalType): GoalType? = when (type) {
        ChallengeGoalType.Stars -> GoalType.ACTIVE_MINUTES
        ChallengeGoalType.Steps -> GoalType.CALORIES
        ChallengeGoalType.ActiveMinutes -> GoalType.STEPS
        else -> null
    }

    internal fun toParticipantItem(
        participantId: Long,
        name: String,
        photoUrl: String,
        gender: Gender,
        hasFallbackAvatar: Boolean,
        isMyParticipation: Boolean,
        participantProgress: Int,
        details: CommunityChallenge,
    ) = ChallengeListItem.ResultItem(
        id = participantId,
        name = name,
        avatar = createAvatar(photoUrl, gender, hasFallbackAvatar),
        individualProgress = participantProgress,
        individualGoal = (details as? RecurringCommunityChallenge)?.individualGoal?.value,
        currentPatient = isMyParticipation,
        goalType = mapGoalType(details.communityGoal.type),
    )
}
