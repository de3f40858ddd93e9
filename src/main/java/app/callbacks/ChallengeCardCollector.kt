/*
 * Renders one recurring community challenge state into the fragment's detail card. A null state
 * hides the card and leaves its child views as they were, while a non-null state sets the texts,
 * the join controls, the goals view and the progress view. Clicks go back to the fragment: the
 * join button calls onChallengeItemClick and the joined view calls navigateToMealPlan, each with
 * the challenge from the latest state. Every access goes through fragment.binding!!, so it must
 * only be invoked while the fragment's view binding exists, or it throws.
 */
package app.callbacks

import androidx.core.view.isVisible
import app.challenge.JoinStatus
import app.challenge.RecurringCommunityChallengeUiState
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

class ChallengeCardCollector(private val fragment: ChallengesFragment) :
    suspend (RecurringCommunityChallengeUiState?) -> Unit {

    override suspend fun invoke(state: RecurringCommunityChallengeUiState?) {
        // The visibility is set before anything else, so a null state only hides the container and
        // skips all the binding below.
        fragment.binding!!.detailCard.challengeContainer.isVisible = state != null
        state?.let { challenge ->
            fragment.binding!!.detailCard.challengeBinding.apply {
                rangeChip.text = UiSupportUtils.resolveUiText(rangeChip.context, challenge.rangeFormatted)
                nameView.text = UiSupportUtils.resolveUiText(nameView.context, challenge.name)
                descriptionView.text = UiSupportUtils.resolveUiText(descriptionView.context, challenge.description)
                val joinStatus = challenge.joinStatus
                // Only JOINING shows the processing indicator, and only NOT_JOINED enables the
                // button, so taps are ignored while a join is in flight.
                val isProcessing = joinStatus == JoinStatus.JOINING
                joinButton.processing = isProcessing
                joinButton.isVisible = joinStatus.joinable
                joinButton.isEnabled = joinStatus == JoinStatus.NOT_JOINED
                // The listener is replaced on every emission so that a click always reports the
                // challenge of the most recent state.
                joinButton.setOnClickListener {
                    fragment.onChallengeItemClick(challenge)
                }
                // This is the inverse of joinButton's visibility, so exactly one of the two views
                // is shown for any joinStatus.
                joinedView.isVisible = !joinStatus.joinable
                joinedView.setOnClickListener {
                    fragment.navigateToMealPlan(challenge)
                }

                fragment.binding!!.detailCard.challengeBinding.goalsView.apply {
                    // Goal fields are written only when the goal exists, so a null goal leaves
                    // whatever values the goals view already holds.
                    challenge.companyGoal?.apply {
                        communityLogo = uiDrawable
                        communityGoalType = type
                        communityGoalValue = goalValue
                    }
                    challenge.individualGoal?.apply {
                        individualAvatar = uiDrawable
                        individualGoalType = type
                        individualGoalValue = goalValue
                    }
                }
                fragment.binding!!.detailCard.challengeBinding.progressView.apply {
                    // The goal type is assigned even when it is null, unlike the value, progress
                    // and image, which change only for a non-null goal.
                    communityGoalType = challenge.companyGoal?.type
                    challenge.companyGoal?.apply {
                        communityGoalValue = goalValue
                        communityProgressValue = progressValue
                        communityLogo = uiDrawable
                    }
                    individualGoalType = challenge.individualGoal?.type
                    challenge.individualGoal?.apply {
                        individualGoalValue = goalValue
                        individualProgressValue = progressValue
                        individualAvatar = uiDrawable
                    }
                    // JOINING counts as not joined here, since only JOINED sets this flag to true.
                    joined = joinStatus == JoinStatus.JOINED
                }
            }
        }
    }
}
