package app.theme.typography

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Size tokens grouped by use: spacing and layout in Dp, text sizes in TextUnit, each scale named
 * from smallest to largest.
 */
data class MivemexDimensions(
    val spacing3xs: Dp,
    val spacing2xs: Dp,
    val spacingXs: Dp,
    val spacingS: Dp,
    val spacingM: Dp,
    val spacingL: Dp,
    val spacingXl: Dp,
    val spacing2xl: Dp,
    val layout3xs: Dp,
    val layout2xs: Dp,
    val layoutXs: Dp,
    val layoutS: Dp,
    val layoutM: Dp,
    val layoutL: Dp,
    val layoutXl: Dp,
    val textSize2xs: TextUnit,
    val textSizeXs: TextUnit,
    val textSizeSm: TextUnit,
    val textSizeM: TextUnit,
    val textSizeL: TextUnit,
    val textSizeXl: TextUnit,
    val textSize2xl: TextUnit,
    val textSize3xl: TextUnit,
    val textSize4xl: TextUnit,
    val textSize5xl: TextUnit,
    val textSize6xl: TextUnit,
)
