/*
 * Lays out a list of actions as inline icon or text buttons, followed when needed by a more button
 * that toggles a dropdown holding the rest. Items are counted by overflow-mode ordinal and split
 * once per items and maxVisible into shown and overflowed lists. ActionItemRow draws each shown
 * item, and a DropdownMenuItem with ActionItemLabel draws each overflowed one. The dropdown's open
 * flag lives in menuState: the button toggles it, and dismissal or an item click clears it.
 */
package app.actionmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Callers may pass their own menuState to open or close the dropdown from outside; otherwise it is
 * remembered here.
 */
@Composable
fun ActionMenu(
    items: List<ActionItem>,
    maxVisible: Int = 2,
    menuState: MutableState<Boolean> = remember { mutableStateOf(false) },
) {
    // An empty list draws nothing, not even the more button.
    if (items.isEmpty()) return

    // Split the items into the ones shown directly and the ones moved to the overflow menu
    val (show, overflow) = remember(items, maxVisible) {
        var alwaysCount = 0
        var ifNecessaryCount = 0
        var overflowCount = 0
        items.forEach {
            // The branches follow the declaration order of the OverflowMode constants, so reordering
            // them changes which items are pinned; any other ordinal drops the item.
            when (it.overflowMode.ordinal) {
                0 -> alwaysCount++
                1 -> ifNecessaryCount++
                2 -> overflowCount++
            }
        }

        // One slot is kept for the overflow button when not everything fits
        val slots = maxVisible - if (ifNecessaryCount + alwaysCount <= maxVisible && overflowCount <= 0) 0 else 1
        val shown = ArrayList<ActionItem>()
        val overflowed = ArrayList<ActionItem>()
        // Example: maxVisible 2 with one ordinal-0 and two ordinal-1 items gives 3 > 2, so slots
        // is 1 and remaining starts at 0; both ordinal-1 items overflow. With only two ordinal-1
        // items, slots stays 2 and both are shown with no button.
        var remaining = slots - alwaysCount
        items.forEach {
            when (it.overflowMode.ordinal) {
                // Ordinal-0 items are shown even beyond slots, which can leave remaining negative.
                0 -> shown.add(it)
                1 -> if (remaining > 0) {
                    shown.add(it)
                    remaining--
                } else {
                    overflowed.add(it)
                }
                // Any ordinal-2 item also forces a slot to be kept for the more button.
                2 -> overflowed.add(it)
            }
        }
        Pair(shown, overflowed)
    }

    show.forEach {
        // The data class hashCode covers every field, including the doAction lambda, so changing
        // any field gives the item a new key and drops its remembered state.
        key(it.hashCode()) {
            // The spacer comes before each item, so the first one is also spaced from what
            // precedes the menu.
            Spacer(Modifier.width(AppTheme.dimensions.spacing))
            ActionItemRow(it)
        }
    }

    if (overflow.isNotEmpty()) {
        IconButton(
            onClick = { menuState.value = !menuState.value },
            modifier = Modifier
                .size(minSize.dp, minSize.dp)
                .padding(start = AppTheme.dimensions.spacing),
            content = MoreIconHolder.moreIcon
        )
        // Clipping before the background makes the rectangular surface colour take the theme's
        // medium shape.
        DropdownMenu(
            expanded = menuState.value,
            onDismissRequest = {
                menuState.value = false
            },
            modifier = Modifier
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.surfaceMenu, RectangleShape)
        ) {
            overflow.forEach {
                key(it.hashCode()) {
                    // The menu closes before the action runs; disabled items cannot be clicked.
                    DropdownMenuItem(
                        text = { ActionItemLabel(it) },
                        onClick = {
                            menuState.value = false
                            it.doAction()
                        },
                        enabled = it.enabled
                    )
                }
            }
        }
    }
}
/**
 * Size in dp of the more button and icon rows, and the height of text rows.
 */
val minSize=48f
/**
 * Drawn icon size in dp, centred inside the minSize box.
 */
val iconSize=24f
/**
 * Icon items get a square minSize box; text items get minSize height, with their width set by the
 * text plus horizontal spacing.
 */
@Composable
fun ActionItemRow(
    item: ActionItem,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val res = item.icon
    val sizedModifier = if(res!=null)modifier.size(minSize.dp) else modifier.height(minSize.dp)
    // A null indication means no press ripple; a disabled item ignores clicks.
    val clickableModifier = sizedModifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = item.enabled,
        role = Role.Button,
        onClick = item.doAction
    )
    // Padding comes after clickable, so the text item's horizontal padding is part of its click
    // area.
    val mod = clickableModifier.padding(horizontal = if (res != null) 0.dp else AppTheme.dimensions.spacing)

    Box(mod, contentAlignment = Alignment.Center) {
        if (res != null) {
            val tint = if (item.enabled) AppTheme.colors.contentPrimary else AppTheme.colors.disabledContent
            Icon(painter = res, contentDescription = null, modifier = Modifier.size(iconSize.dp), tint = tint)
        } else {
            // Enabled text uses the accent colour, while enabled icons use the primary content
            // colour.
            val color = if (item.enabled) AppTheme.colors.contentAccent else AppTheme.colors.disabledContent
            val style = AppTheme.typography.semiBold.body

            Text(
                text = item.name,
                color = color,
                style = style
            )
        }
    }
}
