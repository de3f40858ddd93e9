package app.theme

import K0.J_2
import N2.T_2
import P0.q_2
import P0.r_2
import P0.z_2
import Xh.l_2
import co.torravel.mivemex.common.ui.R.font

/**
 * AppTheme feeds these styles to TypographyScheme by position. Styles 01 to 11 and 12 to 22 form
 * the two TextTypography groups, 23 and 24 the buttons, and 25 and 26 the labels.
 */
object Typography {
    private val geomanistBook = font.geomanist_book
    private val geomanistMedium = font.geomanist_medium

    private val fontWeightNormal = z_2.n
    private val fontWeightMedium = z_2.r
    private val fontWeightBold = z_2.o

    /**
     * Maps geomanist_book to the normal weight and geomanist_medium to the medium weight.
     */
    val fontFamily = r_2(
        l_2.u(
            arrayOf(
                q_2.a(geomanistBook, fontWeightNormal),
                q_2.a(geomanistMedium, fontWeightMedium)
            )
        )
    )

    // Base styles; the public styles below are copies of these with a font weight set
    private val baseStyle01 = J_2(0L, Dimens.dimen16, null, fontFamily, T_2.r(0.02f, 8589934592L), 0, T_2.l(12), 16645981)
    private val baseStyle02 = J_2(0L, Dimens.dimen17, null, fontFamily, T_2.r(0.01f, 8589934592L), 0, T_2.l(16), 16645981)
    /**
     * From here on the fifth argument is 0L and the last value is 16646109. The bases take dimen16
     * to dimen26 in order.
     */
    private val baseStyle03 = J_2(0L, Dimens.dimen18, null, fontFamily, 0L, 0, T_2.l(16), 16646109)
    private val baseStyle04 = J_2(0L, Dimens.dimen19, null, fontFamily, 0L, 0, T_2.l(20), 16646109)
    private val baseStyle05 = J_2(0L, Dimens.dimen20, null, fontFamily, 0L, 0, T_2.l(24), 16646109)
    private val baseStyle06 = J_2(0L, Dimens.dimen21, null, fontFamily, 0L, 0, T_2.l(24), 16646109)
    private val baseStyle07 = J_2(0L, Dimens.dimen22, null, fontFamily, 0L, 0, T_2.l(24), 16646109)
    private val baseStyle08 = J_2(0L, Dimens.dimen23, null, fontFamily, 0L, 0, T_2.l(32), 16646109)
    private val baseStyle09 = J_2(0L, Dimens.dimen24, null, fontFamily, 0L, 0, T_2.l(40), 16646109)
    private val baseStyle10 = J_2(0L, Dimens.dimen25, null, fontFamily, 0L, 0, T_2.l(48), 16646109)
    private val baseStyle11 = J_2(0L, Dimens.dimen26, null, fontFamily, 0L, 0, T_2.l(72), 16646109)

    /**
     * Normal-weight copies. textStyle12 to textStyle22 copy the same bases with the bold weight,
     * so textStyleN and textStyleN+11 differ only in weight.
     */
    val textStyle01 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle01, null, fontWeightNormal, null)
    val textStyle02 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle02, null, fontWeightNormal, null)
    val textStyle03 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle03, null, fontWeightNormal, null)
    val textStyle04 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle04, null, fontWeightNormal, null)
    val textStyle05 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle05, null, fontWeightNormal, null)
    val textStyle06 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle06, null, fontWeightNormal, null)
    val textStyle07 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle07, null, fontWeightNormal, null)
    val textStyle08 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle08, null, fontWeightNormal, null)
    val textStyle09 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle09, null, fontWeightNormal, null)
    val textStyle10 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle10, null, fontWeightNormal, null)
    val textStyle11 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle11, null, fontWeightNormal, null)

    val textStyle12 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle01, null, fontWeightBold, null)
    val textStyle13 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle02, null, fontWeightBold, null)
    val textStyle14 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle03, null, fontWeightBold, null)
    val textStyle15 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle04, null, fontWeightBold, null)
    val textStyle16 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle05, null, fontWeightBold, null)
    val textStyle17 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle06, null, fontWeightBold, null)
    val textStyle18 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle07, null, fontWeightBold, null)
    val textStyle19 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle08, null, fontWeightBold, null)
    val textStyle20 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle09, null, fontWeightBold, null)
    val textStyle21 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle10, null, fontWeightBold, null)
    val textStyle22 = J_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, baseStyle11, null, fontWeightBold, null)

    /**
     * The same instance as textStyle02, not a copy.
     */
    val textStyle23 = textStyle02
    /**
     * These copies use a different second argument and set a T_2.l value instead of a weight. Each
     * keeps its source's weight: textStyle14 and textStyle15 are bold, and textStyle03 is normal.
     */
    val textStyle24 = J_2.a(0, 16646143, 0L, 0L, 0L, T_2.l(13), null, textStyle14, null, null, null)

    val textStyle25 = J_2.a(0, 16646143, 0L, 0L, 0L, T_2.l(13), null, textStyle03, null, null, null)
    val textStyle26 = J_2.a(0, 16646143, 0L, 0L, 0L, T_2.l(14), null, textStyle15, null, null, null)
}
