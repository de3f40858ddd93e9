/*
 * Draws one horizontal row with a left arrow, a centred one-line title and a right arrow, used to
 * step backward and forward. Stepper lays out the row and hands each arrow to ArrowButton with its
 * own enabled flag and callback. It picks each arrow's tint from the colors argument based on that
 * same flag. Clicks go straight to the caller's lambdas, and the only state held here is the
 * remembered interaction source.
 */
package app.actionmenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.torravel.mivemex.common.ui.R.drawable

/**
 * Icon-only tap target whose clicks reach onClick only while enabled, with no ripple because
 * indication is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArrowButton(
    painter: Painter,
    enabled: Boolean,
    tint: Color,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
   // minimumInteractiveComponentSize keeps the touch area at least the Material minimum even
   // though the icon is drawn smaller.
   Box(
      modifier = Modifier
         .minimumInteractiveComponentSize()
         .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick,
         ),
      contentAlignment = Alignment.Center,
   ) {
      // A null contentDescription leaves the arrow without a spoken label for screen readers.
      Icon(
         painter = painter,
         contentDescription = null,
         modifier = Modifier.size(SlideNavSizes.IconSize.dp),
         tint = tint,
      )
   }
}

@Composable
fun Stepper(
    title: String,
    onForwardClick: () -> Unit,
    onPreviousClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: SlideNavColors = SlideNavColors(
        enabledNavigationIconColor = AppTheme.colors.primary,
       disableNavigationIconColor = AppTheme.colors.onSurfaceVariant,
       titleColor = AppTheme.colors.onSurface,
    ),
    forwardEnabled: Boolean = true,
    previousEnabled: Boolean = true,
) {
   val dimens = AppTheme.dimensions
   val typography = AppTheme.typography
    // The title's weight(1f) takes all width left after both arrows, pinning the arrows to the
    // edges. defaultMinSize sets only a floor on height, so taller content can still grow the row.
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = SlideNavSizes.ItemHeight.dp)
            .padding(horizontal = dimens.spacingM),
    ) {
        // Tint follows the same flag that disables clicks, so a greyed arrow also ignores taps.
        ArrowButton(
           painter = painterResource(id = drawable.ic_md3_keyboard_arrow_left),
           enabled = previousEnabled,
           tint = if (previousEnabled) colors.enabledNavigationIconColor else colors.disableNavigationIconColor,
           onClick = onPreviousClick,
       )
       // maxLines = 1 keeps the row height steady; long titles are cut instead of wrapping.
       Text(
           text = title,
           modifier = Modifier
               .weight(1f),
           color = colors.titleColor,
           textAlign = TextAlign.Center,
           maxLines = 1,
           style = typography.medium.label,
       )
       ArrowButton(
           painter = painterResource(id = drawable.ic_md3_keyboard_arrow_right),
           enabled = forwardEnabled,
           tint = if (forwardEnabled) colors.enabledNavigationIconColor else colors.disableNavigationIconColor,
           onClick = onForwardClick,
       )
    }
}
