/*
 * Holds the collaborators that CanShowChallengeNotificationsAction reads through public
 * properties: session, repository, notifier, permissionChecker and settings. That action never
 * reads clock.
 */
package challenge.usecase

import app.challenge.manager.ChallengeRepository
import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase
import notifications.CanCreateNotificationsUseCase

internal class ChallengeNotificationsDependencies(
    val session: PatientDataSource,
    val repository: ChallengeRepository,
    val notifier: CanCreateNotificationsUseCase,
    val permissionChecker: IsValmeNoSubscriptionRevokedLocalUseCase,
    val settings: FeatureGate,
    val clock: ServiceProvider
)
