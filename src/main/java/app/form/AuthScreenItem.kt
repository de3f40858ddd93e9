/*
 * Lays out the body of the credentials list item and turns raw field callbacks into SignUpEvents.
 * Most field values and validation states come from CredentialsUiState, while the confirm-password
 * text, touched and focus flags live in MutableState objects that AuthScreen owns and shares with
 * this class. Each focus lambda remembers the previous focus so it reports only a
 * focused-to-unfocused change. The confirm-password check runs on this side, not through events.
 */
package app.form

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.events3.SignUpEvent
import textfield.ValidationState
import auth.ui.state.SignUpPatientUiState.CredentialsUiState
import app.theme.AppTheme
import app.ui.support.UiSupportUtils

/**
 * Holds references to AuthScreen's MutableState objects, so writes here update AuthScreen's state
 * and trigger its recomposition.
 */
class AuthScreenItem(
    private val uiState: CredentialsUiState,
    private val onEvent: (SignUpEvent) -> Unit,
    private val termsAndConditionsLink: AnnotatedString,
    private val isTermsAccepted: MutableState<Boolean>,
    private val confirmPassword: MutableState<TextFieldValue>,
    private val context: Context,
    private val isConfirmPasswordTouched: MutableState<Boolean>,
    private val confirmPasswordValidation: MutableState<ValidationState?>,
    private val isEmailFieldFocused: MutableState<Boolean>,
    private val isPhoneNumberFieldFocused: MutableState<Boolean>,
    private val isPasswordFieldFocused: MutableState<Boolean>,
    private val isCollaboratorVerification: MutableState<Boolean>,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXl)) {
            FooterText()
            // Every input and checkbox is disabled while a submission is in progress.
            val enabled = !uiState.submitting
            CredentialsForm(
                uiState.email.textFieldValue,
                uiState.canEditEmail,
                uiState.phoneNumber.textFieldValue,
                uiState.password.textFieldValue,
                confirmPassword.value,
                { value -> onEvent(SignUpEvent.OnEmailChange(value)) },
                { value -> onEvent(SignUpEvent.OnPhoneNumberChange(value)) },
                { value ->
                    onEvent(SignUpEvent.OnPasswordChange(value))
                    // Changing the password rechecks the match only after the confirm field has
                    // been focused once, so an error cannot appear before the user reaches that
                    // field.
                    if (isConfirmPasswordTouched.value) {
                        confirmPasswordValidation.value =
                            confirmationError(context, value.text, confirmPassword.value.text)
                    }
                },
                { value ->
                    confirmPassword.value = value
                    // Uses the new confirm text with the current password. For example, password
                    // "abc1" against confirm "abc" gives an error, and typing "1" clears it.
                    if (isConfirmPasswordTouched.value) {
                        confirmPasswordValidation.value =
                            confirmationError(context, uiState.password.text, value.text)
                    }
                },
                enabled,
                uiState.phoneNumber.dialCode,
                uiState.email.toFormState(),
                uiState.phoneNumber.toFormState(),
                uiState.password.toFormState(),
                confirmPasswordValidation.value,
                { focusState ->
                    if (isEmailFieldFocused.value && !focusState.isFocused) {
                        // Sent only on blur after a focus. The flag starts false, so the first
                        // unfocused callback after composition sends nothing.
                        onEvent(SignUpEvent.OnEmailFocusChange)
                    }
                    isEmailFieldFocused.value = focusState.isFocused
                },
                { focusState ->
                    if (isPhoneNumberFieldFocused.value && !focusState.isFocused) {
                        onEvent(SignUpEvent.OnPhoneNumberFocusChange)
                    }
                    isPhoneNumberFieldFocused.value = focusState.isFocused
                },
                { focusState ->
                    if (isPasswordFieldFocused.value && !focusState.isFocused) {
                        onEvent(SignUpEvent.OnPasswordFocusChange)
                    }
                    isPasswordFieldFocused.value = focusState.isFocused
                },
                { focusState ->
                    if (focusState.isFocused) {
                        // The first focus marks the field as touched, which turns on live
                        // rechecking in both change handlers.
                        isConfirmPasswordTouched.value = true
                    } else if (isConfirmPasswordTouched.value) {
                        // On blur the match is checked again against the latest values from both
                        // fields.
                        confirmPasswordValidation.value =
                            confirmationError(context, uiState.password.text, confirmPassword.value.text)
                    }
                }
            )
            // The collaborator checkbox is shown only when the state carries a verification
            // requirement; its label is resolved from that requirement's UI text.
            uiState.requiresCollaboratorVerification?.let { collaborator ->
                TextInputField(
                    UiSupportUtils.resolveUiText(context, collaborator.collaboratorVerificationText),
                    isCollaboratorVerification.value,
                    { isCollaboratorVerification.value = it },
                    enabled
                )
            }
            AnnotatedTextField(
                termsAndConditionsLink,
                isTermsAccepted.value,
                { isTermsAccepted.value = it },
                enabled,
                { offset ->
                    focusManager.clearFocus()
                    // Clearing focus first lets any focused field's blur handler run before
                    // navigating. If the tapped offset has no "type" annotation, no event is sent.
                    termsAndConditionsLink.getStringAnnotations("type", offset, offset).firstOrNull()?.let {
                        // Only the value "privacy" opens the privacy policy; any other annotation
                        // value opens the terms and conditions.
                        onEvent(if (it.item == "privacy") SignUpEvent.OnPrivacyPolicy else SignUpEvent.OnTermsAndConditions)
                    }
                }
            )
        }
    }
}
