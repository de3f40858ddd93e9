/*
 * Returns featureGate.isEnabled() unchanged, with no cast or Rx conversion involved.
 */
package app.consent4

internal suspend fun GalbeTorViewModel.loadShowChallengeNotifications() =
    featureGate.isEnabled()
