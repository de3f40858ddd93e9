/*
 * Hosts a Material single-choice dialog that asks about the water intake notification status and
 * offers two options, with neither preselected. The option clicks and the dialog cancel are handed
 * to listener objects, each built with this activity. While the activity is alive,
 * observeViewModel runs in its lifecycle scope. Each resume can rebuild the dialog, and a
 * reference to it is kept so that a second copy is never stacked on top of a visible one.
 */
package co.torravel.mivemex.waterintake.view

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import co.torravel.mivemex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ui.waterintake.DisableNotificationsCancelListener
import ui.waterintake.DisableNotificationsClickListener
import ui.waterintake.DisableWaterIntakeNotificationsViewModel
import ui.waterintake.HiltDisableNotificationsDialogActivity
import ui.waterintake.observeViewModel

@AndroidEntryPoint
class DisableWaterIntakeNotificationsDialogActivity : HiltDisableNotificationsDialogActivity() {

    val viewModel: DisableWaterIntakeNotificationsViewModel by viewModels()
    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        supportActionBar?.hide()

        // The lifecycle scope cancels this collection when the activity is destroyed.
        lifecycleScope.launch { observeViewModel() }
        // Pressing Back finishes the activity.
        onBackPressedDispatcher.addCallback(this) { finish() }
    }

    override fun onPostResume() {
        super.onPostResume()
        // onPostResume runs on every resume, so this guard matters. When alertDialog is still
        // null, isShowing evaluates to null, and null != true lets the first dialog be built. A
        // dialog that is already visible is left alone, and no dialog is built once the activity
        // is finishing.
        if (!isFinishing && alertDialog?.isShowing != true) {
            alertDialog = MaterialAlertDialogBuilder(this)
                .setTitle(R.string.notification_preference_water_intake_notification_status_title)
                .setSingleChoiceItems(
                    arrayOf(
                        getString(R.string.notification_preference_water_intake_notification_enable_option_1),
                        getString(R.string.notification_preference_water_intake_notification_enable_option_2)
                    ),
                    -1, // no option preselected
                    DisableNotificationsClickListener(this)
                )
                .setOnCancelListener(DisableNotificationsCancelListener(this))
                .show()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
