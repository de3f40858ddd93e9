/*
 * Defines a fixed set of challenge visual styles, each bundling colour attributes, a theme and an
 * optional icon drawable.
 */
package app.challenge

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR

/**
 * accentColorRes falls back to gray_600 and iconRes to 0 unless a style passes its own, while
 * themeRes has no default.
 */
sealed class ChallengeStyle(@AttrRes val colorRes: Int, @AttrRes val textColorRes: Int, @AttrRes val accentColorRes: Int = UiR.attr.gray_600, @StyleRes val themeRes: Int, @DrawableRes val iconRes: Int = 0) {
    object DEFAULT : ChallengeStyle(colorRes = UiR.attr.coral_700, textColorRes = UiR.attr.coral_700, themeRes = 2132018011, iconRes = R.drawable.challenge_medal_tier_bronze)
    /**
     * Passes all five values positionally, which makes it the only style whose accent colour
     * differs from the gray_600 default.
     */
    object LIST : ChallengeStyle(UiR.attr.fuchsia_500, UiR.attr.fuchsia_600, UiR.attr.fuchsia_600, 2132018012, R.drawable.challenge_medal_tier_diamond)
    object GRID : ChallengeStyle(colorRes = UiR.attr.yellow_400, textColorRes = UiR.attr.yellow_800, themeRes = 2132018013, iconRes = R.drawable.challenge_meal_tier_gold)
    /**
     * Passes no iconRes, so this style keeps the default of 0.
     */
    object HEADER : ChallengeStyle(colorRes = UiR.attr.gray_500, textColorRes = UiR.attr.gray_700, themeRes = 2132018015)
    object FOOTER : ChallengeStyle(colorRes = UiR.attr.violet_400, textColorRes = UiR.attr.violet_600, themeRes = 2132018014, iconRes = R.drawable.challenge_medal_tier_silver)
}
