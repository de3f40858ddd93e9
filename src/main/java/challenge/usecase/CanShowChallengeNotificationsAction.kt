/*
 * Returns false at the first failing check, in this order: notification capability, the
 * repository's notification flag, patient sync, then the feature gate. It also returns false when
 * the revocation check returns true.
 */
package challenge.usecase

import kotlinx.coroutines.rx3.await

internal class CanShowChallengeNotificationsAction(
    private val useCase: ChallengeNotificationsDependencies
) {
    suspend operator fun invoke(): Boolean {
        if (!useCase.notifier.canCreate().await()) return false
        if (!useCase.repository.isNotificationsEnable()) return false
        if (!useCase.session.isPatientSynced().await()) return false
        if (!useCase.settings.isEnabled()) return false
        // No notifications once the partner subscription has been revoked
        return !useCase.permissionChecker()
    }
}
