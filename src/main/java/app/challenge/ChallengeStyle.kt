package app.challenge

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

/**
 * iconRes defaults to 0, which Android never assigns as a resource ID, so HEADER has no icon.
 */
sealed class ChallengeStyle(@AttrRes val colorRes: Int, @AttrRes val textColorRes: Int, @AttrRes val accentColorRes: Int = 2130969212, @StyleRes val themeRes: Int, @DrawableRes val iconRes: Int = 0) {
    object DEFAULT : ChallengeStyle(colorRes = 2130968961, textColorRes = 2130968961, themeRes = 2132018011, iconRes = 2131230854)
    /**
     * The arguments are positional, and accentColorRes gets the same value as textColorRes instead
     * of the default.
     */
    object LIST : ChallengeStyle(2130969196, 2130969197, 2130969197, 2132018012, 2131230855)
    object GRID : ChallengeStyle(colorRes = 2130970433, textColorRes = 2130970437, themeRes = 2132018013, iconRes = 2131230853)
    object HEADER : ChallengeStyle(colorRes = 2130969211, textColorRes = 2130969213, themeRes = 2132018015)
    object FOOTER : ChallengeStyle(colorRes = 2130970397, textColorRes = 2130970399, themeRes = 2132018014, iconRes = 2131230856)
}
