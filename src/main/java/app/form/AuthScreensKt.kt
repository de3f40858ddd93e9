/*
 * Builds a Jetpack Compose sign-in screen that renders a given SignInUiState and turns each user
 * action into an AuthEvent. AuthScreen is the entry point. It prepares the terms text with link
 * styling, wraps every callback so it sends one event through onIntent, and passes everything down
 * to AuthFormContent. AuthFormContent stacks LogoHeader, CredentialsForm and PaywallCard in a
 * scrolling ConstraintLayout and adds RenewDialog on top. None of these composables holds state of
 * its own: field values, the terms flag, the loading flag and the dialog flag all come from
 * uiState, so the screen changes only when the caller supplies a new state.
 */
package app.form

import android.text.Annotation
import android.text.Spanned
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.button.ButtonAlignment
import app.ui.button.IconPlacement
import app.ui.button.Button
import app.ui.button.BorderedButton
import textfield.TextFieldConfig
import app.events3.AuthEvent
import auth.ui.state.ReferralFieldState
import auth.ui.state.SignInUiState
import signin.ProviderSignInButton
import app.multichoice.LabeledText
import app.ui.textfield.TextField
import app.theme.AppTheme
import co.torravel.mivemex.R

/**
 * Holds the action buttons below the form. The three click handlers default to no-ops, so a caller
 * may leave any of them out. termsAccepted and loading decide which buttons can be pressed.
 */
@Composable
fun PaywallCard(
    modifier: Modifier,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onTertiaryClick: () -> Unit = {},
    termsAccepted: Boolean,
    loading: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = AppTheme.dimensions.spacingL,
                horizontal = AppTheme.dimensions.screenPadding
            )
    ) {

        // Enabled only once the terms are accepted. loading is passed through for Button to
        // handle, unlike the other two buttons, whose enabled flag folds loading in directly.
        Button(
            text = stringResource(R.string.membership_subscribe),
            iconPlacement = IconPlacement.AFTER,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = termsAccepted,
            loading = loading,
            iconRes = R.drawable.ic_arrow_forward_white_24dp,
            onClick = onPrimaryClick
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingS))

        // Stays enabled while the terms are unchecked and is blocked only while loading.
        BorderedButton(
            text = stringResource(id = R.string.login),
            iconPlacement = IconPlacement.NONE,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = !loading,
            color = AppTheme.colors.link,
            onClick = onSecondaryClick
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingS))

        // Text between two dividers
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both dividers take weight 1f, so they split the space left over by the text equally
            // and keep the text centred whatever its length.
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                thickness = 2.dp,
                color = AppTheme.colors.divider
            )
            Text(
                text = stringResource(R.string.subscription_av_t_c_text),
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.dimensions.spacingS
                    ),
                style = AppTheme.typography.body.regular.copy(
                    color = AppTheme.colors.textSecondary
                )
            )
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                thickness = 2.dp,
                color = AppTheme.colors.divider
            )
        }

        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingS))

        // Needs both conditions: terms accepted and no request in progress.
        ProviderSignInButton(
            onClick = onTertiaryClick,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = termsAccepted && !loading
        )
    }
}

/**
 * Shows the expiry alert only while isExpired is true. Dismissing it or tapping renew only calls
 * back, so the dialog goes away only once the caller passes false.
 */
@Composable
fun RenewDialog(
    isExpired: Boolean,
    onDismissRequest: () -> Unit,
    onRenewClick: () -> Unit
) {
    if (isExpired) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                BorderedButton(
                    text = stringResource(R.string.renew),
                    iconPlacement = IconPlacement.NONE,
                    onClick = onRenewClick
                )

            },
            title = {
                Text(text = stringResource(R.string.subscription_expired_title))
            },
            text = {
                Text(text = stringResource(R.string.subscription_expired_message))
            },
            shape = AppTheme.shapes.dialog,
            containerColor = Color.White
        )
    }
}

/**
 * Holds the email and password fields, the forgotten-password button and the terms checkbox. Each
 * field's text and form state come from its ReferralFieldState, and every input is disabled while
 * loading is true.
 */
@Composable
fun CredentialsForm(
    modifier: Modifier,
    onForgotYourPasswordClick: () -> Unit,
    termsAccepted: Boolean,
    onTermsAndConditionsCheckedChange: (Boolean) -> Unit,
    termAndConditions: AnnotatedString,
    onTermsAndConditionsLinkClick: (Int) -> Unit,
    emailState: ReferralFieldState,
    onEmailTextInputChange: (TextFieldValue) -> Unit,
    onEmailFocusChanged: (FocusState) -> Unit,
    onFormNext: (KeyboardActionScope) -> Unit,
    passwordState: ReferralFieldState,
    onPasswordTextInputChange: (TextFieldValue) -> Unit,
    onPasswordFocusChanged: (FocusState) -> Unit,
    onFormDone: (KeyboardActionScope) -> Unit,
    loading: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimensions.screenPadding,
                vertical = AppTheme.dimensions.spacingM
            )
    ) {

        // Uses an email keyboard with a Next action. onFormNext handles that key, and AuthScreen
        // uses it to move focus on to the password field.
        TextField(
            emailState.textFieldValue,
            onEmailTextInputChange,
            Modifier
                .fillMaxWidth(),
            stringResource(R.string.email),
            false,
            null,
            emailState.toFormState(),
            TextFieldConfig.OneLine(
                KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                KeyboardActions(onNext = onFormNext),
                listOf(AutofillType.EmailAddress),
                TextFieldConfig.OneLine.VisibilityMask.None
            ),
            !loading,
            onFocusChange = onEmailFocusChanged
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingM))

        // Uses a password keyboard with a Done action and the Password visibility mask. Done calls
        // onFormDone, which AuthScreen wires to the same submit event as the primary button.
        TextField(
            passwordState.textFieldValue,
            onPasswordTextInputChange,
            Modifier
                .fillMaxWidth(),
            stringResource(R.string.sign_up_enter_password),
            false,
            null,
            passwordState.toFormState(),
            TextFieldConfig.OneLine(
                KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                KeyboardActions(onDone = onFormDone),
                listOf(AutofillType.Password),
                TextFieldConfig.OneLine.VisibilityMask.Password
            ),
            !loading,
            onFocusChange = onPasswordFocusChanged
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingL))

        BorderedButton(
            text = stringResource(R.string.forgotten_your_password),
            iconPlacement = IconPlacement.NONE,
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading,
            onClick = onForgotYourPasswordClick,
            textAlign = ButtonAlignment.START
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingM))

        // termAndConditions carries the link colour and "type" annotations built in AuthScreen.
        // Taps on the text come back as an Int through onTextClick.
        LabeledText(
            text = termAndConditions,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = !loading,
            checked = termsAccepted,
            onCheckedChange = onTermsAndConditionsCheckedChange,
            onTextClick = onTermsAndConditionsLinkClick
        )
    }

}

/**
 * The Box asks for full height but is capped at 64.dp. The image is fitted into a 64.dp-high,
 * full-width area with ContentScale.Fit, so its aspect ratio is kept.
 */
@Composable
fun LogoHeader(
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .heightIn(max = 64.dp)
            .padding(
                horizontal = AppTheme.dimensions.screenPadding
            )
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_app_logo),
            contentDescription = null,
            modifier = Modifier
                .height(64.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * A pure layout: every parameter goes unchanged to one of the four children, and the only work
 * done here is placing them.
 */
@Composable
fun AuthFormContent(
    modifier: Modifier,
    onForgotYourPasswordClick: () -> Unit,
    termsAccepted: Boolean,
    onTermsAndConditionsCheckedChange: (Boolean) -> Unit,
    termAndConditions: AnnotatedString,
    onTermsAndConditionsLinkClick: (Int) -> Unit,
    emailState: ReferralFieldState,
    onEmailTextInputChange: (TextFieldValue) -> Unit,
    onEmailFocusChanged: (FocusState) -> Unit,
    onFormNext: (KeyboardActionScope) -> Unit,
    passwordState: ReferralFieldState,
    onPasswordTextInputChange: (TextFieldValue) -> Unit,
    onPasswordFocusChanged: (FocusState) -> Unit,
    onFormDone: (KeyboardActionScope) -> Unit,
    loading: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    onRenewClick: () -> Unit,
    onDismissRequest: () -> Unit,
    showRenewDialog: Boolean
) {
    // Scroll is applied before padding, so the top and bottom padding scroll with the content
    // rather than staying fixed at the edges.
    ConstraintLayout(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(
                bottom = AppTheme.dimensions.bottomPadding,
                top = AppTheme.dimensions.screenPadding
            )
    ) {
        // Holds one reference per laid-out child. RenewDialog needs none because an AlertDialog
        // draws in its own window and takes no space in this layout.
        val (stylizedLogo, credentialsForm, authButtons) = createRefs()

        LogoHeader(
            modifier = Modifier
                .constrainAs(stylizedLogo) {
                    // The logo's top is pinned to the parent and its bottom to the form's top,
                    // chaining logo and form together vertically.
                    top.linkTo(parent.top)
                    bottom.linkTo(credentialsForm.top)
                }
        )

        CredentialsForm(
            modifier = Modifier
                .constrainAs(credentialsForm) {
                    // Places the form between the logo above and the button card below. These
                    // links and the logo's form the chain that spaces the two.
                    bottom.linkTo(authButtons.top)
                    top.linkTo(stylizedLogo.bottom)
                },
            onForgotYourPasswordClick = onForgotYourPasswordClick,
            termsAccepted = termsAccepted,
            onTermsAndConditionsCheckedChange = onTermsAndConditionsCheckedChange,
            termAndConditions = termAndConditions,
            onTermsAndConditionsLinkClick = onTermsAndConditionsLinkClick,
            emailState = emailState,
            onEmailTextInputChange = onEmailTextInputChange,
            onEmailFocusChanged = onEmailFocusChanged,
            onFormNext = onFormNext,
            passwordState = passwordState,
            onPasswordTextInputChange = onPasswordTextInputChange,
            onPasswordFocusChanged = onPasswordFocusChanged,
            onFormDone = onFormDone,
            loading = loading,
        )

        PaywallCard(
            modifier = Modifier
                .constrainAs(authButtons) {
                    // Only the bottom is constrained, which keeps the button card against the
                    // bottom edge of the layout.
                    bottom.linkTo(parent.bottom)
                },
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onTertiaryClick = onTertiaryClick,
            termsAccepted = termsAccepted,
            loading = loading,
        )

        RenewDialog(
            isExpired = showRenewDialog,
            onDismissRequest = onDismissRequest,
            onRenewClick = onRenewClick
        )
    }
}

/**
 * Connects the stateless form to the caller's state holder. Values are read from uiState, for
 * example inSignInProgress drives every enabled and loading flag, and every interaction is
 * reported back as exactly one AuthEvent.
 */
@Composable
fun AuthScreen(
    uiState: SignInUiState,
    onIntent: (AuthEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The focus manager, resources and link colour are read here because the remember block below
    // is not a composable scope and cannot read composition locals or theme values itself.
    val focusManager = LocalFocusManager.current
    val resources = LocalContext.current.resources
    val linkColor = AppTheme.colors.link
    // Annotation spans in the resource text mark the links; they get the link colour and a "type" tag
    val termAndConditions = remember(R.string.accept_terms_and_conditions) {
        // getText keeps the markup spans that getString would drop. A resource without markup
        // comes back as a plain String, so the Spanned check fails and the text gets no links.
        val text = resources.getText(R.string.accept_terms_and_conditions)
        // Copies only the characters, with no styling. The styling is added back below from the
        // spans.
        val builder = AnnotatedString.Builder(text.toString())
        if (text is Spanned) {
            val spans = text.getSpans(0, text.length, Annotation::class.java)
            for (annotation in spans) {
                // Style and annotation use the same range. For example, a span covering characters
                // 20 to 34 gets the link colour over 20..34 and a "type" annotation over 20..34
                // holding that span's value.
                builder.addStyle(
                    SpanStyle(color = linkColor),
                    text.getSpanStart(annotation),
                    text.getSpanEnd(annotation)
                )
                builder.addStringAnnotation(
                    tag = "type",
                    annotation = annotation.value,
                    start = text.getSpanStart(annotation),
                    end = text.getSpanEnd(annotation)
                )
            }
        }
        // The result is remembered under a constant key, so it is built once and reused for as
        // long as the screen stays in composition.
        builder.toAnnotatedString()
    }

    // Handlers that submit, navigate or toggle the checkbox clear focus first, so no text field
    // stays focused afterwards. Text and focus changes are forwarded straight away, and focus
    // events carry only isFocused. onFormNext only moves focus down and sends no event.
    AuthFormContent(
        modifier = modifier,
        onForgotYourPasswordClick = {
            focusManager.clearFocus()
            onIntent(AuthEvent.OnForgetPassword)
        },
        termsAccepted = uiState.isTermsAndConditionsChecked,
        onTermsAndConditionsCheckedChange = { checked ->
            focusManager.clearFocus()
            onIntent(AuthEvent.OnCheckTermsAndPrivacy(checked))
        },
        termAndConditions = termAndConditions,
        onTermsAndConditionsLinkClick = { offset ->
            focusManager.clearFocus()
            termAndConditions.getStringAnnotations("type", offset, offset).firstOrNull()?.let {
                // The Int is treated as a character offset. Only "type" annotations covering that
                // offset match, and if none do, nothing is sent. When the first match's value is
                // "privacy", the privacy-policy event is sent; any other value sends the terms
                // event.
                onIntent(if (it.item == "privacy") AuthEvent.OnPrivacyPolicy else AuthEvent.OnTermsAndConditions)
            }
        },
        emailState = uiState.emailState,
        onEmailTextInputChange = { value -> onIntent(AuthEvent.OnEmailChange(value)) },
        onEmailFocusChanged = { focusState -> onIntent(AuthEvent.OnEmailFocusChange(focusState.isFocused)) },
        onFormNext = { focusManager.moveFocus(FocusDirection.Down) },
        passwordState = uiState.passwordState,
        onPasswordTextInputChange = { value -> onIntent(AuthEvent.OnPasswordChange(value)) },
        onPasswordFocusChanged = { focusState -> onIntent(AuthEvent.OnPasswordFocusChange(focusState.isFocused)) },
        onFormDone = {
            focusManager.clearFocus()
            onIntent(AuthEvent.OnSubmitEmailAndPassword)
        },
        loading = uiState.inSignInProgress,
        onPrimaryClick = {
            focusManager.clearFocus()
            onIntent(AuthEvent.OnSubmitEmailAndPassword)
        },
        onSecondaryClick = {
            focusManager.clearFocus()
            onIntent(AuthEvent.OnDontHaveAccount)
        },
        onTertiaryClick = {
            focusManager.clearFocus()
            onIntent(AuthEvent.OnGoogleSignIn)
        },
        onRenewClick = { onIntent(AuthEvent.OnRenewSubscription) },
        onDismissRequest = { onIntent(AuthEvent.OnDismissExpiredSubscriptionDialog) },
        showRenewDialog = uiState.showExpiredSubscriptionDialog
    )
}
