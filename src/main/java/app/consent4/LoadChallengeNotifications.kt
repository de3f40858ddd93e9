/*
 * Returns isNotificationsEnable(); challengesRepository must be a ChallengeManagerImpl or the cast
 * throws.
 */
package app.consent4

import app.challenge.manager.ChallengeManagerImpl

internal suspend fun GalbeTorViewModel.loadChallengeNotifications() =
    (challengesRepository as ChallengeManagerImpl).isNotificationsEnable()
