package app.challenge

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.torravel.mivemex.common.ui.R

/**
 * Goal type with its icon, attribute and label resources. The colour attributes are named: an attribute takes the
 * id that the resource build gives it, not the first commit's number.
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
        R.attr.coral_600,
        2132017181)

    object ACTIVE_MINUTES : GoalType(2131230936,
        R.attr.yellow_700,
        2132018575)

    object CALORIES : GoalType(2131230938,
        R.attr.blue_600,
        2132018581)

}
