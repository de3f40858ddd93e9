package app.consent.ui2

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.core.content.ContextCompat
import co.torravel.mivemex.preference.ui.exceptions.PostNotificationsPermissionNotGrantedException

/** The permissions that the preferences screen asks for before it turns reminders on. */
enum class AppPermission {
    /** Showing notifications (asked for from Android 13 on). */
    PostNotifications,

    /** Exact alarms, which the scheduled reminders use (granted in the system settings from Android 12 on). */
    ScheduleExactAlarm;

    fun isGranted(context: Context): Boolean = when (this) {
        PostNotifications -> Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ScheduleExactAlarm -> Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() == true
    }
}

/** Whether a permission is granted now; the screen reads it while it draws. */
@Stable
class PermissionStatus(granted: Boolean) {
    var isGranted by mutableStateOf(granted)
        internal set
}

/** A permission the screen shows as granted or not, and asks for on request. */
@Stable
class PermissionState internal constructor(
    val permission: AppPermission,
    val status: PermissionStatus,
    private val request: () -> Unit,
) {
    fun launchPermissionRequest() = request()
}

/**
 * Remembers [permission]'s state. The notifications permission is asked for with the system's
 * dialog; a refusal goes to [onError] as PostNotificationsPermissionNotGrantedException. Exact
 * alarms are granted in the system settings, which the request opens.
 */
@Composable
fun rememberPermissionState(permission: AppPermission, onError: (Throwable) -> Unit = {}): PermissionState {
    val context = LocalContext.current
    val status = remember(permission) { PermissionStatus(permission.isGranted(context)) }
    // Read again on each return to the screen: exact alarms are allowed in the system settings.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) status.isGranted = permission.isGranted(context)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        status.isGranted = granted
        if (!granted) onError(PostNotificationsPermissionNotGrantedException())
    }
    return remember(permission, status, launcher) {
        PermissionState(permission, status) {
            when (permission) {
                AppPermission.PostNotifications ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                AppPermission.ScheduleExactAlarm ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
            }
        }
    }
}
