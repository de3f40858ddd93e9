/*
 * Binds the patient conversation screen to its view model. While the activity is at least STARTED,
 * eight coroutines each collect uiStateFlow and apply one slice of state to views, the messages
 * adapter or navigation. Several slices act as one-shot events: after handling one, the collector
 * writes the field back to null through viewModel.uiState.update, so the next emission does not
 * repeat it. The subscription flow spans two collectors and the activity's isLoading flag.
 * observeUnknownError sets the flag before calling manageSubscription, and
 * observeOpenSubscriptionPages opens a page only while the flag is set, clearing it first.
 */
package app.conversation.injection

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.android.ExternalLinks
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.R
import co.torravel.mivemex.appointment.data.exception.ConfirmAppointmentWithoutSubscriptionException
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import conversation.viewmodel.manageSubscription
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Reads the activity's viewModel, binding, messagesAdapter and isLoading directly on each
 * emission, so every handler works on the activity's current views and flags.
 */
class ObserveViewModelCollector(
    private val activity: PatientConversationActivity,
) {
    /**
     * Kept on this object rather than in a collector, so its value outlives the cancellation and
     * relaunch of the collectors.
     */
    private var handledSubscriptionError: Throwable? = null

    /**
     * Suspends until the activity is destroyed. Each time the lifecycle reaches STARTED, the eight
     * collectors are launched as children of one scope, and they are all cancelled together when
     * it drops below STARTED. Because they are separate coroutines, a slow handler in one does not
     * hold up the others.
     */
    suspend fun observeViewModel() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { observeIsReadOnly() }
            launch { observeErrorMessages() }
            launch { observeStartMessageStatusProgress() }
            launch { observeStopMessageStatusProgress() }
            launch { observeReloadMessages() }
            launch { observeUnknownError() }
            launch { observeOpenSubscriptionPages() }
            launch { observeCancelAppointmentReasonsNavigationEvent() }
        }
    }

    /**
     * Exactly one of the input layout and the permission alert is visible: true shows the alert,
     * and false shows the input.
     */
    private suspend fun observeIsReadOnly() {
        activity.viewModel.uiStateFlow
            .map { uiState -> uiState.isReadOnly }
            .collectLatest { isReadOnly ->
                activity.binding.activityPatientConversationNewMessageInputLayout.visibility =
                    if (isReadOnly) View.GONE else View.VISIBLE
                activity.binding.activityPatientConversationTvPermissionAlert.visibility =
                    if (isReadOnly) View.VISIBLE else View.GONE
                // In read only mode the message input is hidden, so the keyboard is dismissed too
                if (isReadOnly) {
                    activity.binding.activityPatientConversationTvPermissionAlert
                        .setText(R.string.patient_conversations_conversation_read_only_description)
                    // Only a focused view supplies a window token to hide the keyboard from, so
                    // with nothing focused this step is skipped.
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                }
            }
    }

    private suspend fun observeErrorMessages() {
        activity.viewModel.uiStateFlow
            .collectLatest { uiState ->
                activity.binding.titleText.apply {
                    // Also hidden for an UnknownError that wraps
                    // ConfirmAppointmentWithoutSubscriptionException, since observeUnknownError
                    // turns that case into a manageSubscription call instead of a visible message.
                    val shouldBeHidden =
                        uiState.errorBanner == null ||
                            (
                                uiState.errorBanner is PatientConversationDetailsUiState.ErrorBanner.UnknownError &&
                                    (uiState.errorBanner as PatientConversationDetailsUiState.ErrorBanner.UnknownError)
                                        .throwable is ConfirmAppointmentWithoutSubscriptionException
                            )
                    visibility = if (shouldBeHidden) View.GONE else View.VISIBLE
                    // The text is set even while the banner is hidden, and it becomes null when
                    // there is no banner.
                    text = uiState.errorBanner?.let { errorBanner -> UiSupportUtils.resolveUiText(activity, errorBanner.text) }
                }
            }
    }

    /**
     * Each non-null message id is added to the adapter's pendingIds and scrolled into view. The
     * stop collector below removes the same id again.
     */
    private suspend fun observeStartMessageStatusProgress() {
        activity.viewModel.uiStateFlow
            .mapNotNull { uiState -> uiState.startMessageStatusProgress }
            .collectLatest { messageId ->
                with(activity.messagesAdapter) {
                    pendingIds.add(messageId)
                    scrollToMessage(messageId)
                }
                // Consume the handled value
                activity.viewModel.uiState.update { uiState ->
                    uiState.copy(startMessageStatusProgress = null)
                }
            }
    }

    /**
     * Mirrors the start collector, taking the id out of pendingIds and scrolling to that message.
     */
    private suspend fun observeStopMessageStatusProgress() {
        activity.viewModel.uiStateFlow
            .mapNotNull { uiState -> uiState.stopMessageStatusProgress }
            .collectLatest { messageId ->
                with(activity.messagesAdapter) {
                    pendingIds.remove(messageId)
                    scrollToMessage(messageId)
                }
                // Consume the handled value
                activity.viewModel.uiState.update { uiState ->
                    uiState.copy(stopMessageStatusProgress = null)
                }
            }
    }

    private suspend fun observeReloadMessages() {
        activity.viewModel.uiStateFlow
            .mapNotNull { uiState -> uiState.reloadMessages }
            .collectLatest {
                // Any non-null reloadMessages value triggers the refresh, and its content is
                // ignored.
                activity.refreshMessages()
                // Consume the handled value
                activity.viewModel.uiState.update { uiState ->
                    uiState.copy(reloadMessages = null)
                }
            }
    }

    private suspend fun observeUnknownError() {
        // The error banner stays in state after this runs, so only a throwable not yet handled
        // triggers another manageSubscription call, even after the collector is relaunched.
        activity.viewModel.uiStateFlow
            .mapNotNull { uiState ->
                val errorBanner = uiState.errorBanner
                // Only an UnknownError banner wrapping
                // ConfirmAppointmentWithoutSubscriptionException passes. Any other banner, or none
                // at all, maps to null and is dropped.
                if (errorBanner is PatientConversationDetailsUiState.ErrorBanner.UnknownError &&
                    errorBanner.throwable is ConfirmAppointmentWithoutSubscriptionException
                ) {
                    errorBanner.throwable
                } else {
                    null
                }
            }
            .distinctUntilChanged()
            .collectLatest { throwable ->
                if (throwable == handledSubscriptionError) return@collectLatest
                // For example, if the same banner is still in state after a stop and restart, its
                // throwable equals the stored one and is skipped, while a different throwable
                // replaces it and proceeds.
                handledSubscriptionError = throwable
                // The flag is set before manageSubscription, so observeOpenSubscriptionPages
                // accepts the page that call produces.
                activity.isLoading = true
                activity.viewModel.manageSubscription()
            }
    }

    private suspend fun observeOpenSubscriptionPages() {
        activity.viewModel.uiStateFlow
            .mapNotNull { uiState -> uiState.openSubscriptionPage }
            .distinctUntilChanged()
            .collectLatest { event ->
                if (activity.isLoading) {
                    // Cleared before opening the page, so a repeated page event is ignored until
                    // observeUnknownError sets the flag again.
                    activity.isLoading = false
                    val uri = event.value
                    // Deep link back into the app once the subscription page is done
                    val returnUrl = Uri.Builder()
                        .scheme("exampleapp")
                        .authority("")
                        .appendQueryParameter("sync_all", "true")
                        .build()
                        .toString()
                    // buildUpon keeps the page uri's existing query parameters and adds
                    // return_url, which carries the deep link built above.
                    ExternalLinks.open(
                        activity,
                        uri
                            .buildUpon()
                            .appendQueryParameter("return_url", returnUrl)
                            .build(),
                    )
                }
            }
    }

    /**
     * The event is removed from state before navigating, so a later emission of the same state
     * cannot open the dashboard twice.
     */
    private suspend fun observeCancelAppointmentReasonsNavigationEvent() {
        activity.viewModel.uiStateFlow
            .mapNotNull { uiState -> uiState.cancelAppointmentReasonsNavigationEvent }
            .distinctUntilChanged()
            .map { event -> event.value }
            .collectLatest { navigationData ->
                activity.viewModel.uiState.update { uiState ->
                    uiState.copy(cancelAppointmentReasonsNavigationEvent = null)
                }
                // The dashboard receives the cancel action, the appointment id and a fixed source
                // code identifying this screen.
                val intent = Intent(activity, PatientDashboardActivity::class.java)
                intent.action = "action_cancel_appointment"
                intent.putExtra("appointmentId", navigationData.appointmentId)
                intent.putExtra("event_source_code", "patient_conversations")
                activity.startActivity(intent)
            }
    }
}
