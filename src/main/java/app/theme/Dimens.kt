package app.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The size tokens that AppTheme hands to MivemexDimensions by position: dimen01 to dimen08 are the
 * spacings (3xs to 2xl), dimen09 to dimen15 the layout sizes (3xs to xl) and dimen16 to dimen26 the
 * text sizes (2xs to 6xl) that Typography also uses as font sizes.
 */
object Dimens {
    val dimen01 = 2.dp
    val dimen02 = 4.dp
    val dimen03 = 8.dp
    val dimen04 = 12.dp
    val dimen05 = 16.dp
    val dimen06 = 24.dp
    val dimen07 = 32.dp
    val dimen08 = 48.dp
    val dimen09 = 16.dp
    val dimen10 = 24.dp
    val dimen11 = 32.dp
    val dimen12 = 40.dp
    val dimen13 = 48.dp
    val dimen14 = 64.dp
    val dimen15 = 80.dp
    val dimen16 = 10.sp
    val dimen17 = 12.sp
    val dimen18 = 14.sp
    val dimen19 = 16.sp
    val dimen20 = 18.sp
    val dimen21 = 20.sp
    val dimen22 = 22.sp
    val dimen23 = 24.sp
    val dimen24 = 32.sp
    val dimen25 = 40.sp
    val dimen26 = 60.sp
}
