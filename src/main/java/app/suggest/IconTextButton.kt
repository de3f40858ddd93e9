/*
 * Draws a pill-shaped button with a fixed logo image and a one-line label, inside a themed box
 * with a background and a 2 dp border that is at least 40 dp tall. Callers supply only the click
 * handler, an outer modifier, the enabled flag and, optionally, an interaction source; the content
 * itself cannot be changed.
 */
package app.suggest

import app.theme.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.torravel.mivemex.R
import graphics.ColorProducerHolder

object IconTextButton {

    /**
     * The default interaction source is remembered at the call site, so it survives recomposition.
     * Passing one in lets a caller read the pressed state and draw its own feedback. When enabled
     * is false, clicks stop, but the colours and border stay the same because nothing here reads
     * enabled.
     */
    @Composable
    fun IconTextButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    ) {
        // Modifier order matters here. The background, border and clickable sit outside the
        // padding, so the whole bordered shape, padding included, is the touch target.
        // defaultMinSize fixes only a minimum height, so the width follows the content unless the
        // modifier constrains it.
        Box(
            modifier = modifier
                .defaultMinSize(minHeight = 40.dp)
                .background(ColorProducerHolder.background, AppTheme.shapes.button)
                .border(
                    width = 2.dp,
                    shape = AppTheme.shapes.button,
                    color = AppTheme.colors.buttonBorder
                )
                // No indication; presses are only reported to the interaction source.
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = onClick
                )
                .padding(horizontal = AppTheme.dimensions.large),
            contentAlignment = Alignment.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription marks the logo as decorative, so accessibility
                // services rely on the text label beside it.
                Image(
                    painter = painterResource(R.drawable.ic_google_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                )
                Spacer(Modifier.width(AppTheme.dimensions.small))
                // The label is limited to one line and clipped rather than ellipsized, so a long
                // translation is cut off sharply at the padded edge of the box.
                Text(
                    text = stringResource(2132017488),
                    color = AppTheme.colors.buttonText,
                    overflow = TextOverflow.Clip,
                    maxLines = 1,
                    style = AppTheme.typography.label.small
                )
            }
        }
    }
}
