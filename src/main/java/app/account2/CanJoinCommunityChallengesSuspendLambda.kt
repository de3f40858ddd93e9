package app.account2

suspend fun CanJoinChallengesDependencies.canJoinCommunityChallenges(): Boolean {

    // Step 1 — gate check: blocked immediately if the user is not eligible to sync challenges
    if (!profileGate.canSyncChallenges()) return false
    // Step 2 & 3 — look up the recurring challenge, then the event challenge
    val recurring = challengeSource.fetchCurrentWeekReport()
    // A null challenge counts as none; a challenge whose isValidPeriod() is true counts as already
    // joined.
    val hasUnjoinedRecurring = recurring != null && !recurring.isValidPeriod()
    val event = progressSource.getLocalCurrentEventCommunityChallenge()
    val hasUnjoinedEvent = event != null && !event.isValidPeriod()

    // Step 4 — eligible when at least one unjoined community challenge exists
    return hasUnjoinedRecurring || hasUnjoinedEvent
}
