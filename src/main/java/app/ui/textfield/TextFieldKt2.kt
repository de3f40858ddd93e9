/*
 * Builds a filled text input in Compose from a chain of composables. TextField turns the enabled,
 * validation and highlight settings into concrete colors. TextFieldContainer stacks an optional
 * label, the input and an optional validation message in a column. BasicTextFieldWrapper sets up
 * BasicTextField from the TextFieldConfig variant, and its decorationBox nests TextFieldBox, which
 * draws the background, border and padding, around TextFieldRow, which puts the
 * placeholder-and-text area beside an optional VisibilityToggle. The caller owns the
 * TextFieldValue and must pass each change back in through onTextInputValueChange, while the only
 * state held here is the saveable password visibility flag.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.torravel.mivemex.common.ui.R
import textfield.FieldLabel
import textfield.TextFieldConfig
import textfield.ValidationState

/**
 * Derives only colors and forwards every other argument unchanged. For example, enabled = false
 * swaps in the disabled text and container colors, but the placeholder color stays the same either
 * way.
 */
@Composable
fun TextField(
    textInputValue: TextFieldValue,
    onTextInputValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    labelEnabled: Boolean = true,
    placeholder: String? = null,
    validationState: ValidationState? = null,
    config: TextFieldConfig = TextFieldConfig.OneLine(),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onFocusChange: (FocusState) -> Unit = {},
    highlightValidation: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: FilledTextInputColors = FilledTextInputColors(
        AppTheme.colors.inputBackground,
        AppTheme.colors.onSurfaceVariant,
        AppTheme.colors.onSurface,
        AppTheme.colors.onSurfaceVariant,
        AppTheme.colors.success,
        AppTheme.colors.error,
        AppTheme.colors.outlineVariant,
        AppTheme.colors.surfaceDisabled
    )
) {
    // The border only reflects the validation state when highlighting is on
    val borderColor = if (highlightValidation) {
        // A null validation state or any type other than Error and Valid reaches else, so no
        // outline is drawn.
        when (validationState) {
            is ValidationState.Error -> colors.errorColor
            is ValidationState.Valid -> colors.validColor
            else -> Color.Transparent
        }
    } else {
        // With highlighting off, even an Error state leaves the border transparent, yet
        // TextFieldContainer still shows the message whenever validationState is non-null.
        Color.Transparent
    }
    val textColor = if (enabled) colors.inputTextColor else colors.disabledInputTextColor
    val placeholderColor = colors.placeholderTextColor
    val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
    // The arguments are positional, so their order must match TextFieldContainer's parameters:
    // containerColor comes before textColor and borderColor, and placeholderColor comes last.
    TextFieldContainer(
        textInputValue,
        onTextInputValueChange,
        modifier,
        label,
        labelEnabled,
        placeholder,
        containerColor,
        textColor,
        borderColor,
        validationState,
        config,
        enabled,
        readOnly,
        onFocusChange,
        interactionSource,
        placeholderColor
    )
}

@Composable
fun TextFieldContainer(
    textInputValue: TextFieldValue,
    onTextInputValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    labelEnabled: Boolean = true,
    placeholder: String? = null,
    containerColor: Color,
    textColor: Color = AppTheme.colors.onSurface,
    borderColor: Color = AppTheme.colors.outline,
    validationState: ValidationState? = null,
    config: TextFieldConfig = TextFieldConfig.OneLine(),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onFocusChange: (FocusState) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    placeholderColor: Color
) {
    // The caller's modifier sizes and places the whole column (label, input and message), not the
    // input alone.
    Column(modifier = modifier) {
        if (label != null) {
            // labelEnabled styles only the label and is independent of the field's own enabled
            // flag.
            FieldLabel(text = label, enabled = labelEnabled)
        }
        BasicTextFieldWrapper(
            textInputValue,
            onTextInputValueChange,
            placeholder,
            textColor,
            placeholderColor,
            containerColor,
            borderColor,
            config,
            enabled,
            readOnly,
            onFocusChange,
            interactionSource
        )
        // Whether the message shows depends only on validationState being non-null, not on
        // highlightValidation.
        if (validationState != null) {
            ValidationStatusMessage(
                validationState,
                Modifier.padding(top = AppTheme.dimensions.spacingXs)
            )
        }
    }
}

@Composable
fun BasicTextFieldWrapper(
    textInputValue: TextFieldValue,
    onTextInputValueChange: (TextFieldValue) -> Unit,
    placeholder: String?,
    textColor: Color,
    placeholderColor: Color,
    containerColor: Color,
    borderColor: Color,
    config: TextFieldConfig,
    enabled: Boolean,
    readOnly: Boolean = false,
    onFocusChange: (FocusState) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The flag lives here rather than in the toggle because both the visual transformation and the
    // toggle icon read it. It starts false, so a password begins masked, and rememberSaveable
    // keeps it across recreation.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    // Only Fixed counts as multi-line. Any other config is laid out single-line, because
    // singleLine is passed as !isMultiLine.
    val isMultiLine = config is TextFieldConfig.Fixed
    val isSingleLineConfig = config is TextFieldConfig.OneLine
    // The cast cannot fail because && skips it unless config is OneLine. Only the Password
    // mask gets the visibility toggle.
    val isPassword = isSingleLineConfig &&
        (config as TextFieldConfig.OneLine).visibilityMask == TextFieldConfig.OneLine.VisibilityMask.Password
    // A password is masked until the toggle makes it visible.
    val visualTransformation = if (config is TextFieldConfig.OneLine) {
        // Non-password masks always apply their own transformation. A Password mask applies its
        // transformation while passwordVisible is false and switches to None once it is true.
        if (config.visibilityMask !is TextFieldConfig.OneLine.VisibilityMask.Password || !passwordVisible.value) {
            config.visibilityMask.visibility
        } else {
            VisualTransformation.None
        }
    } else {
        // Configs other than OneLine never transform the displayed text.
        VisualTransformation.None
    }
    // Fixed gets an exact height so the box does not grow with its lines. Other configs get only a
    // minimum, so they can grow taller if the text style needs it.
    val sizeModifier = if (isMultiLine) {
        Modifier.height(TextFieldDimensions.multiLineHeight)
    } else {
        Modifier.heightIn(min = TextFieldDimensions.minHeight)
    }
    // Multi-line text starts at the top of its fixed-height box, while a single line is centred
    // vertically.
    val alignment = if (isMultiLine) Alignment.TopStart else Alignment.CenterStart
    // The focus callback receives each FocusState unchanged, on every focus change the field
    // reports.
    val fieldModifier = sizeModifier
        .onFocusChanged { onFocusChange(it) }
        .autofill(config.autofillTypes, onTextInputValueChange)
    // The cursor brush below reuses this same text color, so a disabled field dims both the text
    // and the cursor.
    val textStyle = AppTheme.typography.body.medium.copy(color = textColor)
    // BasicTextField hands innerTextField to decorationBox, which must place it exactly once. Here
    // it travels down as content until TextFieldPlaceholder calls it.
    BasicTextField(
        value = textInputValue,
        onValueChange = onTextInputValueChange,
        modifier = fieldModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = config.keyboardOptions,
        keyboardActions = config.keyboardAction,
        singleLine = !isMultiLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            val shape = AppTheme.shapes.rounded8
            TextFieldWithState(
                alignment,
                containerColor,
                borderColor,
                shape,
                textInputValue,
                placeholder,
                isPassword,
                passwordVisible.value,
                { passwordVisible.value = it },
                enabled,
                placeholderColor,
                isSingleLineConfig,
                innerTextField
            )
        }
    )
}

/**
 * Padding comes after background and border in the chain, so the content is inset inside the drawn
 * shape. The border width is a plain number converted with .dp.
 */
@Composable
fun TextFieldBox(
    alignment: Alignment,
    backgroundColor: Color,
    borderColor: Color,
    shape: Shape,
    content: @Composable () -> Unit
) {
    val dimensions = AppTheme.dimensions
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, shape)
            .border(TextFieldDimensions.borderWidth.dp, borderColor, shape)
            .padding(horizontal = dimensions.spacingM, vertical = dimensions.spacingS),
        contentAlignment = alignment
    ) {
        content()
    }
}

/**
 * The placeholder area gets weight 1f, so it fills whatever width is left after the fixed-size
 * toggle.
 */
@Composable
fun TextFieldRow(
    text: String,
    placeholder: String?,
    showVisibilityToggle: Boolean,
    visible: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    enabled: Boolean,
    content: @Composable () -> Unit,
    placeholderColor: Color,
    singleLinePlaceholder: Boolean = false
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextFieldPlaceholder(
            Modifier.weight(1f),
            text,
            placeholder,
            placeholderColor,
            singleLinePlaceholder,
            content
        )
        // BasicTextFieldWrapper sets this flag from isPassword, so only OneLine fields with the
        // Password mask show the toggle.
        if (showVisibilityToggle) {
            VisibilityToggle(
                visible = visible,
                onVisibilityChange = onVisibilityChange,
                enabled = enabled
            )
        }
    }
}

/**
 * Only the text string is passed down, because the placeholder needs only to check whether it is
 * empty. singleLinePlaceholder comes from isSingleLineConfig, so only OneLine placeholders are
 * clipped to one ellipsized line.
 */
@Composable
fun TextFieldWithState(
    alignment: Alignment,
    backgroundColor: Color,
    borderColor: Color,
    shape: Shape,
    textInputValue: TextFieldValue,
    placeholder: String?,
    showVisibilityToggle: Boolean,
    visible: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    enabled: Boolean,
    placeholderColor: Color,
    singleLinePlaceholder: Boolean = false,
    content: @Composable () -> Unit
) {
    TextFieldBox(alignment, backgroundColor, borderColor, shape) {
        TextFieldRow(
            textInputValue.text,
            placeholder,
            showVisibilityToggle,
            visible,
            onVisibilityChange,
            enabled,
            content,
            placeholderColor,
            singleLinePlaceholder
        )
    }
}

@Composable
fun TextFieldPlaceholder(
    modifier: Modifier = Modifier,
    inputText: String,
    hint: String? = null,
    color: Color,
    singleLine: Boolean = false,
    content: @Composable () -> Unit
) {
    // The hint and the content share this Box at the same position. Content is composed after the
    // hint, so the typed text draws on top of it.
    Box(modifier = modifier) {
        // The hint is only shown while nothing has been typed
        if (hint != null && inputText.isEmpty()) {
            // A single-line hint that is too long ends in an ellipsis. A multi-line hint wraps
            // over as many lines as it needs.
            if (singleLine) {
                Text(
                    hint,
                    Modifier.fillMaxWidth(),
                    color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body.medium
                )
            } else {
                Text(
                    hint,
                    Modifier.fillMaxWidth(),
                    color,
                    style = AppTheme.typography.body.medium
                )
            }
        }
        content()
    }
}

/**
 * enabled defaults to false, so a caller that omits it gets a toggle that ignores clicks. Here it
 * receives the field's enabled flag. A click reports the inverse of visible and leaves the change
 * to the parent's state, and indication = null suppresses any ripple.
 */
@Composable
fun VisibilityToggle(
    visible: Boolean,
    modifier: Modifier = Modifier,
    onVisibilityChange: (Boolean) -> Unit = {},
    enabled: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The icon shows the current state: visible = true draws the visibility icon, and false draws
    // the crossed-out one.
    val icon = if (visible) R.drawable.ic_md3_visibility_48 else R.drawable.ic_md3_visibility_off_48
    Box(
        modifier = modifier
            .size(TextFieldDimensions.iconSize.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { onVisibilityChange(!visible) }
            )
    ) {
        Icon(
            painterResource(icon),
            contentDescription = null,
            tint = AppTheme.colors.onSurfaceVariant
        )
    }
}
