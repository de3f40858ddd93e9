package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import java.util.Locale

/** A one-line heading in the theme's title style, with trailing content after it on the same row. */
@Composable
fun HeaderText(text: String, trailing: @Composable RowScope.() -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing2xs), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            style = AppTheme.typography.medium.titleMedium,
            color = AppTheme.colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        trailing()
    }
}

/** The rating with one decimal and, when known, the number of reviews in brackets; nothing without a rating. */
@Composable
fun RatingText(rating: Float?, style: TextStyle, color: Color, numberOfReviews: Int? = null) {
    if (rating == null) return
    val text = String.format(Locale.getDefault(), "%.1f", rating) +
        (numberOfReviews?.let { " ($it)" } ?: "")
    Text(text = text, style = style, color = color, maxLines = 1)
}

/** A small icon in lightColor before a one-line text. */
@Composable
fun StyledText(@DrawableRes icon: Int, text: String, style: TextStyle, textColor: Color, lightColor: Color) {
    Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing2xs), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), contentDescription = null, tint = lightColor, modifier = Modifier.size(16.dp))
        Text(text = text, style = style, color = textColor, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
