/*
 * Navigation entries, each tying a destination to a GoalType plus icon and text resource ids given
 * as raw numbers.
 */
package app.challenge

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

sealed class NavItem(val challengeGoal: GoalType, @DrawableRes val iconRes: Int, @AttrRes val textRes: Int) {
    object HOME : NavItem(GoalType.STEPS, 2131230935, 2130968959)
    object CHALLENGES : NavItem(GoalType.ACTIVE_MINUTES, 2131230936, 2130970435)
    object PROFILE : NavItem(GoalType.CALORIES, 2131230938, 2130968724)
}
