/*
 * Fills the challenge summary card of a ChallengesFragment from one
 * EventCommunityChallengeUiState, as a suspend function value called with each new state. Every
 * call reads the fragment's binding again, sets the finished and ongoing tags from the begin and
 * end dates, writes the text fields, copies company-goal and individual-progress data into the
 * goals and progress views, and configures the join and leave buttons from the join status.
 */
package app.callbacks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.challenge.EventCommunityChallengeUiState
import app.challenge.JoinStatus
import app.ui.support.UiSupportUtils
import app.lambdas.LocalDateUtils
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

class ChallengeCardBinder(
    private val fragment: ChallengesFragment,
) : suspend (EventCommunityChallengeUiState?) -> Unit {
    /**
     * Views are only updated, never reset: if companyGoal or individualProgress is null, the goals
     * and progress views keep the values an earlier state gave them.
     */
    override suspend fun invoke(value: EventCommunityChallengeUiState?) {
        val binding = fragment.binding!!
        val summaryRoot = binding.summaryCard.root as ConstraintLayout
        // With no challenge the whole summary card is hidden.
        summaryRoot.visibility = if (value != null) View.VISIBLE else View.GONE
        if (value != null) {
            val cards = fragment.binding!!.summaryCard.payload
            val finishedTag = cards.itemEventChallengeTagFinished
            val endDate = value.endDate
            finishedTag.visibility = if (LocalDateUtils.isEnded(endDate)) View.VISIBLE else View.GONE
            val ongoingTag = cards.itemEventChallengeTagOngoing
            // Both dates are checked: an ended challenge shows only the finished tag, while a
            // begin date that isFutureDate accepts hides both tags.
            ongoingTag.visibility = if (!LocalDateUtils.isFutureDate(value.beginDate) && !LocalDateUtils.isEnded(endDate)) View.VISIBLE else View.GONE
            val goal = fragment.binding!!.summaryCard.payload.goalBinding
            val chip = goal.chip
            // Each text is resolved against the fragment's context.
            chip.setText(UiSupportUtils.resolveUiText(fragment.requireContext(), value.rangeFormatted))
            val nameView = goal.name
            nameView.setText(UiSupportUtils.resolveUiText(fragment.requireContext(), value.name))
            val description = UiSupportUtils.resolveUiText(fragment.requireContext(), value.description)
            goal.description.setText(description)
            val goalsView = goal.goalsView
            val companyGoal = value.companyGoal
            if (companyGoal != null) {
                goalsView.communityLogo = companyGoal.uiDrawable
                goalsView.communityGoalType = companyGoal.type
                goalsView.communityGoalValue = companyGoal.goalValue
            }
            val progressView = goal.progressView
            // The progress view gets the same logo, type and goal as the goals view, plus the
            // company's progress value.
            if (companyGoal != null) {
                progressView.communityLogo = companyGoal.uiDrawable
                progressView.communityGoalType = companyGoal.type
                progressView.communityGoalValue = companyGoal.goalValue
                progressView.communityProgressValue = companyGoal.progressValue
            }
            val individualProgress = value.individualProgress
            if (individualProgress != null) {
                progressView.individualAvatar = individualProgress.uiDrawable
                progressView.individualGoalType = individualProgress.type
                progressView.individualProgressValue = individualProgress.progressValue
            }
            val joinStatus = value.joinStatus
            // JOINING does not count as joined here.
            progressView.joined = joinStatus == JoinStatus.JOINED
            val buttons = fragment.binding!!.summaryCard.payload
            val joinButton = buttons.joinButton
            // Worked cases: JOINING gives processing and a disabled button, NOT_JOINED before the
            // end gives an enabled button, and any status after the end hides and disables it.
            joinButton.processing = joinStatus == JoinStatus.JOINING
            joinButton.visibility = if (joinStatus.joinable && !LocalDateUtils.isEnded(endDate)) View.VISIBLE else View.GONE
            joinButton.isEnabled = joinStatus == JoinStatus.NOT_JOINED && !LocalDateUtils.isEnded(endDate)
            // The listener is rebuilt on every call so that it captures the current state.
            joinButton.setOnClickListener(TypedClickListener(1, fragment, value))
            val leaveButton = buttons.leaveButton!!
            // Unlike the join button, visibility here ignores the end date.
            leaveButton.setVisibility(if (joinStatus == JoinStatus.JOINED) View.VISIBLE else View.GONE)
            leaveButton.setOnClickListener(ActionClickListener2(0, fragment, value))
        }
    }
}
