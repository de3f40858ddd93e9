/*
 * Display state for a community challenge that runs between a begin and an end date, with an
 * optional company goal and optional personal progress.
 */
package app.challenge

import co.torravel.mivemex.common.ui.text.UiText
import java.time.LocalDate
import avatar.AvatarImage

data class EventCommunityChallengeUiState(
    val challengeId: Long,
    val companyGoal: GoalUiState?,
    val individualProgress: IndividualProgressUiState?,
    val rangeFormatted: UiText,
    val name: UiText,
    val description: UiText,
    val joinStatus: JoinStatus,
    val beginDate: LocalDate,
    val endDate: LocalDate
) {
    /**
     * Unlike GoalUiState, this holds no target value, only the current progress.
     */
    data class IndividualProgressUiState(
        val uiDrawable: AvatarImage?,
        val type: NavItem?,
        val progressValue: Int
    )
}
