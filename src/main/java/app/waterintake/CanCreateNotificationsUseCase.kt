/*
 * Returns true only when userSession.canCreate() emits true, featureFlags() returns false and
 * timeRangeUseCase() returns true, checking in that order and stopping at the first check that
 * fails.
 */
package app.waterintake

import app.di2.ServiceProvider
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase
import kotlinx.coroutines.rx3.await

class CanCreateNotificationsUseCase(
  val userSession: notifications.CanCreateNotificationsUseCase,
  val featureFlags: IsValmeNoSubscriptionRevokedLocalUseCase,
  val timeRangeUseCase: AreWaterIntakeNotificationsEnabledUseCase,
  val preferences: ServiceProvider
) {
  suspend operator fun invoke(): Boolean {
    if (userSession.canCreate().await().not()) return false
    if (featureFlags.invoke()) return false
    return timeRangeUseCase()
  }
}
