/*
 * Builds a single-line text field and related controls from nested composables. ValueTextField
 * gives BasicTextField a decoration box that calls ChipWithContent, which draws TintedBackground
 * around LabeledRow. LabeledRow places an optional leading slot, then LabeledText holding the
 * editable field, then the trailing slot. The current text is passed down as the label argument,
 * so LabeledText can overlay the placeholder only while the text is empty. Checkbox and IconButton
 * are separate 48dp tap targets that draw no click indication.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.button.ButtonPaddingValues
import app.ui.button.ShadowButtonIconColor
import app.ui.button.ShadowPrimaryButton

/**
 * Stacks an optional hint Text and the content in one Box, so the hint sits in the same space as
 * the field. Callers pass the field's current text as label and the hint as text: label "" with
 * text "Search" shows Search behind an empty field, while any typed character hides it.
 */
@Composable
fun LabeledText(
    modifier: Modifier = Modifier,
    label: String,
    color: Color,
    text: String? = null,
    content: @Composable () -> Unit
) {
    Box(modifier) {
        // The hint is only shown while the field is still empty
        if (text != null && label.isEmpty()) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                style = AppTheme.typography.book.label
            )
        }
        content()
    }

}

@Composable
fun ValueTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    trailing: @Composable () -> Unit,
    leading: (@Composable () -> Unit)? = null,
    placeholder: String? = null,
    onFocusChanged: (FocusState) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: UserInputColors = userInputColors(),
    borderColor: Color = AppTheme.colors.outline,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    autofillTypes: List<AutofillType> = emptyList(),
    minHeight: Dp = 36.dp
) {

    // heightIn sets only a floor, 36dp by default, so the field can grow taller. Focus changes are
    // forwarded to the caller, and autofill receives the requested types together with
    // onValueChange.
    val textFieldModifier = modifier
        .heightIn(min = minHeight)
        .onFocusChanged { onFocusChanged(it) }
        .autofill(autofillTypes, onValueChange)

    // Text and cursor both take colors.textColor, so one color entry tints both.
    val textStyleMerged = AppTheme.typography.book.label.copy(color = colors.textColor)

    val cursorBrush = SolidColor(colors.textColor)

    // singleLine is always true here. The decoration box passes value.text as the label and
    // placeholder as the hint, which is how the hint learns the field is empty. basicTextField
    // goes in as the content slot, so the editable area is drawn inside the chip row using the
    // rounded8 shape.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = textFieldModifier,
        textStyle = textStyleMerged,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { basicTextField ->
           val textSizeShape = AppTheme.shapes.rounded8

            ChipWithContent(
                value.text,
                placeholder,
                colors.textPlaceholderColor,
                colors.containerColor,
                borderColor,
                textSizeShape,
                basicTextField,
                trailing,
                leading
            )
        }
    )

}


@Composable
fun TintedBackground(
    backgroundColor: Color,
    shape: Shape,
    borderColor: Color,
    content: @Composable () -> Unit
) {
    // Background and the 2dp border use the same shape, so the outline follows the fill's corners.
    // Content starts at the left edge and is vertically centred.
    Box(
        Modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = shape
            )
            .border(
                width = 2.dp,
                color = borderColor,
                shape = shape
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        content()
    }
}

@Composable
fun Checkbox(
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    checked: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The Box is a fixed 48dp tap area and draws no indication on click. The caller's
    // interactionSource is shared with the inner button.
    Box(
        modifier
            .size(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // checked false selects uncheckedTint. The inner button also receives onClick and the same
        // interactionSource as the surrounding Box.
        val iconColor = if (checked) style.checkedTint else style.uncheckedTint
        ShadowPrimaryButton(
            style.iconRes,
            ButtonPaddingValues.LARGE,
            Modifier,
            ShadowButtonIconColor(iconColor = iconColor),
            onClick,
            interactionSource = interactionSource
        )

    }
}

@Composable
fun LabeledRow(
    label: String,
    text: String?,
    color: Color,
    content: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    leading: (@Composable () -> Unit)? = null

) {
    // Children are vertically centred, so leading and trailing slots of different heights line up
    // with the text.
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leading?.let {
            it()
        }
        // weight(1f) gives the label area all the width left after leading and trailing are
        // measured, so those slots keep their natural size. The padding uses theme dimensions,
        // medium horizontally and small vertically.
        LabeledText(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.medium, vertical = AppTheme.dimensions.small)
                .weight(1f),
            label = label,
            color = color,
            text = text,
            content = content
        )
        trailing()
    }
}

@Composable
fun ChipWithContent(
    label: String,
    text: String?,
    color: Color,
    backgroundColor: Color,
    borderColor: Color,
    shape: Shape,
    content: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    leading: (@Composable () -> Unit)? = null
) {
    // Passes every argument through unchanged, so the argument order must match LabeledRow's
    // parameters.
    TintedBackground(backgroundColor, shape, borderColor) {
        LabeledRow(label, text, color, content, trailing, leading)
    }
}


@Composable
fun IconButton(
    style: IconStyle,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // enabled false only turns off clicking. The icon is still drawn with the same tint, centred
    // in the 48dp area and sized by style.size.
    Box(
        modifier
            .size(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(style.iconRes),
            contentDescription = null,
            modifier = Modifier.size(style.size),
            tint = style.tint
        )

    }
}
