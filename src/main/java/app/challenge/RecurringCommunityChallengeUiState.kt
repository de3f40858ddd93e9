/*
 * Display state for a challenge with no date fields, where the company and personal goals are both
 * nullable GoalUiState values.
 */
package app.challenge

import co.torravel.mivemex.common.ui.text.UiText

data class RecurringCommunityChallengeUiState(
    val challengeId: Long,
    val companyGoal: GoalUiState?,
    val individualGoal: GoalUiState?,
    val rangeFormatted: UiText,
    val joinStatus: JoinStatus,
    val name: UiText,
    val description: UiText
)
