/*
 * Builds a content screen from a SyvaZaState as one column: a caption, a lazily built list of
 * string chips, a card whose title can be expanded and collapsed, and a reminder message.
 * UiStateContent is the entry point and passes each child its part of the state. StatusChips keeps
 * its expand state in remembered flags, so the state survives recomposition but stays out of the
 * state object. ToggleRow supplies the show more or show less control that StatusChips displays
 * once its title overflows.
 */
package app.ui.content

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import schedule.action.CalendarAction
import app.ui.components.ChipLikeContainer
import alrevio.SyvaZaState

@Composable
internal fun ToggleRow(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onClick: () -> Unit
) {
    // Both picks key off checked: when checked, the row offers "show less" with chevron_right;
    // otherwise it offers "show more" with the rotated chevron.
    val text = if (checked) R.string.altText_show_less else R.string.altText_show_more
    val icon = if (checked) R.drawable.chevron_right else R.drawable.chevron_right_rotated
    // The whole row is the click target. The icon has no content description because the text
    // beside it already names the action.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(text), color = AppTheme.themeLocal01.current.accent, style = AppTheme.themeLocal03.current.semibold.large)
        Icon(
            painterResource(icon),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = AppTheme.themeLocal04.current.spacingXs).size(20.dp),
            tint = AppTheme.themeLocal01.current.accent
        )
    }
}

@Composable
private fun StatusChips(
    label: String,
    title: String,
    modifier: Modifier = Modifier,
    onCheckedChange: (CalendarAction) -> Unit = {}
) {
    // Each flag is remembered across recompositions: animation turns on size animation, animatable
    // records that the title has been clipped, and checked is the expanded state.
    val animation = remember { mutableStateOf(false) }
    val animatable = remember { mutableStateOf(false) }
    val checked = remember { mutableStateOf(false) }
    // Collapsed text is limited to five lines
    val maxLines = if (checked.value) Int.MAX_VALUE else 5
    val spacing = AppTheme.themeLocal04.current
    val shape = AppTheme.themeLocal02.current
    val shape2 = shape.card
    val transparent = AppTheme.themeLocal01.current
    val color = transparent.surfaceMuted
    // Size animation is attached only after the first toggle click. The card's first layout
    // therefore appears without animating, and later expands or collapses resize over 500 ms.
    Surface(
        modifier = modifier.padding(horizontal = spacing.layout2xs, vertical = 0.dp).fillMaxWidth().then(
            if (animation.value) Modifier.animateContentSize(
                animationSpec = tween(durationMillis = 500, easing = u.B_2.b)
            ) else Modifier
        ),
        shape = shape2,
        color = color,
        content = {
          Column {
            // Example: an eight-line title is cut to five lines, so hasVisualOverflow is true and
            // animatable becomes true. Nothing resets that flag, so the toggle stays visible after
            // expansion even though the full title no longer overflows, and the user can collapse
            // it again.
            Text(
                text = title,
                modifier = Modifier,
                maxLines = maxLines,
                onTextLayout = { if (it.hasVisualOverflow) animatable.value = true },
                style = AppTheme.themeLocal03.current.book.label
            )

            Text(
                text = label,
                modifier = Modifier,
                style = AppTheme.themeLocal03.current.book.label
            )
            // Titles that fit in five lines never set the flag, so they get no toggle.
            if (animatable.value) {
                // The click sets animation before flipping checked, so the height change caused by
                // the new maxLines is already animated.
                ToggleRow(
                    checked = checked.value,
                    onClick = {
                        animation.value = true
                        checked.value = !checked.value
                    }
                )
            }
          }
        }
    )
}

@Composable
internal fun UiStateContent(
    uiState: SyvaZaState,
    modifier: Modifier = Modifier,
    onAction: (CalendarAction) -> Unit = {}
) {
    // Children appear in this order, with spacingS between each pair.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.themeLocal04.current.spacingS)
    ) {
        Text(
            modifier = Modifier.padding(AppTheme.themeLocal04.current.layout2xs, 0.dp),
            text = stringResource(R.string.caption_professional_information_addendum),
            color = AppTheme.themeLocal01.current.secondaryText,
            style = AppTheme.themeLocal03.current.book.small
        )
        ItemList(
            modifier = Modifier.fillMaxWidth(),
            items = uiState.items,
        )
        // Only title and label come from the state; onAction is forwarded as the chip's
        // onCheckedChange.
        StatusChips(
            label = uiState.label,
            title = uiState.title,
            onCheckedChange = { onAction(it) }
        )
        // The message is passed along with a ", " separator, three spacing values and the two slot
        // composables taken from EntryComposables.
        RenderReminderMessage(
            modifier = Modifier.padding(AppTheme.themeLocal04.current.layout2xs, 0.dp),
            mountedMessage = uiState.message,
            separator = ", ",
            paddingS = AppTheme.themeLocal04.current.spacingXs,
            paddingM = AppTheme.themeLocal04.current.spacingS,
            space = AppTheme.themeLocal04.current.spacingM,
            formatMessageContent = EntryComposables.textFieldComposable,
            formatActionComponent = EntryComposables.iconComposable
        )
    }
}

@Composable
private fun ItemList(
    modifier: Modifier = Modifier,
    items: List<String>,
    state: LazyListState = rememberLazyListState()
) {
    // state defaults to rememberLazyListState, so the scroll position survives recomposition
    // unless the caller passes its own state.
    LazyColumn(
        state = state,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = AppTheme.themeLocal04.current.layout2xs, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(AppTheme.themeLocal04.current.spacingXs),
        content = {
            items(items) { string ->
                ChipLikeContainer(
                    modifier = Modifier,
                    color = AppTheme.themeLocal01.current.chipBackground
                ) {
                    Text(
                        text = string,
                        modifier = Modifier.padding(
                            horizontal = AppTheme.themeLocal04.current.spacingS,
                            vertical = AppTheme.themeLocal04.current.spacingXs
                        ),
                        color = AppTheme.themeLocal01.current.chipText,
                        style = AppTheme.themeLocal03.current.book.label
                    )
                }
            }
        }
    )
}
