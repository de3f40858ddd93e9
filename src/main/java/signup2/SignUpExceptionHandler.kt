/*
 * Turns exceptions from sign-up coroutines into updates of the view model's state. Its key is
 * `CoroutineExceptionHandler`, so it can sit in a coroutine context and receive that coroutine's
 * uncaught failures. An invalid subscription code marks the referral field as invalid. Any other
 * failure is logged and shown as a submit error.
 */
package signup2

import app.ui2.BaseViewModel
import co.torravel.mivemex.validatecode.data.exception.SubscriptionCodeException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import app.navigation.events2.TextMessage
import auth.ui.state.ReferralCodeUiState
import uievent.Event

class SignUpExceptionHandler(private val viewModel: SignUpPatientViewModel, private val referralCode: ReferralCodeUiState) :
  AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Cancellation is dropped so that a cancelled job does not count as a failure. Loading state
    // is not touched in that case.
    val wasCancelled = exception is CancellationException
    if (wasCancelled) return
    // Both branches set `isLoading` to false. The invalid-code branch rebuilds the referral state
    // from the `referralCode` captured at construction, so it keeps the typed text and sets only
    // the Invalid status.
    when (exception) {
      is SubscriptionCodeException.InvalidCodeException -> viewModel.state.update { currentState ->
        currentState.copy(
          nameUiState = currentState.nameUiState.copy(
            isLoading = false,
            referralCodeUiState =
              ReferralCodeUiState(
                textFieldValue = referralCode.textFieldValue,
                displayStatus = ReferralCodeUiState.ReferralCodeDisplayStatus.Invalid,
              ),
          ),
        )
      }
      else -> {
        // Only unexpected errors are logged. The message text comes from
        // `viewModel.errorToUiText`, and it is wrapped in an `Event` on `submitError`.
        BaseViewModel.logUnexpectedError(exception)
        viewModel.state.update { currentState ->
          currentState.copy(
            nameUiState = currentState.nameUiState.copy(isLoading = false),
            submitError = Event(TextMessage.Referral(viewModel.errorToUiText(exception))),
          )
        }
      }
    }
  }
}
