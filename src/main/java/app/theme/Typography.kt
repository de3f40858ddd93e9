/*
 * Defines the app font family and 26 text styles that themedSurface passes into TypographyScheme.
 * Eleven private base styles fix size, line height and letter spacing. Each base is then copied
 * twice, once with normal and once with bold weight, giving textStyle01 to 22. The last four
 * styles reuse or adjust those copies for the button and label groups. fontFamily is also applied
 * to every Material 3 style in themedSurface.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import co.torravel.mivemex.common.ui.R.font

object Typography {
    /**
     * These are font resource ids from the R class imported above, not loaded fonts. Font() wraps
     * each id with its weight.
     */
    private val geomanistBook = font.geomanist_book
    private val geomanistMedium = font.geomanist_medium

    private val fontWeightNormal = FontWeight.Normal
    private val fontWeightMedium = FontWeight.Medium
    private val fontWeightBold = FontWeight.Bold

    val fontFamily = FontFamily(
        listOf(
            Font(geomanistBook, fontWeightNormal),
            Font(geomanistMedium, fontWeightMedium)
        )
    )

    // Base styles; the public styles below are copies of these with a font weight set
    private val baseStyle01 = TextStyle(fontSize = Dimens.dimen16, fontFamily = fontFamily, letterSpacing = 0.02.em, lineHeight = 12.sp)
    /**
     * Letter spacing in em scales with font size. For example, at a 10 sp size 0.02.em is 0.2 sp,
     * and 0.01.em is 0.1 sp.
     */
    private val baseStyle02 = TextStyle(fontSize = Dimens.dimen17, fontFamily = fontFamily, letterSpacing = 0.01.em, lineHeight = 16.sp)
    /**
     * From here on no letter spacing is set. The bases take dimen16
     * to dimen26 in order.
     */
    private val baseStyle03 = TextStyle(fontSize = Dimens.dimen18, fontFamily = fontFamily, lineHeight = 16.sp)
    /**
     * Line heights are fixed sp values that do not follow fontSize, so changing a Dimens size
     * leaves the line height unchanged.
     */
    private val baseStyle04 = TextStyle(fontSize = Dimens.dimen19, fontFamily = fontFamily, lineHeight = 20.sp)
    private val baseStyle05 = TextStyle(fontSize = Dimens.dimen20, fontFamily = fontFamily, lineHeight = 24.sp)
    private val baseStyle06 = TextStyle(fontSize = Dimens.dimen21, fontFamily = fontFamily, lineHeight = 24.sp)
    private val baseStyle07 = TextStyle(fontSize = Dimens.dimen22, fontFamily = fontFamily, lineHeight = 24.sp)
    private val baseStyle08 = TextStyle(fontSize = Dimens.dimen23, fontFamily = fontFamily, lineHeight = 32.sp)
    private val baseStyle09 = TextStyle(fontSize = Dimens.dimen24, fontFamily = fontFamily, lineHeight = 40.sp)
    private val baseStyle10 = TextStyle(fontSize = Dimens.dimen25, fontFamily = fontFamily, lineHeight = 48.sp)
    private val baseStyle11 = TextStyle(fontSize = Dimens.dimen26, fontFamily = fontFamily, lineHeight = 72.sp)

    /**
     * The normal-weight set follows the bases in order, so textStyle01 copies baseStyle01 and
     * textStyle11 copies baseStyle11.
     */
    val textStyle01 = baseStyle01.copy(fontWeight = fontWeightNormal)
    val textStyle02 = baseStyle02.copy(fontWeight = fontWeightNormal)
    val textStyle03 = baseStyle03.copy(fontWeight = fontWeightNormal)
    val textStyle04 = baseStyle04.copy(fontWeight = fontWeightNormal)
    val textStyle05 = baseStyle05.copy(fontWeight = fontWeightNormal)
    val textStyle06 = baseStyle06.copy(fontWeight = fontWeightNormal)
    val textStyle07 = baseStyle07.copy(fontWeight = fontWeightNormal)
    val textStyle08 = baseStyle08.copy(fontWeight = fontWeightNormal)
    val textStyle09 = baseStyle09.copy(fontWeight = fontWeightNormal)
    val textStyle10 = baseStyle10.copy(fontWeight = fontWeightNormal)
    val textStyle11 = baseStyle11.copy(fontWeight = fontWeightNormal)

    /**
     * The bold set uses the same order, so for N from 1 to 11, textStyle(N+11) is the bold form of
     * textStyleN. For example, textStyle14 is the bold form of textStyle03.
     */
    val textStyle12 = baseStyle01.copy(fontWeight = fontWeightBold)
    val textStyle13 = baseStyle02.copy(fontWeight = fontWeightBold)
    val textStyle14 = baseStyle03.copy(fontWeight = fontWeightBold)
    val textStyle15 = baseStyle04.copy(fontWeight = fontWeightBold)
    val textStyle16 = baseStyle05.copy(fontWeight = fontWeightBold)
    val textStyle17 = baseStyle06.copy(fontWeight = fontWeightBold)
    val textStyle18 = baseStyle07.copy(fontWeight = fontWeightBold)
    val textStyle19 = baseStyle08.copy(fontWeight = fontWeightBold)
    val textStyle20 = baseStyle09.copy(fontWeight = fontWeightBold)
    val textStyle21 = baseStyle10.copy(fontWeight = fontWeightBold)
    val textStyle22 = baseStyle11.copy(fontWeight = fontWeightBold)

    /**
     * This is the same object as textStyle02, a normal-weight style with 0.01.em spacing, and it
     * is the first ButtonTypography entry.
     */
    val textStyle23 = textStyle02
    /**
     * These copies use a different second argument and set a line height instead of a weight. Each
     * keeps its source's weight: textStyle14 and textStyle15 are bold, and textStyle03 is normal.
     */
    val textStyle24 = textStyle14.copy(lineHeight = 13.sp)

    /**
     * copy keeps size and spacing and changes only the line height. textStyle24 and textStyle25
     * drop baseStyle03's 16 sp to 13 sp.
     */
    val textStyle25 = textStyle03.copy(lineHeight = 13.sp)
    /**
     * This drops baseStyle04's 20 sp line height to 14 sp while keeping its font size.
     */
    val textStyle26 = textStyle15.copy(lineHeight = 14.sp)
}
