/*
 * Draws the change-email screen from an EditEmailUiState and reports every user action as an
 * EditEmailIntent through onIntent, so the caller owns all state and validation. A column stacks
 * the toolbar, a body and the submit button. The body is a spinner while the state is starting,
 * otherwise the three fields. The only state kept here is two focus flags, which decide when focus
 * changes are reported.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.actionmenu.PageWithTitle
import app.actionmenu.ToolbarContent
import app.suggest.ActionButton
import app.theme.AppTheme
import app.ui.progress.CircularProgressIndicator
import app.ui.textfield.TextField
import co.torravel.mivemex.R
import editemail.EditEmailUiState
import intent.EditEmailIntent
import textfield.TextFieldConfig

/**
 * The change-email form: the current email (read only), the new email and the account's password,
 * and the submit button, which submits whatever the fields hold.
 */
@Composable
fun PasswordChangeContent(
    state: EditEmailUiState,
    onIntent: (EditEmailIntent) -> Unit,
    modifier: Modifier = Modifier,
    onNavigateUp: () -> Unit,
) {
    // The body gets weight 1, so it takes the height left between the toolbar and the button, and
    // the button stays at the bottom.
    Column(modifier = modifier) {
        PageWithTitle(
            title = stringResource(R.string.change_email_address),
            topContent = ToolbarContent.TitleWithIcon(),
            onBack = onNavigateUp,
        )
        // While starting, the spinner fills the body's space and the button is still drawn below
        // it.
        if (state.isStarting) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            // The weighted modifier is passed in, so the fields' scrolling column is bounded by
            // the remaining height.
            ChangeEmailFields(state, onIntent, Modifier.weight(1f))
        }
        // Whether it is enabled depends only on isSubmitting, so while a submission runs a second
        // tap can't send another Submit.
        ActionButton(
            text = stringResource(R.string.submit),
            onClick = { onIntent(EditEmailIntent.Submit) },
            modifier = Modifier.padding(AppTheme.dimensions.screenPadding),
            enabled = !state.isSubmitting,
            loading = state.isSubmitting,
        )
    }
}

/** The three fields; a field is checked once it has had the focus and holds text. */
@Composable
private fun ChangeEmailFields(state: EditEmailUiState, onIntent: (EditEmailIntent) -> Unit, modifier: Modifier) {
    // Each flag becomes true on the field's first focus and then stays true; rememberSaveable
    // keeps it across recreation, such as rotation.
    var emailAlreadyFocused by rememberSaveable { mutableStateOf(false) }
    var passwordAlreadyFocused by rememberSaveable { mutableStateOf(false) }
    // The scroll comes before the padding, so the padding belongs to the scrolled content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.dimensions.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM),
    ) {
        // Disabled and read only with a no-op change handler, so it only shows the previous email.
        TextField(
            textInputValue = state.previousEmailTextField,
            onTextInputValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.previous_email),
            enabled = false,
            readOnly = true,
        )
        // The field shows the value held in state, so typed text appears only after the caller
        // applies EmailChange.
        TextField(
            textInputValue = state.newEmailTextField.textFieldValue,
            onTextInputValueChange = { onIntent(EditEmailIntent.EmailChange(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.new_email),
            validationState = state.newEmailTextField.toFormState(),
            config = TextFieldConfig.OneLine(
                KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
            ),
            enabled = !state.isSubmitting,
            onFocusChange = {
                emailAlreadyFocused = emailAlreadyFocused || it.isFocused
                if (emailAlreadyFocused && state.newEmailTextField.text.isNotBlank()) {
                    // Sent on every focus change, gaining or losing, once the field has been
                    // focused and holds non-blank text: focusing it empty sends nothing, but
                    // typing "a" and then leaving sends this.
                    onIntent(EditEmailIntent.EmailFocusChange)
                }
            },
        )
        // The text is masked and the keyboard shows Done, as this is the last field.
        TextField(
            textInputValue = state.passwordStateTextField.textFieldValue,
            onTextInputValueChange = { onIntent(EditEmailIntent.PasswordChange(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.password),
            validationState = state.passwordStateTextField.toFormState(),
            config = TextFieldConfig.OneLine(
                KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                visibilityMask = TextFieldConfig.OneLine.VisibilityMask.Password,
            ),
            enabled = !state.isSubmitting,
            onFocusChange = {
                passwordAlreadyFocused = passwordAlreadyFocused || it.isFocused
                if (passwordAlreadyFocused && state.passwordStateTextField.text.isNotBlank()) {
                    // Same rule as the email field, with this field's own flag and text.
                    onIntent(EditEmailIntent.PasswordFocusChange)
                }
            },
        )
    }
}
