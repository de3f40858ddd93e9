/*
 * Decides whether the app may post notifications. The system-level checks must pass first, and
 * then the app's global notifications setting gives the result. On Android 13 and up, that means
 * both the POST_NOTIFICATIONS grant and the manager's enabled flag.
 */
package notifications

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class CanCreateNotificationsCoroutine(private val useCase: CanCreateNotificationsUseCase) {

    suspend operator fun invoke(): Boolean {
        val notificationsSettings = useCase.settings
        val notificationsManager = notificationsSettings.notificationManager

        // On API 33 and up, both the runtime permission and areNotificationsEnabled must hold
        // before the global setting is read.
        return if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (ContextCompat.checkSelfPermission(
                notificationsSettings.context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED) &&
            notificationsManager.areNotificationsEnabled()
        ) {
            notificationsSettings.isGlobalNotificationsEnabled()
        } else {
            // Below API 33 there is no runtime permission, so only the manager flag gates the
            // result. On 33 and up, reaching this branch means a check failed, so the answer is
            // false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (notificationsManager.areNotificationsEnabled()) {
                    notificationsSettings.isGlobalNotificationsEnabled()
                } else false
            } else false
        }
    }
}
