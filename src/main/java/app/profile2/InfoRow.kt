/*
 * Draws one labelled fact as a row: a decorative circular icon on the left, then the title stacked
 * above its value. The caller supplies both strings and a drawable id, and nothing is held as
 * state.
 */
package app.profile2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun showTitleAndValue(
    title: String,
    value: String,
    @DrawableRes iconRes: Int
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS)
    ) {
        // Modifier order matters here. The 32dp box is clipped to a circle before the rectangular
        // background is drawn, so the fill comes out round. The padding after it insets only the
        // icon glyph. A null description leaves the icon out of accessibility announcements.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(AppTheme.shapes.circle)
                .background(AppTheme.colors.surface, RectangleShape)
                .padding(AppTheme.dimensions.spacingXs),
            tint = AppTheme.colors.iconTint
        )
        Column {
            Text(
                text = title,
                style = AppTheme.typography.medium.body,
                color = AppTheme.colors.textSecondary
            )
            Text(
                text = value,
                style = AppTheme.typography.medium.body,
                color = AppTheme.colors.onSurface
            )
        }
    }
}
