/*
 * Renders a collapsible progress card. Header owns the expanded flag and passes it, with a toggle
 * callback, to ProgressPanel. ProgressPanel draws a clickable title row with an arrow icon and,
 * only while expanded, one ProgressRow per entry of uiState.items. Each ProgressRow shows a title,
 * a "current/total" counter and a bar. The flag lives only in Header's remember, so ProgressPanel
 * holds no state and depends on its caller to flip it.
 */
package app.ui.content

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.theme.AppTheme
import app.ui.progress.ProgressBar
import app.ui.progress.ProgressBarDefaults
import alrevio.SyvaZaState

@Composable
fun Header(
    uiState: SyvaZaState.UiState,
    modifier: Modifier = Modifier,
) {
    // The card starts expanded; remember keeps the flag across recompositions but not after Header
    // leaves composition.
    var expanded by remember { mutableStateOf(true) }

    // animateContentSize animates the height change linearly over 300 ms when toggling adds or
    // removes the item rows.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(tween(durationMillis = 300, easing = LinearEasing)),
        shape = AppTheme.shapes.card,
        color = AppTheme.colors.surface
    ) {
        ConstraintLayout {
            // The lambda inverts the flag; with the default no-op onClick the panel stays in
            // whatever state it was given.
            ProgressPanel(
                expanded = expanded,
                uiState = uiState,
                onClick = { expanded = !expanded },
            )
        }
    }
}

/**
 * Stateless: it shows items only when expanded is true and reports taps through onClick without
 * changing anything itself.
 */
@Composable
fun ProgressPanel(
    expanded: Boolean,
    uiState: SyvaZaState.UiState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.padding(AppTheme.dimensions.large),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium),
    ) {
        // The whole full-width row is the tap target, not just the icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
        ) {
            // weight(1F) gives the title the width left after the icon is measured, so a long
            // title ellipsizes instead of pushing the icon out.
            Text(
                text = stringResource(id = R.string.progress_title),
                modifier = Modifier.weight(1F),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.title.medium,
            )

            // A null contentDescription marks the icon as decorative; expanding rotates the same
            // drawable by 180 degrees instead of swapping it.
            Icon(
                painter = painterResource(id = R.drawable.ic_expand),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = AppTheme.dimensions.medium)
                    .padding(vertical = AppTheme.dimensions.extraSmall)
                    .size(20.dp)
                    .then(if (expanded) Modifier.rotate(180F) else Modifier),
                tint = AppTheme.colors.icon
            )
        }

        // While collapsed the item rows are not composed at all, so only the title row remains.
        if (expanded) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium),
            ) {
                // One row per item, in list order; an empty list leaves the inner column with no
                // children.
                uiState.items.forEach {
                    ProgressRow(it)
                }
            }
        }
    }
}

@Composable
fun ProgressRow(
    item: SyvaZaState.UiState.Item,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The title takes the leftover width, so the counter keeps its natural size and stays
            // right-aligned.
            Text(
                modifier = Modifier.weight(1F),
                text = item.title,
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body.medium,
            )
            // With current 3 and total 10 this shows "3/10".
            Text(
                text = "${item.current}/${item.total}",
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body.medium,
            )
        }
        ProgressBar(
            progress = item.current / item.total,
            modifier = Modifier.fillMaxWidth(),
            color = ProgressBarDefaults.colors(
                trackColor = AppTheme.colors.progressIndicator,
            ),
            10,
        )
    }
}
