/*
 * Shows a text field's validation message in the theme's book text style at sizeMd and the state's
 * color, and emits nothing when no message is set.
 */
package app.ui.textfield

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import textfield.ValidationState

@Composable
internal fun ValidationStatusMessage(
    validationStatus: ValidationState,
    modifier: Modifier = Modifier
) {
    validationStatus.validationMessage?.let {
        Text(
            modifier = modifier,
            text = it,
            style = AppTheme.themeLocal03.current.book.sizeMd,
            color = validationStatus.color
        )
    }
}
