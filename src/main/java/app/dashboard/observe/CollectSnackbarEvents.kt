/*
 * Watches the dashboard state for an email-verification event and shows it as a snackbar with an
 * action button, anchored to a view the activity provides.
 */
package app.dashboard.observe

import android.view.View
import app.callbacks.DialogActionClickListener
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

internal class CollectSnackbarEvents(
    private val activity: PatientDashboardActivity
) {
    suspend fun collect() {
        activity.viewModel.uiState
            .mapNotNull { it.showEmailVerificationEvent }
            .collect {
                // Resets the event to null in uiStore before the snackbar is built; mapNotNull
                // skips states whose event is null.
                activity.viewModel.uiStore.update { it.copy(showEmailVerificationEvent = null) }
                val parentLayout: View = activity.findViewById<View>(android.R.id.content)!!
                // A custom duration is in milliseconds, so this snackbar stays up for 15 seconds
                // unless it is dismissed first.
                val snackbar = Snackbar.make(parentLayout, activity.getString(R.string.appointment_request_email_confirmation_toast_description), 15000)
                snackbar.setAnchorView(activity.getSnackbarAnchorView())
                snackbar.setAction(activity.getString(R.string.appointment_request_email_confirmation_toast_action), DialogActionClickListener(activity, 1))
                snackbar.show()
            }
    }
}
