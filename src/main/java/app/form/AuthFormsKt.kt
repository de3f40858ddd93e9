/*
 * Builds the sign-up credentials step in Compose. AuthScreen reads a CredentialsUiState and keeps
 * the confirm-password text, the checkbox flags, the focus flags and the confirm-password
 * validation as local state. It passes all of this to AuthScreenItem, which lays out
 * CredentialsForm and the checkbox rows defined here. The field composables hold no state of their
 * own: each takes its current TextFieldValue, a ValidationState and callbacks, and sends every
 * edit or focus change back up through a lambda. The submit button's enabled flag is worked out
 * again on each recomposition, and leaving composition sends OnDispose.
 */
package app.form

import analytics.events.VisitScreenCredentials
import app.analytics4.TrackEvent
import android.content.Context
import android.text.Annotation
import android.text.Spanned
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.events3.SignUpEvent
import textfield.TextFieldConfig
import textfield.ValidationState
import app.multichoice.LabeledText
import multichoice.AppCard
import multichoice.AppCardDefaults
import app.multichoice.TextRow
import ui.state2.FloatStateHolder
import app.suggest.SignUpPatientScaffold
import app.ui.button.Button
import app.ui.button.IconPlacement
import androidx.compose.foundation.shape.RoundedCornerShape
import auth.ui.state.SignUpPatientUiState.CredentialsUiState
import textfield.FieldLabel
import app.ui.textfield.TextField
import co.torravel.mivemex.R
import app.ui.textfield.ValidationStatusMessage
import app.theme.AppTheme

/**
 * Despite its name, this draws a full-width TextRow driven by a checked flag and a toggle
 * callback, not a text input; AuthScreenItem uses it for the collaborator verification checkbox.
 */
@Composable
fun TextInputField(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean) {
    TextRow(text, Modifier.fillMaxWidth(), enabled, checked, onCheckedChange)
}

/**
 * Single-line email input with the email keyboard and EmailAddress autofill; ImeAction.Next moves
 * focus on to the following field.
 */
@Composable
fun EmailInputField(
    emailValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isEmailUnverified: Boolean,
    emailValidState: ValidationState?,
    onFocusChanged: (FocusState) -> Unit
) {
    // The hint string is used as both label and placeholder, and isEmailUnverified is passed
    // straight through as the enabled flag.
    TextField(
        textInputValue = emailValue,
        onTextInputValueChange = onValueChange,
        label = stringResource(R.string.hint_email),
        labelEnabled = true,
        placeholder = stringResource(R.string.hint_email),
        validationState = emailValidState,
        config = TextFieldConfig.OneLine(
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            autofillTypes = listOf(AutofillType.EmailAddress)
        ),
        enabled = isEmailUnverified,
        onFocusChange = onFocusChanged
    )
}

/**
 * Stacks the credential inputs in order: email, optional phone, password and confirm password. The
 * caller owns all values and validation states and passes them in.
 */
@Composable
fun CredentialsForm(
    emailValue: TextFieldValue,
    useEmailForSignup: Boolean,
    phoneNumber: TextFieldValue,
    passwordValue: TextFieldValue,
    confirmPasswordValue: TextFieldValue,
    onEmailValueChange: (TextFieldValue) -> Unit,
    onPhoneNumberValueChange: (TextFieldValue) -> Unit,
    onPasswordValueChange: (TextFieldValue) -> Unit,
    onConfirmPasswordValueChange: (TextFieldValue) -> Unit,
    isEmailUnverified: Boolean,
    phoneCountryCallingCode: String?,
    emailValidState: ValidationState?,
    phoneValidState: ValidationState?,
    passwordValidState: ValidationState?,
    confirmPasswordValidationState: ValidationState?,
    onEmailFocusChanged: (FocusState) -> Unit,
    onPhoneNumberFocusChanged: (FocusState) -> Unit,
    onPasswordFocusChanged: (FocusState) -> Unit,
    onConfirmPasswordFocusChanged: (FocusState) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingL)) {
        // The email field is editable only when useEmailForSignup and isEmailUnverified are both
        // true. The other fields check isEmailUnverified alone, so the email can stay locked while
        // the rest remain editable.
        EmailInputField(emailValue, onEmailValueChange, useEmailForSignup && isEmailUnverified, emailValidState, onEmailFocusChanged)
        // The phone row appears only when a calling code is present; a null code hides the field
        // entirely, along with its validation message.
        phoneCountryCallingCode?.let {
            PhoneNumberField(it, phoneNumber, onPhoneNumberValueChange, isEmailUnverified, phoneValidState, onPhoneNumberFocusChanged)
        }
        // Both password rows reuse PasswordField and differ only in label, value, validation state
        // and callbacks.
        PasswordField(stringResource(R.string.password), passwordValue, onPasswordValueChange, isEmailUnverified, passwordValidState, onPasswordFocusChanged)
        PasswordField(stringResource(R.string.confirm_password), confirmPasswordValue, onConfirmPasswordValueChange, isEmailUnverified, confirmPasswordValidationState, onConfirmPasswordFocusChanged)
    }
}

/**
 * Masked password input. The isLoading argument is forwarded as the enabled flag, so passing true
 * makes the field editable.
 */
@Composable
fun PasswordField(
    label: String,
    passwordValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isLoading: Boolean,
    validationState: ValidationState?,
    onFocusChanged: (FocusState) -> Unit
) {
    // Only the label varies; the placeholder is always the plain password string. Offering both
    // NewPassword and Password autofill types lets an autofill service either suggest a new
    // password or fill a saved one.
    TextField(
        textInputValue = passwordValue,
        onTextInputValueChange = onValueChange,
        label = label,
        labelEnabled = true,
        placeholder = stringResource(R.string.password),
        validationState = validationState,
        config = TextFieldConfig.OneLine(
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
            autofillTypes = listOf(AutofillType.NewPassword, AutofillType.Password),
            visibilityMask = TextFieldConfig.OneLine.VisibilityMask.Password
        ),
        enabled = isLoading,
        onFocusChange = onFocusChanged
    )
}

/**
 * Phone input split into a fixed prefix card and a number field. The validation message is drawn
 * below the whole row here instead of by the TextField, so it spans both parts.
 */
@Composable
fun PhoneNumberField(
    phoneCountryCallingCode: String,
    phoneNumber: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isEnabled: Boolean,
    validationState: ValidationState?,
    onFocusChanged: (FocusState) -> Unit
) {
    Column {
        FieldLabel(text = stringResource(R.string.phone_number), isRequired = false)
        Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS)) {
            AppCard(
                isClickable = false,
                shape = RoundedCornerShape(10),
                colors = AppCardDefaults.colors(AppTheme.colors.surfaceVariant, Color.Transparent)
            ) {
                Box(
                    modifier = Modifier.padding(
                        vertical = AppTheme.dimensions.spacingM,
                        horizontal = AppTheme.dimensions.spacingL
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // Puts a plus sign in front of the code, so "44" shows as "+44"; the 52dp
                    // minimum width keeps the prefix card from shrinking for short codes.
                    Text(
                        text = "+$phoneCountryCallingCode",
                        modifier = Modifier.widthIn(min = 52.dp),
                        color = AppTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body.medium
                    )
                }
            }
            // No validationState is passed here; any error for this field appears only through the
            // ValidationStatusMessage below.
            TextField(
                textInputValue = phoneNumber,
                onTextInputValueChange = onValueChange,
                label = null,
                labelEnabled = false,
                placeholder = stringResource(R.string.phone_number),
                config = TextFieldConfig.OneLine(
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    autofillTypes = listOf(AutofillType.PhoneNumberNational)
                ),
                enabled = isEnabled,
                onFocusChange = onFocusChanged
            )
        }
        // A null state means nothing has been validated yet, so no message row is added and no top
        // padding is taken.
        if (validationState != null) {
            ValidationStatusMessage(
                validationState,
                Modifier.padding(top = AppTheme.dimensions.spacingXs)
            )
        }
    }
}

/**
 * Entry composable for the credentials step. It owns the UI-only state, builds the terms text and
 * submit button, and hands off the list body to AuthScreenItem.
 */
@Composable
fun AuthScreen(
    uiState: CredentialsUiState,
    onIntent: (SignUpEvent) -> Unit,
    modifier: Modifier = Modifier,
    topNavState: FloatStateHolder
) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // rememberSaveable keeps the confirm-password text and both checkboxes across configuration
    // changes; TextFieldValue.Saver is needed because TextFieldValue is not saveable by default.
    val confirmPassword = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    val isTermsAccepted = rememberSaveable { mutableStateOf(false) }
    val isCollaboratorVerification = rememberSaveable { mutableStateOf(false) }
    val password = uiState.password
    // Confirmation needs an exact text match and a password that passes isPasswordValid, so two
    // equal but invalid passwords still count as unconfirmed.
    val isPasswordConfirmed = password.text == confirmPassword.value.text && password.isPasswordValid()
    val resources = LocalContext.current.resources
    val colors = AppTheme.colors
    // Colors every annotated span of the resource and tags it with its "type" so clicks can be resolved
    val termsAndConditions = remember(R.string.terms_and_conditions_link) {
        // For each android.text.Annotation span, adds an accent colour and a "type" string
        // annotation over the same range. For example, a span over 7..12 whose value is "privacy"
        // becomes item "privacy" at 7..12, so a click at offset 9 resolves to it. A resource that
        // is not Spanned yields plain text with no annotations.
        val text = resources.getText(R.string.terms_and_conditions_link)
        val builder = AnnotatedString.Builder(text.toString())
        if (text is Spanned) {
            for (annotation in text.getSpans(0, text.length, Annotation::class.java)) {
                builder.addStyle(
                    SpanStyle(color = colors.accent),
                    text.getSpanStart(annotation),
                    text.getSpanEnd(annotation)
                )
                builder.addStringAnnotation(
                    "type",
                    annotation.value,
                    text.getSpanStart(annotation),
                    text.getSpanEnd(annotation)
                )
            }
        }
        builder.toAnnotatedString()
    }
    // The validation and focus flags below use plain remember, so they reset when the activity is
    // recreated, while the confirm text survives. A restored screen therefore shows no mismatch
    // error until the field is touched again.
    val confirmPasswordValidation = remember { mutableStateOf<ValidationState?>(null) }
    val isEmailFieldFocused = remember { mutableStateOf(false) }
    val isPhoneNumberFieldFocused = remember { mutableStateOf(false) }
    val isPasswordFieldFocused = remember { mutableStateOf(false) }
    val isConfirmPasswordTouched = remember { mutableStateOf(false) }
    TrackEvent(VisitScreenCredentials)
    SignUpPatientScaffold(
        bottomButton = {
            val isSubmitEnabled = uiState.email.isEmailValid() && uiState.phoneNumber.isPhoneNumberValid() && isPasswordConfirmed &&
                isTermsAccepted.value &&
                (uiState.requiresCollaboratorVerification == null || isCollaboratorVerification.value) &&
                !uiState.submitting
            Button(
                text = stringResource(R.string.create_account),
                iconPlacement = IconPlacement.NONE,
                onClick = { onIntent(SignUpEvent.OnSubmit) },
                enabled = isSubmitEnabled,
                loading = uiState.submitting
            )
        },
        modifier = modifier,
        topNavState = topNavState
    ) {
        item {
            // AuthScreenItem is built again on each recomposition with the current uiState. Its
            // invoke is an extension on LazyItemScope, which is why it is called inside with(...)
            // in the item block.
            with(
                AuthScreenItem(
                    uiState = uiState,
                    onEvent = onIntent,
                    termsAndConditionsLink = termsAndConditions,
                    isTermsAccepted = isTermsAccepted,
                    confirmPassword = confirmPassword,
                    context = context,
                    isConfirmPasswordTouched = isConfirmPasswordTouched,
                    confirmPasswordValidation = confirmPasswordValidation,
                    isEmailFieldFocused = isEmailFieldFocused,
                    isPhoneNumberFieldFocused = isPhoneNumberFieldFocused,
                    isPasswordFieldFocused = isPasswordFieldFocused,
                    isCollaboratorVerification = isCollaboratorVerification,
                    focusManager = focusManager
                )
            ) {
                invoke()
            }
        }
    }
    // The Unit key runs this effect only once, so OnDispose is sent a single time, when AuthScreen
    // leaves composition, and not on recomposition.
    DisposableEffect(Unit) {
        DisposeCallback(onIntent)
    }
}

/**
 * Checkbox row whose label is an AnnotatedString; onClick receives the character offset that was
 * tapped so the caller can look up annotations at that position.
 */
@Composable
fun AnnotatedTextField(
    annotatedString: AnnotatedString,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
    onClick: (Int) -> Unit
) {
    LabeledText(annotatedString, Modifier.fillMaxWidth(), enabled, checked, onCheckedChange, onClick)
}

@Composable
fun FooterText() {
    Text(
        text = stringResource(R.string.alt_password_hint),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body.book
    )
}

/**
 * Returns null when the two strings match exactly, including when both are empty. Otherwise it
 * returns an Error that carries the localized mismatch message.
 */
fun confirmationError(context: Context, password: String, confirmPassword: String): ValidationState.Error? {
    return if (confirmPassword == password) null else ValidationState.Error(context.getString(R.string.token_password_error))
}
