/*
 * Builds a themed Compose screen. SectionScreen stacks SectionSubtitle above SectionList on a
 * padded background. SectionList renders four SectionTitle rows, each pairing a tinted icon with a
 * string resource. Spacing comes from currentSizes and AppTheme.dimensions, and colours come from
 * AppTheme.colors, so theme changes restyle every part without touching this code.
 */
package app.family.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppTheme
import app.theme.currentSizes
import app.theme.currentStyles

/**
 * Used as the square size of every section icon, so changing it resizes all icons in SectionTitle.
 */
public val HeaderPadding: Dp = 20.dp

/**
 * A reusable composable function to display a section title.
 *
 * @param modifier modifier applied to the row and to the section text.
 * @param iconRes resource ID for the section icon.
 * @param textRes resource ID for the section text.
 */
@Composable public fun SectionTitle(
    modifier: Modifier, @DrawableRes iconRes: Int, @StringRes textRes: Int
) {
    val dimens = currentSizes
    // The caller's modifier gets full width and spacingXS vertical padding here, but the same raw
    // modifier is also passed to the Text below, so whatever it carries applies to the text as
    // well.
    Row(modifier.fillMaxWidth().padding(vertical = dimens.spacingXS), verticalAlignment = Alignment.CenterVertically) {
        // The null content description marks the icon as decorative for accessibility; the text
        // beside it carries the meaning.
        Icon(
            painterResource(iconRes),
            contentDescription = null,
            Modifier.size(HeaderPadding),
            tint = AppTheme.colors.primary
        )
        // Gives a spacingM gap between the icon and the text in the row.
        Spacer(Modifier.size(dimens.spacingM))
        Text(
            stringResource(textRes), modifier,
            color = AppTheme.colors.onSurface,
            style = currentStyles.body
        )
    }
}

@Composable public fun SectionList(modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing)) {
        // The call order sets the on-screen order from top to bottom, with itemSpacing between
        // rows.
        SectionTitle(Modifier.fillMaxWidth(), R.drawable.icon_map, R.string.title_text)
        SectionTitle(Modifier.fillMaxWidth(), R.drawable.icon_mind, R.string.subtitle_text)
        SectionTitle(Modifier.fillMaxWidth(), R.drawable.icon_mind_circle, R.string.register_now_text)
        SectionTitle(Modifier.fillMaxWidth(), R.drawable.icon_mind_circle_off, R.string.terms_notice)
    }
}

@Composable public fun SectionSubtitle(modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(currentSizes.spacingS)) {
        // The caption is clipped to two lines with an ellipsis, so longer strings never push the
        // list down further.
        Text(
            stringResource(R.string.sub_header), Modifier,
            color = AppTheme.colors.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = currentStyles.caption
        )
        // This line is allowed three lines before it is cut with an ellipsis.
        Text(
            stringResource(R.string.empty_html), Modifier,
            color = AppTheme.colors.surface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = currentStyles.subtitle
        )
    }
}

@Composable public fun SectionScreen(
    modifier: Modifier = Modifier
) {
    // Background comes before padding in the chain, so the colour also fills the padded border
    // area.
    Column(
        modifier.background(AppTheme.colors.background).padding(AppTheme.dimensions.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.sectionSpacing)
    ) {
        SectionSubtitle(Modifier.fillMaxWidth())
        SectionList(Modifier.fillMaxWidth())
    }
}
