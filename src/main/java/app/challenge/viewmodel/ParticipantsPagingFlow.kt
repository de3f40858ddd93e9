/*
 * Builds the cached, paged stream of ranking rows for one challenge. It is backed by the view
 * model's remote mediator and by a local paging source keyed by the challenge's own id.
 */
package app.challenge.viewmodel

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import challenge.CommunityChallenge

@OptIn(ExperimentalPagingApi::class)
internal fun ChallengeRankingViewModel.buildParticipantsPagingFlow(
  challengeId: Long,
  details: CommunityChallenge,
) = run {
  // The mediator is a view model field, so this points it at this challenge before the pager can
  // start a load.
  remoteMediator.challengeId = details.challengeId
  val pager = Pager(
    config = PagingConfig(
      pageSize = 30,
      prefetchDistance = 15,
      enablePlaceholders = false,
      initialLoadSize = 30,
    ),
    remoteMediator = remoteMediator,
    pagingSourceFactory = { participantsPagingSource(details.challengeId) },
  )
  // Page items are shared between collectors for as long as the view model lives
  ChallengeParticipantsFlow(pager.flow, this, details, challengeId).distinctUntilChanged().cachedIn(viewModelScope)
}
