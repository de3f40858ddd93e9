/*
 * Shows a snackbar for a sign-up text message, and if the user taps its action, calls the view
 * model method that matches the message type. The toast is built first. Showing it and reacting to
 * the result then run in a coroutine launched on the given scope, so this function returns without
 * waiting for the snackbar to close.
 */
package signup.navigation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.events3.BrandFormEvent
import app.events3.SignUpEvent
import app.navigation.events2.TextMessage
import app.snackbar.ToastVisuals
import app.ui.support.asString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import signup2.SignUpPatientViewModel
import co.torravel.mivemex.R

suspend fun PatientSignUpEffect(
    textMessage: TextMessage,
    context: Context,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    viewModel: SignUpPatientViewModel
) {
    // Credentials messages get no action label, while the Country, Objective, Referral and
    // AppointmentLanguage messages carry the try-again label.
    val toast: ToastVisuals = when (textMessage) {
        is TextMessage.Credentials -> ToastVisuals(
            message = asString(context, textMessage.uiText)
        )

        is TextMessage.Country,
        is TextMessage.Objective,
        is TextMessage.Referral,
        is TextMessage.AppointmentLanguage -> ToastVisuals(
            message = asString(context, textMessage.uiText),
            // string resource id of the snackbar action label
            actionLabel = context.getString(R.string.error_try_again)
        )
    }

    coroutineScope.launch {
        val snackbarResult = snackbarHostState.showSnackbar(toast)

        // A snackbar that is dismissed or times out does nothing. Only a tap on the action reloads
        // data or re-sends a form event, such as OnSubmit for Credentials or OnNext for Referral.
        if (snackbarResult == SnackbarResult.ActionPerformed) {
            when (textMessage) {
                is TextMessage.Country -> viewModel.loadCountries()
                is TextMessage.Credentials -> viewModel.formIntentToAction(SignUpEvent.OnSubmit)
                is TextMessage.Objective -> viewModel.loadObjectivesAndExpertises()
                is TextMessage.Referral -> viewModel.formIntentToAction(BrandFormEvent.OnNext)
                is TextMessage.AppointmentLanguage -> viewModel.loadAppointmentLanguages()
            }
        }
    }
}
