/*
 * Draws a read-only field as a column: a rounded, bordered row with one line of text and a
 * trailing icon, and an optional message line beneath it. The row's background follows enabled,
 * its border turns to the error colour with isError, and taps go through clickableField with the
 * caller's interactionSource, so the caller holds the press state. The text colour tells a chosen
 * value (label) from a placeholder.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.textfield.DropdownDefaults
import app.ui.textfield.clickableField

/**
 * A field that shows a chosen value and takes no typed input: a tap calls onClick. With no label
 * the placeholder shows; the supporting text sits below, in the error colour when isError.
 */
@Composable
fun ExposedTextField(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    trailingIcon: @Composable () -> Unit = {},
    supporting: String = "",
    placeholder: String? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource,
) {
    val colors = AppTheme.colors
    val shape = AppTheme.shapes.rounded8
    Column(modifier = modifier) {
        // clip comes before clickableField, so anything drawn on press stays inside the rounded
        // shape; padding comes last, so it insets only the content while the whole row stays
        // tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = DropdownDefaults.minHeight)
                .clip(shape)
                .background(if (enabled) colors.inputBackground else colors.disabledBackground, shape)
                .border(1.dp, if (isError) colors.error else colors.border, shape)
                .clickableField(interactionSource, enabled, onClick)
                .padding(horizontal = AppTheme.dimensions.spacingM),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text the width left after the trailing icon, so a long value
            // ends in an ellipsis instead of pushing the icon out. With neither label nor
            // placeholder the text is empty and the row keeps its minimum height.
            Text(
                text = label ?: placeholder.orEmpty(),
                modifier = Modifier.weight(1f),
                color = if (label != null) colors.textPrimary else colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.book.sizeMd,
            )
            trailingIcon()
        }
        // An empty supporting string adds no line, so no space is kept below the row.
        if (supporting.isNotEmpty()) {
            Text(
                text = supporting,
                modifier = Modifier.padding(top = AppTheme.dimensions.spacingXs),
                color = if (isError) colors.error else colors.textSecondary,
                style = AppTheme.typography.book.sizeSm,
            )
        }
    }
}
