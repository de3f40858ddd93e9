/*
 * Holds the change-email screen state in a MutableStateFlow and exposes it read-only as uiState.
 * On creation it seeds both text fields from the saved state keys "email" and "password". It also
 * loads the patient to fill in the current email, sending any failure to GeneralErrorHandler.
 * onEditEmailSubmit validates the saved values and marks each field. Only when every check passes
 * does it send the edit request, trigger navigation up and record an analytics event. Triggered
 * events stay in the state until the matching handled method swaps in a ConsumedEvent.
 */
package changeemail.viewmodel

import android.util.Patterns
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.events.FinishEmailChangeEvent
import analytics.events2.AnalyticsTracker
import app.di2.ServiceProviderImpl
import app.patient2.PatientRepositoryImpl
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import auth.ui.state.ReferralFieldState
import auth.ui.state.ReferralFieldState.DisplayStatus
import co.torravel.mivemex.R
import co.torravel.mivemex.patient.network.v2.PatientEditEmailRequest
import editemail.EditEmailUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.rx3.awaitSingle
import navigation.NavigationEvent

class ChangeEmailViewModel(
  private val patientRepository: PatientRepositoryImpl,
  internal val contextProvider: ServiceProviderImpl,
  internal val savedStateHandle: SavedStateHandle,
  private val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {

  /**
   * The error handlers in this package write to this flow directly, so it cannot be private.
   */
  val mutableUiState = MutableStateFlow(EditEmailUiState())
  val uiState = mutableUiState.asStateFlow()

  init {
    // A missing key becomes an empty field through orEmpty, not null.
    mutableUiState.update {
      it.copy(
        newEmailTextField = it.newEmailTextField.copy(
          textFieldValue = TextFieldValue(savedStateHandle.get<String>("email").orEmpty())
        ),
        passwordStateTextField = it.passwordStateTextField.copy(
          textFieldValue = TextFieldValue(savedStateHandle.get<String>("password").orEmpty())
        )
      )
    }
    mutableUiState.update {
      it.copy(isStarting = true)
    }
    // If the fetch throws, GeneralErrorHandler clears isStarting and raises processErrorEvent.
    viewModelScope.launch(contextProvider.getSecondary() + GeneralErrorHandler(this)) {
      // When fetchPatient completes empty, the let block is skipped and isStarting stays true.
      patientRepository.fetchPatient().awaitSingleOrNull()?.let { patient ->
        mutableUiState.update {
          it.copy(
            isStarting = false,
            previousEmailTextField = TextFieldValue(
              patient.email
            )
          )
        }
      }
    }
  }

  fun onNavigationEventHandled() = mutableUiState.update { it.copy(processNavigationEvent = ConsumedEvent()) }

  fun onProcessErrorHandled() = mutableUiState.update { it.copy(processErrorEvent = ConsumedEvent()) }

  /**
   * Validates the strings stored in the saved state, not the field objects. previousEmail is read
   * once, before any state change.
   */
  internal suspend fun onEditEmailSubmit() {
    val previousEmail = uiState.value.previousEmailTextField.text
    val email = savedStateHandle.get<String>("email")
    val password = savedStateHandle.get<String>("password")

    mutableUiState.update {
      it.copy(
        newEmailTextField = it.newEmailTextField.copy(
          displayStatus = when {
            // A well-formed email equal to the current one is flagged as already registered
            // locally, before any request is made.
            it.newEmailTextField.isEmailValid() -> {
              if (it.previousEmailTextField.text == savedStateHandle.get<String>("email")) {
                DisplayStatus.Error(R.string.change_email_already_registered_error)
              } else {
                DisplayStatus.None
              }
            }

            else -> DisplayStatus.Error(R.string.change_email_invalid_email_error)
          }
        ),
        passwordStateTextField = it.passwordStateTextField.copy(
          displayStatus = when {
            // The field statuses use the fields' own checks, and the guard below rechecks the raw
            // strings. Both must pass for a request to be sent.
            it.passwordStateTextField.isPasswordValid() -> DisplayStatus.None
            else -> DisplayStatus.Error(R.string.password_state_invalid_error)
          }
        )
      )
    }
    /**
     * Nothing is submitted when the [email] or [password] is missing or blank, the [email] doesn't match
     * [Patterns.EMAIL_ADDRESS], the [password] doesn't match
     * [ReferralFieldState.PasswordStateCredentials.legacyPasswordPattern] or the [email] is the current one.
     */
    if (email == null || email.isBlank() || password == null || password.isBlank() ||
      !Patterns.EMAIL_ADDRESS.matcher(email).matches() ||
      !ReferralFieldState.PasswordStateCredentials.legacyPasswordPattern.matcher(password).matches() ||
      previousEmail == email
    ) {
      // Both fields already carry their statuses from the update above, so only the submitting
      // flag is cleared here.
      mutableUiState.update {
        it.copy(isSubmitting = false)
      }
      return
    }
    // awaitSingle suspends until the request finishes. A failure is thrown to the caller's
    // handler, which skips both the navigation and the tracking.
    patientRepository.editEmail(PatientEditEmailRequest(email, password)).awaitSingle().let { patient ->
      mutableUiState.update {
        // The flag is the inverse of emailConfirmed. For example, an unconfirmed new email, with
        // emailConfirmed false, gives NavigateUpEvent(true).
        it.copy(
          processNavigationEvent = TriggeredEvent(
            NavigationEvent.NavigateUpEvent(
              !patient.emailConfirmed
            )
          ),
          isSubmitting = false
        )
      }
    }
    // This is reached only after a successful edit.
    mivemexAnalytics.track(FinishEmailChangeEvent)
  }
}
