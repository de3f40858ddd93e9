package app.challenge

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import goal.ChallengeGoal

/**
 * Each item's iconRes equals the iconRes of GoalType STEPS, ACTIVE_MINUTES and CALORIES, in that
 * order.
 */
sealed class NavItem(val challengeGoal: ChallengeGoal, @DrawableRes val iconRes: Int, @AttrRes val textRes: Int) {
    object HOME : NavItem(ChallengeGoal.Steps, 2131230935, 2130968959)
    object CHALLENGES : NavItem(ChallengeGoal.ActiveMinutes, 2131230936, 2130970435)
    object PROFILE : NavItem(ChallengeGoal.Calories, 2131230938, 2130968724)
}
