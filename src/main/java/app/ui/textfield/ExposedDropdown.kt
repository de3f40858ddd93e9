/*
 * Provides two dropdown controls. DropdownTextField is stateless: the caller owns expanded and
 * receives the toggled value through onExpandedChange on each click. The field picks its colors
 * from the press state and swaps its arrow icon, but it shows no menu. SelectionDropdown keeps its
 * own expanded flag and anchors a themed Material 3 menu to an ExposedTextField. It animates one
 * arrow icon by rotation and reports the key of the picked option after closing the menu.
 */
package app.ui.textfield

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.PopupProperties
import app.theme.AppTheme
import co.torravel.mivemex.common.ui.R
import app.ui.button.ExposedTextField

/**
 * Draws the closed, tappable field that shows the current value. The caller supplies any menu and
 * keeps expanded in sync.
 */
@Composable
fun DropdownTextField(
    value: String?,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    enabled: Boolean = true,
    colors: FilledDropdownColors = DropdownDefaults.filledColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Press state comes from the same interaction source that is given to clickableField below, so
    // the colors follow live touches.
    val pressed by interactionSource.collectIsPressedAsState()
    val shapes = AppTheme.shapes

    // Disabled takes priority over pressed, so a disabled field keeps disabledContainerColor even
    // if a press is reported.
    val resolvedContainerColor =
        when {
            !enabled -> colors.disabledContainerColor
            pressed -> colors.pressedContainerColor
            else -> colors.containerColor
        }
    // The border ignores enabled. With the default colors it stays transparent until pressed.
    val borderColor = if (pressed) colors.pressedBorderColor else colors.borderColor
    val border = BorderStroke(DropdownDefaults.borderWidth, borderColor)

    // The field is clipped to the 24 rounded shape before the click handler is attached. Each
    // click requests the opposite of the current expanded value rather than a fixed state.
    val clickableModifier =
        modifier
            .heightIn(min = DropdownDefaults.minHeight)
            .clip(shapes.rounded24)
            .clickableField(
                interactionSource = interactionSource,
                enabled = enabled,
                onClick = { onExpandedChange(!expanded) },
            )

    Surface(
        modifier = clickableModifier,
        shape = shapes.rounded24,
        color = resolvedContainerColor,
        border = border,
    ) {
        // The text is weighted with fill = false, so a long value shrinks and ellipsizes before it
        // can push the icon out. A short value does not stretch, and widthIn keeps the text at
        // least 52dp wide.
        Row(
            modifier =
                Modifier.padding(
                    horizontal = AppTheme.dimensions.spacingM,
                    vertical = AppTheme.dimensions.spacingXs,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank or missing value falls back to the placeholder
            Text(
                text = value?.takeIf { it.isNotBlank() } ?: placeholder,
                modifier = Modifier.weight(1f, fill = false).widthIn(min = DropdownDefaults.startPadding),
                color = if (!value.isNullOrBlank()) colors.textColor else colors.placeholderColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.book.label,
            )
            // Two drawables are swapped here: the arrow points up while expanded and down while
            // collapsed.
            Icon(
                painter =
                    painterResource(
                        if (expanded) R.drawable.ic_figma_arrow_direction_arrow_up_24 else R.drawable.ic_figma_arrow_direction_arrow_down_24,
                    ),
                contentDescription = null,
                modifier = Modifier.size(DropdownDefaults.iconPadding),
                tint = colors.trailingIconColor,
            )
        }
    }
}

/**
 * Keeps expanded internally. Each option pairs the value passed to onOptionSelected with the label
 * shown in the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> SelectionDropdown(
    label: String?,
    options: List<Pair<T, String>>,
    onOptionSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    supportingText: String = "",
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // This state is remembered at the call site, so the menu starts closed and stays open or
    // closed across recompositions.
    var expanded by remember { mutableStateOf(false) }
    // The rotation animates from 0 degrees when closed to 180 degrees when open and is applied to
    // the up-arrow drawable.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "rotation_animation",
    )
    // Any state the box requests is written straight into expanded.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
    ) {
        // menuAnchor makes the field the non-editable anchor that the menu is positioned against.
        // enabled controls whether the anchor can open it.
        ExposedTextField(
            onClick = { expanded = !expanded },
            modifier =
                modifier.menuAnchor(
                    type = MenuAnchorType.PrimaryNotEditable,
                    enabled = enabled,
                ),
            label = label,
            trailingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_figma_arrow_direction_arrow_up_24),
                    contentDescription = null,
                    modifier = Modifier.size(DropdownDefaults.iconPadding).rotate(rotation),
                    tint = AppTheme.colors.contentSecondary,
                )
            },
            supporting = supportingText,
            placeholder = placeholder,
            isError = false,
            enabled = enabled,
            interactionSource = interactionSource,
        )
        // `matchTextFieldWidth = true` makes the menu exactly as wide as the field above it.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier =
                Modifier
                    .background(AppTheme.colors.menuBackground, RectangleShape)
                    .exposedDropdownSize(matchTextFieldWidth = true),
            properties = PopupProperties(focusable = true, dismissOnBackPress = true, dismissOnClickOutside = true),
        ) {
            // An empty list opens an empty menu, and duplicate labels still become separate items.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.second) },
                    onClick = {
                        expanded = false
                        onOptionSelected(option.first)
                    },
                )
            }
        }
    }
}
