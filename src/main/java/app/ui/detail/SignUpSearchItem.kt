package app.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.textfield.labelTextField
import login.event.LoginEvent
import signup.SignUpCareUiState

internal fun SignUpSearchItem(
    uiState: SignUpCareUiState,
    onIntent: (LoginEvent) -> Unit,
    expandedState: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {

    val emailLabel = stringResource(id = R.string.account_item_care_email)
    val emailHint = stringResource(id = R.string.account_item_care_email_hint)

    val emailTextValue = uiState.emailState.textFieldValue
    val displayStatus = uiState.emailState.toFormState()
    labelTextField(
        labelText = emailTextValue,
        onTextChange = { onIntent(LoginEvent.EmailChanged(it)) },
        label = emailLabel,
        showLabel = true,
        hint = emailHint,
        displayStatus = displayStatus,
        onSearch = {
            if (uiState.selectedCompanyCode == null) {
                // Search needs a company; with none selected, the keyboard search action only sets
                // the expanded flag and sends no event.
                expandedState.value = true
            } else {
                // Search is sent without arguments; the selected code stays in uiState.
                onIntent(LoginEvent.Search)
            }
        },
        enableKeyboardNext = false,
    )
}
