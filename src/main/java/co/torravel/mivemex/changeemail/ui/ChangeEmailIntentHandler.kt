/*
 * Turns each EditEmailIntent into a change to the ChangeEmailViewModel's mutable UI state, with
 * one branch per intent. A text edit copies the new TextFieldValue into the matching field and
 * stores its plain text in savedStateHandle under "email" or "password". A focus change checks
 * that field and sets its display status to None or to an error string. Submit marks the state as
 * submitting, then runs onEditEmailSubmit in viewModelScope on the IO context, with
 * ChangeEmailErrorHandler added to the coroutine context.
 */
package co.torravel.mivemex.changeemail.ui

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.R
import intent.EditEmailIntent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import auth.ui.state.ReferralFieldState
import changeemail.viewmodel.ChangeEmailErrorHandler
import changeemail.viewmodel.ChangeEmailViewModel

fun ChangeEmailViewModel.onIntent(intent: EditEmailIntent){
    when(intent) {
        EditEmailIntent.Submit -> {
            // isSubmitting is set before the launch, so the UI sees the pending request at once.
            // Nothing in this function sets it back to false.
            mutableUiState.update { it.copy(isSubmitting = true) }
            val handler = ChangeEmailErrorHandler(this)
            // The launched work belongs to viewModelScope, so it is cancelled if the view model is
            // cleared. Its context joins the provider's IO dispatcher with the handler element.
            viewModelScope.launch(contextProvider.io() + handler) {
                onEditEmailSubmit()
            }
        }
        is EditEmailIntent.EmailChange -> {
            val value = intent.emailTextFieldValue
            // Only the plain text goes to savedStateHandle. The full TextFieldValue, with its
            // selection, goes only into the UI state.
            savedStateHandle["email"] = value.text
            // MutableStateFlow.update retries its lambda if another update lands first, so the
            // lambda must stay a pure copy of the old state.
            mutableUiState.update { old ->
                old.copy(
                    newEmailTextField = old.newEmailTextField.copy(
                        textFieldValue = value
                    )
                )
            }
        }
        is EditEmailIntent.PasswordChange -> {
            val value = intent.passwordTextFieldValue
            savedStateHandle["password"] = value.text
            mutableUiState.update { old ->
                old.copy(
                    passwordStateTextField = old.passwordStateTextField.copy(
                        textFieldValue = value
                    )
                )
            }
        }
        // Validation runs here, on focus change, not on each keystroke. An error therefore appears
        // only after focus moves, and a valid email resets any earlier error to None.
        EditEmailIntent.EmailFocusChange -> {
            mutableUiState.update { old ->
                val field = old.newEmailTextField
                old.copy(
                    newEmailTextField = field.copy(
                        displayStatus = if(field.isEmailValid())
                            ReferralFieldState.DisplayStatus.None
                        else ReferralFieldState.DisplayStatus.Error(R.string.invalid_email)
                    )
                )
            }
        }
        // Same rule as the email field, using isPasswordValid and the invalid_password string.
        EditEmailIntent.PasswordFocusChange -> {
            mutableUiState.update { old ->
                val field = old.passwordStateTextField
                old.copy(
                    passwordStateTextField = field.copy(
                        displayStatus = if(field.isPasswordValid())
                            ReferralFieldState.DisplayStatus.None
                        else ReferralFieldState.DisplayStatus.Error(R.string.invalid_password)
                    )
                )
            }
        }
    }
}
