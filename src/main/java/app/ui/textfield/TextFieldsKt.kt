/*
 * Builds a labelled, themed single- or multi-line text input out of small composables layered
 * around BasicTextField. textFieldWithLabel works out text, border and container colours from
 * focus, validation and enabled state, then hands them to textFieldContent. textFieldContent
 * stacks an optional label, the field and an optional validation message in a column.
 * basicTextFieldWithDecoration picks masking, shape, height and alignment from the config and
 * wraps the raw field through decoratedTextField, themedContainer, textFieldRow and
 * textWithPlaceholder. The only state kept here is the password-hidden flag and the focus read
 * from the interaction source, which is passed down unchanged so that focus colours follow the
 * same field that emits the focus events.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import co.torravel.mivemex.common.ui.R
import app.theme.AppTheme
import app.theme.LocalTextAreaShape
import textfield.FieldLabel
import textfield.TextFieldConfig
import textfield.ValidationState

/**
 * The caller owns the TextFieldValue and must feed each change from onTextInputValueChange back in
 * as textInputValue, or the field keeps showing the old value.
 */
@Composable
fun textFieldWithLabel(
    textInputValue: TextFieldValue,
    onTextInputValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    labelEnabled: Boolean = true,
    placeholder: String? = null,
    validationState: ValidationState? = null,
    config: TextFieldConfig = TextFieldConfig.OneLine(),
    enabled: Boolean = true,
    onFocusChanged: (FocusState) -> Unit = {},
    showBorder: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: OutlinedTextInputColors = OutlinedTextInputDefaults.colors(),
) {
    // Focus is collected from the same interactionSource that is later handed to BasicTextField,
    // so the colours below change as that field gains or loses focus.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // This colour is reused further down for the typed text, the cursor brush and the placeholder,
    // so all three switch together on focus.
    val textColor = if (isFocused) {
        AppTheme.colors.textPrimary
    } else {
        AppTheme.colors.textSecondary
    }

    // The placeholder is only shown while the field is not focused
    val visiblePlaceholder = if (!isFocused) placeholder else null

    // Validation state takes precedence over focus for the border colour
    val borderColor = if (showBorder) {
        // Example: an Error state keeps the error border even while the field is focused; a null
        // state, or one that is neither Error nor Warning, falls through to the focus-based
        // colour.
        when (validationState) {
            is ValidationState.Error -> colors.errorBorderColor
            is ValidationState.Warning -> colors.warningBorderColor
            else -> if (!isFocused) colors.unfocusedBorderColor else colors.focusedBorderColor
        }
    } else {
        // With showBorder false this branch wins whatever the validation state is, so an error is
        // then shown only by the message text under the field.
        Color.g
    }

    // A disabled field changes only its container colour here; text and border colours still
    // follow focus and validation.
    val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor

    textFieldContent(
        textInputValue = textInputValue,
        onTextInputValueChange = onTextInputValueChange,
        modifier = modifier,
        label = label,
        labelEnabled = labelEnabled,
        placeholder = visiblePlaceholder,
        textColor = textColor,
        borderColor = borderColor,
        containerColor = containerColor,
        validationState = validationState,
        config = config,
        enabled = enabled,
        onFocusChanged = onFocusChanged,
        interactionSource = interactionSource,
    )
}

/**
 * A Fixed config gives a fixed-height, top-aligned multi-line area with the text-area shape; any
 * other config gives a single line at least minHeight tall, centred vertically, with the small
 * shape.
 */
@Composable
fun basicTextFieldWithDecoration(
    textInputValue: TextFieldValue,
    onTextInputValueChange: (TextFieldValue) -> Unit,
    placeholder: String?,
    textColor: Color,
    containerColor: Color,
    borderColor: Color,
    config: TextFieldConfig,
    enabled: Boolean,
    onFocusChanged: (FocusState) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Starts true, so a password is masked when first shown; rememberSaveable keeps the choice
    // across activity recreation, and the flag belongs to this call site rather than to the text.
    var isPasswordHidden by rememberSaveable { mutableStateOf(true) }

    val isMultiLine = config is TextFieldConfig.Fixed
    // Only a OneLine config whose inputType is Password counts as a password, so a Fixed config
    // never masks its text or shows the toggle.
    val isPassword = config is TextFieldConfig.OneLine &&
        config.inputType == TextFieldConfig.OneLine.VisibilityMask.Password

    // Masking changes only how the text is drawn; the TextFieldValue passed to the change callback
    // still holds the real characters.
    val visualTransformation = if (isPassword && isPasswordHidden) {
        PasswordVisualTransformation('*')
    } else {
        VisualTransformation.None
    }

    val shape = if (isMultiLine) {
        LocalTextAreaShape.current
    } else {
        AppTheme.shapes.small
    }

    val sizeModifier = if (isMultiLine) {
        Modifier.height(OutlinedTextInputDefaults.multiLineHeight)
    } else {
        Modifier.heightIn(min = OutlinedTextInputDefaults.minHeight)
    }
    val alignment = if (isMultiLine) Alignment.TopStart else Alignment.CenterStart

    // The decorationBox hands the inner editable field down as content to textWithPlaceholder,
    // which places it once inside the themed frame; BasicTextField expects that inner field to be
    // placed exactly once.
    BasicTextField(
        value = textInputValue,
        onValueChange = onTextInputValueChange,
        modifier = sizeModifier
            .onFocusChanged { onFocusChanged(it) }
            .autofill(config.autofillTypes, onTextInputValueChange),
        enabled = enabled,
        textStyle = AppTheme.typography.body.medium.copy(color = textColor),
        keyboardOptions = config.keyboardOptions,
        keyboardActions = config.keyboardActions,
        singleLine = !isMultiLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(textColor),
        decorationBox = { basicTextField ->
            decoratedTextField(
                alignment = alignment,
                containerColor = containerColor,
                borderColor = borderColor,
                shape = shape,
                value = textInputValue,
                placeholder = placeholder,
                textColor = textColor,
                isPassword = isPassword,
                isPasswordHidden = isPasswordHidden,
                onPasswordHiddenChange = { isPasswordHidden = it },
                enabled = enabled,
                content = basicTextField,
            )
        },
    )
}

/**
 * Takes colours that are already resolved and does no focus handling of its own, so a direct
 * caller gets fixed colours unless it works them out itself as textFieldWithLabel does.
 */
@Composable
@JvmName("textFieldContent")
fun textFieldContent(
    textInputValue: TextFieldValue,
    onTextInputValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    labelEnabled: Boolean = true,
    placeholder: String? = null,
    textColor: Color = AppTheme.colors.textPrimary,
    borderColor: Color = AppTheme.colors.border,
    containerColor: Color = Color.c,
    validationState: ValidationState? = null,
    config: TextFieldConfig = TextFieldConfig.OneLine(),
    enabled: Boolean = true,
    onFocusChanged: (FocusState) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    Column(modifier = modifier) {
        if (label != null) {
            FieldLabel(
                text = label,
                enabled = labelEnabled,
            )
        }

        basicTextFieldWithDecoration(
            textInputValue = textInputValue,
            onTextInputValueChange = onTextInputValueChange,
            placeholder = placeholder,
            textColor = textColor,
            containerColor = containerColor,
            borderColor = borderColor,
            config = config,
            enabled = enabled,
            onFocusChanged = onFocusChanged,
            interactionSource = interactionSource,
        )

        // A message appears only when both the state and its message are non-null; its colour
        // comes from the state itself, not from the border colours chosen in textFieldWithLabel.
        validationState?.message?.let { message ->
            labelText(
                text = message,
                color = validationState.color(),
            )
        }
    }
}

/**
 * Background and border use the same shape so the outline follows the rounded frame; padding comes
 * after them in the chain, so it insets the content without shrinking the drawn frame.
 */
@Composable
fun themedContainer(
    alignment: Alignment,
    containerColor: Color,
    borderColor: Color,
    shape: Shape,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = containerColor, shape = shape)
            .border(width = OutlinedTextInputDefaults.borderWidth, color = borderColor, shape = shape)
            .padding(
                horizontal = AppTheme.dimensions.spacingM,
                vertical = AppTheme.dimensions.spacingS,
            ),
        contentAlignment = alignment,
    ) {
        content()
    }
}

/**
 * The text area gets all the width left after the toggle through weight(1f), so the toggle keeps
 * its fixed icon size at the end of the row.
 */
@Composable
fun textFieldRow(
    text: String,
    textColor: Color,
    placeholder: String?,
    isPassword: Boolean,
    isPasswordHidden: Boolean,
    onPasswordHiddenChange: (Boolean) -> Unit,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        textWithPlaceholder(
            modifier = Modifier.weight(1f),
            text = text,
            textColor = textColor,
            placeholder = placeholder,
            content = content,
        )
        if (isPassword) {
            // The hidden flag is passed as the toggle's visible argument, and a click reports its
            // negation, which writes back to isPasswordHidden in basicTextFieldWithDecoration and
            // flips the masking.
            passwordVisibilityToggle(
                visible = isPasswordHidden,
                onVisibilityChange = onPasswordHiddenChange,
                enabled = enabled,
            )
        }
    }
}

/**
 * Only value.text is read from the TextFieldValue, to decide whether the placeholder shows;
 * selection and composition play no part in the decoration.
 */
@Composable
fun decoratedTextField(
    alignment: Alignment,
    containerColor: Color,
    borderColor: Color,
    shape: Shape,
    value: TextFieldValue,
    placeholder: String?,
    textColor: Color,
    isPassword: Boolean,
    isPasswordHidden: Boolean,
    onPasswordHiddenChange: (Boolean) -> Unit,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    themedContainer(
        alignment = alignment,
        containerColor = containerColor,
        borderColor = borderColor,
        shape = shape,
    ) {
        textFieldRow(
            text = value.text,
            textColor = textColor,
            placeholder = placeholder,
            isPassword = isPassword,
            isPasswordHidden = isPasswordHidden,
            onPasswordHiddenChange = onPasswordHiddenChange,
            enabled = enabled,
            content = content,
        )
    }
}

/**
 * Both children sit in one Box, so the placeholder and the inner field overlap at the top-start
 * corner. Example: placeholder "Email" with text "" shows the placeholder, while text "a" hides
 * it, as does a null placeholder.
 */
@Composable
fun textWithPlaceholder(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    placeholder: String? = null,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        if (placeholder != null && text.isEmpty()) {
            Text(
                text = placeholder,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                style = AppTheme.typography.body.medium,
            )
        }
        // Drawn last, so the editable field and its cursor sit on top of the placeholder text.
        content()
    }
}

/**
 * Used for the validation message under the field, separated from it by the extra-small top
 * spacing.
 */
@Composable
fun labelText(text: String, color: Color) {
    Text(
        text = text,
        modifier = Modifier.padding(top = AppTheme.dimensions.spacingXs),
        color = color,
        style = AppTheme.typography.body.small,
    )
}

/**
 * enabled defaults to false, so a caller that leaves it out gets an icon that ignores clicks.
 * indication is null, so a click shows no ripple, and the icon has no content description.
 */
@Composable
fun passwordVisibilityToggle(
    visible: Boolean,
    modifier: Modifier = Modifier,
    onVisibilityChange: (Boolean) -> Unit = {},
    enabled: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The visibility drawable is used when visible is true and the visibility-off drawable
    // otherwise.
    val iconRes = if (visible) {
        R.drawable.ic_md3_visibility_48
    } else {
        R.drawable.ic_md3_visibility_off_48
    }

    Box(
        modifier = modifier
            .size(OutlinedTextInputDefaults.iconSize)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { onVisibilityChange(!visible) },
            ),
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = AppTheme.colors.textSecondary,
        )
    }
}
