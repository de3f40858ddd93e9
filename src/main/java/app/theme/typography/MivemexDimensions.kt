/*
 * Holds the app's Compose size tokens: spacing and layout sizes in Dp, and text sizes in TextUnit.
 * The role-named getters are computed properties rather than constructor fields. They follow
 * whatever spacing values this instance was built with, and they are left out of equals, hashCode,
 * copy and destructuring.
 */
package app.theme.typography

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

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
) {
    // Role names the screens read, each one of the spacings above.
    val spacingTiny: Dp get() = spacing2xs
    val extraSmall: Dp get() = spacingXs
    val textSpacing: Dp get() = spacingXs
    val small: Dp get() = spacingS
    val spacingSM: Dp get() = spacingS
    val itemSpacing: Dp get() = spacingS
    val iconSpacing: Dp get() = spacingS
    /**
     * From medium down to verticalPadding, every role here reads spacingM, so changing spacingM
     * moves them all together.
     */
    val medium: Dp get() = spacingM
    val spacing: Dp get() = spacingM
    val margin: Dp get() = spacingM
    val sliceMargin: Dp get() = spacingM
    val contentSpacing: Dp get() = spacingM
    val verticalPadding: Dp get() = spacingM
    val large: Dp get() = spacingL
    /**
     * All screen and edge padding roles read spacingL. To resize just one of them, point its
     * getter at another field instead of changing spacingL.
     */
    val screenPadding: Dp get() = spacingL
    val screenPaddingHorizontal: Dp get() = spacingL
    val screenPaddingVertical: Dp get() = spacingL
    val screenHorizontalPadding: Dp get() = spacingL
    val screenHorizontal: Dp get() = spacingL
    val screenTop: Dp get() = spacingL
    val screenBottom: Dp get() = spacingL
    val horizontalPadding: Dp get() = spacingL
    val startPadding: Dp get() = spacingL
    val endPadding: Dp get() = spacingL
    val bottomPadding: Dp get() = spacingL
    /**
     * spacing3xs and the layout and text sizes have no role alias, so screens read them by their
     * own names.
     */
    val extraLarge: Dp get() = spacingXl
    val sectionSpacing: Dp get() = spacingXl
    val sectionGap: Dp get() = spacingXl
    /**
     * extraExtraLarge is the only alias of spacing2xl.
     */
    val extraExtraLarge: Dp get() = spacing2xl
}
