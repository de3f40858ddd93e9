package textfield

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * The caption above a text field. A required field's caption ends with an asterisk; a disabled
 * field's caption takes the disabled colour.
 */
@Composable
fun FieldLabel(
    text: String,
    modifier: Modifier = Modifier,
    isRequired: Boolean = false,
    enabled: Boolean = true
) {
    Text(
        text = if (isRequired) "$text *" else text,
        modifier = modifier.padding(bottom = AppTheme.dimensions.spacingXs),
        color = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.disabledContent,
        style = AppTheme.typography.label.sizeMd
    )
}
