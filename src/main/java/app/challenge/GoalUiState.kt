/*
 * Pairs a target value with the current progress, plus an optional icon and type.
 */
package app.challenge

import avatar.AvatarImage

data class GoalUiState(
    val uiDrawable: AvatarImage?,
    val type: NavItem?,
    val goalValue: Int,
    val progressValue: Int
)
