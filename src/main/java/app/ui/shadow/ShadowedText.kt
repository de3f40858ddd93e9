/*
 * Renders a one-line pill label: an optional shadow, a translucent white Surface, and a Row
 * holding an icon followed by text, all sized by a ShadowStyle. showIcon draws the icon centred in
 * a Box with an optional circular background. Colours and shapes come from AppTheme locals.
 */
package app.ui.shadow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.shadowExcludeBeforeApi29
import app.theme.AppTheme

@Composable
fun showShadowedText(
    text: String,
    resIcon: Int,
    modifier: Modifier = Modifier,
    shadowStyle: ShadowStyle = ShadowStyle.ShadowStyleSmall,
    shadowType: ShadowType = ShadowType.FLAT,
    withBackground: Boolean = true,
) {
    // Starts as the empty Modifier, so FLAT adds nothing; only SHADOW adds a faint pill-shaped
    // shadow through shadowExcludeBeforeApi29.
    var shadowMod: Modifier = Modifier
    if (shadowType == ShadowType.SHADOW) {
        shadowMod =
            shadowMod.shadowExcludeBeforeApi29(
                elevation = 12.dp,
                shape = AppTheme.themeLocal02.current.pill,
                spotColor = Color.Black.copy(alpha = 0.05f),
            )
    }

    // The caller's modifier comes first in the chain, so its size and position apply outside the
    // shadow.
    Surface(
        modifier = modifier.then(shadowMod),
        shape = AppTheme.themeLocal02.current.pill,
        color = Color.White.copy(alpha = 0.8f),
    ) {
        // The style's cornerRadius sets the gap between icon and text, not a corner shape.
        Row(
            modifier = Modifier.padding(shadowStyle.padding()),
            horizontalArrangement = Arrangement.spacedBy(shadowStyle.cornerRadius()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With ShadowStyleSmall this is a 20 dp outer margin; the circle itself covers the
            // icon plus the Icon's own 18 dp padding.
            showIcon(
                modifier = Modifier.padding(shadowStyle.elevation.dp),
                resIcon = resIcon,
                withBackground = withBackground,
            )
            Text(
                text = text,
                style = shadowStyle.textStyle(),
                color = AppTheme.themeLocal01.current.onSurface,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun showIcon(
    modifier: Modifier,
    resIcon: Int,
    withBackground: Boolean,
) {
    // The background comes after the caller's modifier in the chain, so any padding passed in
    // stays outside the circle.
    var bgMod: Modifier = Modifier
    if (withBackground)
        bgMod = bgMod.background(
            color = AppTheme.themeLocal01.current.surfaceColor,
            shape = CircleShape,
        )

    Box(
        modifier = modifier.then(bgMod),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            modifier = Modifier.padding(18.dp),
            painter = painterResource(resIcon),
            contentDescription = null,
            tint = AppTheme.themeLocal01.current.onSurface,
        )
    }
}
