package app.challenge

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Goal type with its icon, attribute and label resources.
 */
sealed class GoalType(
    @DrawableRes open val iconRes: Int,
    @AttrRes open val layoutRes: Int,
    @StringRes open val labelRes: Int
) {
    /**
     * The properties are open, but these objects only pass constructor values and override
     * nothing.
     */
    object STEPS : GoalType(2131230935,
        2130968960,
        2132017181)

    object ACTIVE_MINUTES : GoalType(2131230936,
        2130970436,
        2132018575)

    object CALORIES : GoalType(2131230938,
        2130968725,
        2132018581)

}
