/*
 * Renders the work email field as a lazy list item. Each text change is sent as OnEmailChanged,
 * and the field's validation display comes from the email state in uiState. The keyboard shows a
 * search action, and pressing it either opens the company dialog or submits.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.textfield.TextField
import co.torravel.mivemex.R
import textfield.TextFieldConfig
import login.event.LoginEvent
import signup.SignUpMivemexCareUiState

internal fun SignUpSearchItem(
    uiState: SignUpMivemexCareUiState,
    onIntent: (LoginEvent) -> Unit,
    expandedState: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {

    val emailLabel = stringResource(id = R.string.your_work_email)
    val emailHint = stringResource(id = R.string.email)

    val emailTextValue = uiState.emailState.textFieldValue
    val displayStatus = uiState.emailState.toFormState()
    TextField(
        textInputValue = emailTextValue,
        onTextInputValueChange = { onIntent(LoginEvent.OnEmailChanged(it)) },
        label = emailLabel,
        placeholder = emailHint,
        validationState = displayStatus,
        config = TextFieldConfig.OneLine(
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Search),
            keyboardAction = KeyboardActions(onSearch = {
            if (uiState.selectedMivemexCareCompanyCode == null) {
                // No company has been chosen yet. Since the flag passed in is the screen's dialog
                // visibility state, this opens the company selection dialog.
                expandedState.value = true
            } else {
                // A company is already chosen, so this sends the same Submit event that the Next
                // button sends.
                onIntent(LoginEvent.Submit)
            }
        }),
        ),
    )
}
