package textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.textfield.TextField

/**
 * The app's text field with the screens' usual switches: an error flag with its supporting text
 * (a supporting text alone shows as valid), and one line or several (several: the Fixed config).
 */
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    isError: Boolean = false,
    supportingText: String? = null,
    singleLine: Boolean = true,
    multiline: Boolean = !singleLine,
    config: TextFieldConfig = if (multiline) TextFieldConfig.Fixed() else TextFieldConfig.OneLine(),
    enabled: Boolean = true,
    readOnly: Boolean = false,
) {
    TextField(
        textInputValue = value,
        onTextInputValueChange = onValueChange,
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        validationState = if (isError) ValidationState.Error(supportingText) else supportingText?.let { ValidationState.Valid(it) },
        config = config,
        enabled = enabled,
        readOnly = readOnly,
    )
}
