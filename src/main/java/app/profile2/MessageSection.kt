/*
 * Builds a free-text notes card, with a caution caption above a multi-line input inside a rounded,
 * surface-coloured box. The field holds no state of its own: the caller owns the TextFieldValue,
 * receives every edit through onValueChange, and must pass the updated value back for typed text
 * to appear. The enabled flag is forwarded unchanged to the input.
 */
package app.profile2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.R
import app.field.TextFieldKind
import textfield.AppTextField
import app.theme.AppTheme

@Composable
fun showMessageSection(
    messageValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface, AppTheme.shapes.rounded20)
            .padding(
                start = AppTheme.dimensions.spacingM,
                top = AppTheme.dimensions.spacingS,
                end = AppTheme.dimensions.spacingS,
                bottom = AppTheme.dimensions.spacingM
            )
    ) {
        showHintText(Modifier.fillMaxWidth())
        showMessageField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimensions.spacingS),
            messageValue = messageValue,
            onValueChange = onValueChange,
            enabled = enabled
        )
    }
}

@Composable
fun showHintText(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small)
    ) {
        Text(
            text = stringResource(id = R.string.dont_share_sensitive_data),
            style = AppTheme.typography.book.caption,
            color = AppTheme.colors.textSecondary
        )
    }
}

@Composable
fun showMessageField(
    modifier: Modifier,
    messageValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean
) {
    // The text is always editable rather than read-only, has no placeholder, and wraps over
    // several lines. The label comes from a string resource resolved in the current composition.
    AppTextField(
        value = messageValue,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = false,
        label = stringResource(id = R.string.observations_title),
        placeholder = null,
        kind = TextFieldKind.Plain(null),
        enabled = enabled,
        singleLine = false
    )
}
