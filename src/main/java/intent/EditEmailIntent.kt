package intent

import androidx.compose.ui.text.input.TextFieldValue

/** What the change-email form sends to its view model (ChangeEmailViewModel.onIntent). */
sealed interface EditEmailIntent {
    data object Submit : EditEmailIntent

    data class EmailChange(val emailTextFieldValue: TextFieldValue) : EditEmailIntent

    data class PasswordChange(val passwordTextFieldValue: TextFieldValue) : EditEmailIntent

    data object EmailFocusChange : EditEmailIntent

    data object PasswordFocusChange : EditEmailIntent
}
