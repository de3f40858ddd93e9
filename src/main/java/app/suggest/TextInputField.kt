/*
 * Wraps textFieldWithLabel as a single-line field that never shows an error or a placeholder and
 * uses the theme's surface and outline colors. During that call it provides the theme's medium
 * shape through LocalContentShape, so any code inside that reads the local gets that shape.
 */
package app.suggest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppTheme
import app.theme.LocalContentShape
import app.ui.textfield.AppTextFieldDefaults
import textfield.TextFieldConfig
import app.ui.textfield.textFieldWithLabel

@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    textInputValue: TextFieldValue,
    onTextInputValueChange: (TextFieldValue) -> Unit,
    label: String? = null,
) {
    val customShapes = AppTheme.shapes

    CompositionLocalProvider(LocalContentShape provides customShapes.medium) {
        // The caller owns the TextFieldValue and receives every change; this composable keeps no
        // text state of its own.
        textFieldWithLabel(
            value = textInputValue,
            onValueChange = onTextInputValueChange,
            modifier = modifier,
            isError = false,
            label = label,
            placeholder = null,
            config = TextFieldConfig.Fixed(null),
            singleLine = true,
            colors = AppTextFieldDefaults.colors(AppTheme.colors.surface, AppTheme.colors.outline)
        )
    }
}
