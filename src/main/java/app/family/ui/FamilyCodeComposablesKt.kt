/*
 * Draws a card that shows a message and a code over a faint background image. showMessageWithCode
 * stacks showIcon behind showTitleAndCode in a Box. showTitleAndCode puts the two-line text from
 * showText above showCodeSection, which labels the centered single-line chip drawn by showCode.
 * The card's height comes from the text column's intrinsic size, so the image scales to fit the
 * text instead of setting the card's size.
 */
package app.family.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.UiText
import app.ui.support.UiSupportUtils
import app.theme.AppTheme

@Composable
internal fun showCode(modifier: Modifier, code: String) {
    Row(
        modifier = modifier
            .background(Color.White, AppTheme.shapes.small)
            .padding(
                horizontal = AppTheme.dimensions.medium,
                vertical = AppTheme.dimensions.small,
            ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = code,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textHighlight,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = AppTheme.typography.body.semiBold,
        )
    }
}

@Composable
internal fun showCodeSection(modifier: Modifier, code: String) {
    // The label is indented by the small dimension and limited to one line. The chip below it
    // takes the section's full width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.extraSmall),
    ) {
        Text(
            text = stringResource(R.string.your_code),
            modifier = Modifier.padding(start = AppTheme.dimensions.small),
            color = AppTheme.colors.textSecondary,
            maxLines = 1,
            style = AppTheme.typography.body.medium,
        )
        showCode(Modifier.fillMaxWidth(), code)
    }
}

@Composable
internal fun showMessageWithCode(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.cardBackground,
    text: UiText,
    code: String,
) {
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clipToBounds()
            .background(color, AppTheme.shapes.card),
    ) {
        // The icon is composed before the text column, so the text draws on top of it. The offset
        // moves it 24dp right and 10dp down from the BottomEnd corner.
        showIcon(
            Modifier
                .fillMaxHeight()
                .offset(x = 24.dp, y = 10.dp)
                .align(Alignment.BottomEnd),
        )
        showTitleAndCode(Modifier.fillMaxWidth(), text, code)
    }
}

@Composable
internal fun showTitleAndCode(modifier: Modifier, text: UiText, code: String) {
    Column(
        modifier = modifier
            .padding(AppTheme.dimensions.large),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium),
    ) {
        showText(Modifier.fillMaxWidth(), text)
        showCodeSection(Modifier.fillMaxWidth(), code)
    }
}

@Composable
internal fun showIcon(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.ncf_family_card),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillHeight,
        alpha = 0.2f,
    )
}

@Composable
internal fun showText(modifier: Modifier, text: UiText) {
    Text(
        text = UiSupportUtils.resolveUiTextComposable(text, currentComposer),
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.body.regular,
    )
}
