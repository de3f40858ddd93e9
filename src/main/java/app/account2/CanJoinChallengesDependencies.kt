/*
 * Bundles the eligibility gate, weekly report source, challenge repository and dispatcher provider
 * that the community-challenge eligibility check reads as its receiver.
 */
package app.account2

import app.challenge.manager.ChallengeRepository
import app.di2.ServiceProvider
import challenge.usecase.CanSyncChallengesUseCase
import challenge.usecase.CurrentWeekReportUseCase

class CanJoinChallengesDependencies(
    val profileGate: CanSyncChallengesUseCase,
    val challengeSource: CurrentWeekReportUseCase,
    val progressSource: ChallengeRepository,
    val dispatchers: ServiceProvider
)
