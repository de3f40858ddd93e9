/*
 * Tracks and requests a single Permission for an activity. The status is computed once when the
 * object is built and stored in statusState, a Compose state; observePermissionOnResume refreshes
 * it through checkPermissionStatus, and status exposes its value. Notification permission is
 * requested through a launcher that must be assigned from outside before any request, and
 * PermissionStateDisposer clears it again. Exact alarm permission opens the system settings screen
 * instead.
 */
package permission

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionStateHolder(
    val permission: Permission,
    val context: Context,
    val activity: Activity,
) : PermissionController {

    var launcher: ActivityResultLauncher<String>? = null

    val statusState = mutableStateOf(checkPermissionStatus())

    override val status: PermissionStatus
        get() = statusState.value

    override fun requestPermission() {
        when (permission) {
            is Permission.NotificationPermission -> {
                // Fails fast when no launcher has been assigned, or after it was cleared on
                // dispose.
                val launcher = this.launcher ?: throw IllegalStateException(
                    "ActivityResultLauncher cannot be null"
                )
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            Permission.ExactAlarmPermission.ScheduleExactAlarms -> {
                // Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM exists only from API 31 (S), so
                // older devices do nothing here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    activity.startActivity(
                        Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                    )
                }
            }
        }
    }

    @Suppress("NestedBlockDepth")
    fun checkPermissionStatus(): PermissionStatus {
        // Below the permission's sdkVersion, no check is made. For example, PostNotifications (33)
        // on an API 32 device returns Granted.
        return if (Build.VERSION.SDK_INT >= permission.sdkVersion) {
            val readPermissionStatus = permission is Permission.NotificationPermission
            if (readPermissionStatus) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    return PermissionStatus.Granted
                }
            }else {
                // Notification permissions are handled in the branch above, so that case does
                // nothing here.
                when (permission) {
                    is Permission.NotificationPermission -> Unit
                    Permission.ExactAlarmPermission.ScheduleExactAlarms -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // If the service is not an AlarmManager, the cast gives null; the
                            // comparison with true then fails, and the result falls through to
                            // Denied.
                            if ((context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)
                                    ?.canScheduleExactAlarms() == true
                            ) {
                                return PermissionStatus.Granted
                            }
                        }
                    }
                }
            }

            // Only notifications report the platform's rationale hint. Exact alarms are always
            // Denied(false).
            return if (readPermissionStatus) {
                PermissionStatus.Denied(
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                )
            } else {
                PermissionStatus.Denied(false)
            }
        }else{
            PermissionStatus.Granted
        }
    }
}
