/*
 * While the dialog activity is resumed, it collects the view model's flows. A retry signal closes
 * the dialog through the back dispatcher. A status shows a short toast naming what was snoozed.
 */
package ui.waterintake

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.mivemex.R
import co.torravel.mivemex.waterintake.view.DisableWaterIntakeNotificationsDialogActivity
import kotlinx.coroutines.launch

internal suspend fun DisableWaterIntakeNotificationsDialogActivity.observeViewModel() {
    // Both collectors are cancelled on pause and restarted on resume, so any emission in between
    // is lost.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch {
            viewModel.retryFlow.collect {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        launch {
            viewModel.statusState.collect {
                Toast.makeText(
                    this@observeViewModel,
                    getString(
                        R.string.water_intake_notification_disabled_snooze_toast,
                        arrayOf(
                            getString(R.string.water_intake_notification_disabled_notification),
                            getString(R.string.water_intake_notification_disabled_appointment)
                        )[it.code - 1].lowercase()
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
