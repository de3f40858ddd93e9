package app.filter.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import co.torravel.mivemex.R
import app.multichoice.ToggleFrame
import app.multichoice.ToggleRow
import app.theme.AppTheme
import app.ui.button.AppButton
import app.ui.button.IconPlacement

@Composable
fun FilterButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val dimensions = AppTheme.dimensions
    Column(modifier = modifier
        .fillMaxWidth()
    ) {
        // Fades the content underneath into the button's background
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensions.spacingL)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
        )
        // The white background must match the gradient's end colour so list items scrolled beneath
        // the button stay hidden.
        Box(modifier = Modifier.background(Color.White)) {
            AppButton(
                text = stringResource(id = R.string.professional_search_filter_apply),
                iconPlacement = IconPlacement.NONE,
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick,
            )
        }
    }
}

@Composable
fun OptionText(
    modifier: Modifier,
    text: String
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    Text(
        modifier = modifier,
        text = text,
        color = colors.textSecondary,
        maxLines = 1,
        style = typography.book.body,
    )
}

@Composable
fun FilterBottomSheetContainer(content: @Composable ColumnScope.() -> Unit) {
    val dimensions = AppTheme.dimensions
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensions.spacingL,
                vertical = dimensions.spacing2xl
            )
    ) {
        content()
    }
}

@Composable
fun TitleWithCloseIcon(title: String, onDismissRequest: () -> Unit) {
    // Remembered so the same source survives recomposition. With indication set to null, taps show
    // no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val dimensions = AppTheme.dimensions
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    // Title and close button
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            modifier = Modifier.padding(end = dimensions.spacingL),
            color = colors.textPrimary,
            maxLines = 1,
            style = typography.book.title
        )
        // The 20dp box is the tap target for the close icon, and it is always a fixed size
        // regardless of the icon's drawn size.
        Box(
            modifier = Modifier
                .size(20.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onDismissRequest
                )
        ) {
            Icon(
                painterResource(id = R.drawable.ic_cmd_close),
                contentDescription = null,
                tint = colors.iconDefault
            )
        }
    }
}

/**
 * A composable function that displays a bottom sheet with a title, options, and a button.
 *
 * @param title The title to be displayed in the bottom sheet.
 * @param onDismissRequest Callback for when the bottom sheet is dismissed.
 * @param onConfirmFilter Callback for when the button is clicked.
 * @param content The composable content to be displayed inside the bottom sheet.
 */
@Composable
fun FilterBottomSheet(
    title: String,
    onDismissRequest: () -> Unit,
    onConfirmFilter: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // Measured button height in pixels. It stays 0 until the first layout pass, so on the first
    // frame the list gets no bottom padding and the button covers its end.
    var buttonHeight by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    FilterBottomSheetContainer {
        TitleWithCloseIcon(title, onDismissRequest = onDismissRequest)

        // Options and filter button
        Box(modifier = Modifier) {
            val dimensions = AppTheme.dimensions
            // Bottom padding is the button height minus the fade height (dimensions.spacingL), so the
            // list runs on under the transparent top of the fade and stops at the solid part. For
            // example, a 72px button at density 2 is 36dp, so with l at 16dp the padding is 20dp.
            // It is clamped at 0dp while the height is still unknown.
            LazyColumn(
                // The button is drawn over the end of the list, so the list leaves room for it
                modifier = Modifier.padding(
                    top = dimensions.spacingL,
                    bottom = max(with(density) { buttonHeight.toDp() } - dimensions.spacingL, 0.dp)
                ),
                contentPadding = PaddingValues(bottom = dimensions.spacingL),
                content = content,
            )

            // Button to apply the filter
            FilterButton(modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { buttonHeight = it.height }
                .align(Alignment.BottomCenter),
                onClick = onConfirmFilter)
        }
    }
}

/**
 * Composable for rendering a checkbox option.
 *
 * @param modifier The modifier to be applied to the row.
 * @param option The text to be displayed for the option.
 * @param checked Whether the option is checked.
 * @param onSelectionChange Callback for when the option is clicked.
 * @param interactionSource The interaction source of the selectable row.
 */
@Composable
fun CheckboxOptionRow(
    modifier: Modifier,
    option: String,
    checked: Boolean,
    onSelectionChange: (Boolean) -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val dimensions = AppTheme.dimensions
    Row(
        modifier = modifier
            .selectable(
                selected = checked,
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onSelectionChange(!checked)
                }
            )
            .padding(vertical = dimensions.spacingS),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The end padding keeps a gap between the single-line text and the trailing control.
        OptionText(
            modifier = Modifier.padding(end = dimensions.spacingL),
            text = option
        )
        ToggleRow(checked = checked, onCheckedChange = onSelectionChange)
    }
}

/**
 * Composable for rendering a radio button option.
 *
 * @param modifier The modifier to be applied to the row.
 * @param option The text to be displayed for the option.
 * @param selected Whether the option is selected.
 * @param onSelectionChange Callback for when the option is clicked.
 * @param interactionSource The interaction source of the selectable row.
 */
@Composable
fun RadioOptionRow(
    modifier: Modifier,
    option: String,
    selected: Boolean,
    onSelectionChange: (Boolean) -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val dimensions = AppTheme.dimensions
    Row(
        modifier = modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onSelectionChange(!selected)
                }
            )
            .padding(vertical = dimensions.spacingS),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OptionText(modifier = Modifier.padding(end = dimensions.spacingL), text = option)
        ToggleFrame(selected = selected, onSelectedChange = onSelectionChange)
    }
}
