/*
 * Asks for the notification permission on Android 13 and later whenever the observed activity
 * resumes without it. If the system says a rationale should be shown, a dialog explains the
 * request and only its positive button launches it; otherwise the request launches directly. The
 * request result is ignored: the grant is checked again with checkSelfPermission on the next
 * resume, and a flag skips the resume caused by the request itself.
 */
package co.torravel.mivemex.notifications.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.shared.BaseActivity
import co.torravel.mivemex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class NotificationPermissionObserverDelegate(
    private val activity: BaseActivity
) : DefaultLifecycleObserver {

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity is started, so this delegate must be created early. The empty callback
     * leaves the result unused.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

    /** Set when a request is launched, so the resume that follows the request does not relaunch it. */
    private var returningFromRequest = false

    private fun launchRequest() {
        returningFromRequest = true
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onCreate(owner: LifecycleOwner) {}

    /**
     * Runs on every resume, so a permission that is not granted is asked for again each time the
     * activity returns, except on the resume that follows the request itself.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (returningFromRequest) {
            returningFromRequest = false
            return
        }
        // Below API 33 notifications need no runtime grant, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.POST_NOTIFICATIONS
            )
            // Declining or dismissing the dialog does not set the flag, so the next resume checks
            // and asks again.
            if (shouldShowRationale) {
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.notification_permission_dialog_title)
                    .setMessage(R.string.notification_permission_dialog_text)
                    .setPositiveButton(R.string.notification_permission_positive_label) { _, _ ->
                        launchRequest()
                    }
                    .setNegativeButton(R.string.notification_permission_negative_label) { _, _ -> }
                    .setCancelable(true)
                    .show()
            } else launchRequest()
        }
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}
}
