/*
 * Renders a professional's summary card. ProfessionalQuote wraps ProfessionalInfoItem in a rounded
 * surface and places the item's quote beneath it. ProfessionalInfoItem puts a 40dp square image
 * beside a column holding the tag line, a title/subtitle header and a detail counter. PrimaryText
 * and SecondaryText set the theme style and single-line limit for the text that Tag and HeaderText
 * draw, so every value shown comes from one SyvaZaState.Content.Section.Item.
 */
package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.image2.CachedImage
import app.image2.ImageShape
import app.theme.AppTheme
import app.ui.tag.Tag
import alrevio.SyvaZaState

/**
 * Single-line body text in the onSurface color; text longer than one line is cut rather than
 * wrapped.
 */
@Composable
fun PrimaryText(
    text: String
) {
    Text(
        text = text,
        style = AppTheme.typography.book.large,
        color = AppTheme.colors.onSurface,
        maxLines = 1
    )
}

/**
 * Smaller, bold, single-line text in the muted onSurfaceVariant color, used here for the header
 * text.
 */
@Composable
fun SecondaryText(
    text: String
) {
    Text(
        text = text,
        style = AppTheme.typography.bold.extraSmall,
        color = AppTheme.colors.onSurfaceVariant,
        maxLines = 1
    )
}

@Composable
fun ProfessionalInfoItem(
    uiState: SyvaZaState.Content.Section.Item,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CachedImage(
            uri = uiState.imageUrl,
            shape = ImageShape.SQUARE,
            modifier = Modifier.size(40.dp)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Tag is given PrimaryText as its text renderer, so the tag string takes the primary
            // style.
            Tag(uiState.tag) { PrimaryText(it) }
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // weight(1f) gives the header all the width left after the detail row is measured,
                // so the counter stays at the end of the line and the header gives up space first.
                HeaderText(uiState.title, uiState.subtitle, Modifier.weight(1f)) { SecondaryText(it) }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.iconSpacing)
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it and read only the detail text.
                    Icon(
                        painter = painterResource(R.drawable.cursor_ic),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = AppTheme.colors.iconTint
                    )
                    // The two details are joined with a slash: firstDetail 3 and secondDetail 10
                    // show as "3/10".
                    Text(
                        text = uiState.firstDetail + "/" + uiState.secondDetail,
                        style = AppTheme.typography.book.medium,
                        color = AppTheme.colors.onSurfaceVariant
                    )
                }
            }
        }
    }
}

@Composable
fun ProfessionalQuote(
    uiState: SyvaZaState.Content.Section.Item,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = AppTheme.shapes.rounded8,
        color = AppTheme.colors.surface
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.spacingM),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing)
        ) {
            ProfessionalInfoItem(uiState = uiState)
            // The quote sits inside typographic opening and closing marks and has no line limit,
            // unlike the single-line text above it.
            Text(
                text = "“" + (uiState.quote) + "”",
                style = AppTheme.typography.book.small,
                color = AppTheme.colors.onSurfaceStrong,
            )
        }
    }
}
