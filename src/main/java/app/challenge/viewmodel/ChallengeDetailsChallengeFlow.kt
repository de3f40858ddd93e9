/*
 * Turns a stream of challenge ids into remotely fetched challenges, like a mapNotNull. Each
 * collection collects the upstream once and passes every id, in order, to the inner collector.
 * That collector emits nothing for ids whose lookup returns null.
 */
package app.challenge.viewmodel

import challenge.CommunityChallenge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChallengeDetailsChallengeFlow(
  private val upstream: Flow<Long>,
  private val viewModel: ChallengeRankingViewModel,
) : Flow<CommunityChallenge> {

  override suspend fun collect(collector: FlowCollector<CommunityChallenge>) = upstream.collect(
    ChallengeDetailsMapNotNullCollector(
      collector,
      viewModel,
    ),
  )

  class ChallengeDetailsMapNotNullCollector(
    private val collector: FlowCollector<CommunityChallenge>,
    private val viewModel: ChallengeRankingViewModel,
  ) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
      val challenge =
        viewModel.challengeManager.getRemoteCommunityChallengeById(value)
      if (challenge != null) collector.emit(challenge)
    }
  }
}
