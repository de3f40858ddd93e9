/*
 * Draws a checkable list row whose whole area toggles a Boolean held by the caller.
 * ToggleListItemColors picks the row background from the checked state, ToggleListItemDefaults
 * builds those colours, and the one-line text variant wraps the general row. No state is stored
 * here, so callers must update checked themselves.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import app.theme.AppTheme

/** The row backgrounds of a ToggleListItem, checked and unchecked. */
@Immutable
class ToggleListItemColors(val checkedContainerColor: Color, val uncheckedContainerColor: Color) {
	fun containerColor(checked: Boolean): Color = if (checked) checkedContainerColor else uncheckedContainerColor
}

object ToggleListItemDefaults {
	/**
	 * Unchecked rows default to transparent. With the default colours argument below, both states
	 * are transparent and the background never changes.
	 */
	fun colors(checkedContainerColor: Color, uncheckedContainerColor: Color = Color.Transparent) =
		ToggleListItemColors(checkedContainerColor, uncheckedContainerColor)
}

/**
 * A list row with a check box; tapping anywhere on it reports the flipped state. The row only
 * changes once the caller's state does.
 */
@Composable
fun ToggleListItem(
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	checked: Boolean,
	onCheckedChange: (Boolean) -> Unit,
	colors: ToggleListItemColors = ToggleListItemDefaults.colors(Color.Transparent),
	content: @Composable () -> Unit,
) {
	// toggleable makes the row a single touch target with checkbox semantics and calls
	// onCheckedChange with the negation of checked. When enabled is false, the row ignores taps.
	Row(
		modifier = modifier
			.background(colors.containerColor(checked))
			.toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// A null onCheckedChange makes the Checkbox non-interactive, so a tap on it falls through
		// to the row's toggleable and is reported once.
		Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
		// weight(1f) gives the content all the width left after the check box.
		Box(Modifier.weight(1f)) { content() }
	}
}

/** A ToggleListItem that shows one line of text. */
@Composable
fun ToggleListItem(text: String, checked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
	// The new value from the row is dropped and onClick is called without it, so the caller
	// decides what to flip. fillMaxWidth is appended after the caller's modifier.
	ToggleListItem(modifier.fillMaxWidth(), checked = checked, onCheckedChange = { onClick() }) {
		Text(
			text = text,
			modifier = Modifier.padding(horizontal = AppTheme.dimensions.spacingS, vertical = AppTheme.dimensions.spacingXs),
		)
	}
}
