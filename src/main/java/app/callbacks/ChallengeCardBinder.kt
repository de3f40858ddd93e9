package app.callbacks

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.challenge.EventCommunityChallengeUiState
import app.challenge.JoinStatus
import app.databinding.ChallengeCardsBinding
import app.ui.support.UiSupportUtils
import app.lambdas.DateUtils2
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import co.torravel.mivemex.b2b.ui.widget.ChallengeGoalsView
import co.torravel.mivemex.b2b.ui.widget.ChallengeProgressView
import com.google.android.material.chip.Chip

class ChallengeCardBinder(
    private val fragment: ChallengesFragment,
) : suspend (EventCommunityChallengeUiState?) -> Unit {
    override suspend fun invoke(value: EventCommunityChallengeUiState?) {
        val w1 = fragment.binding!!
        val summaryRoot = w1.summaryCard.root as ConstraintLayout
        val hiddenVisibility = 8
        // 0 is View.VISIBLE and 8 is View.GONE; with no challenge the whole summary card is
        // hidden.
        summaryRoot.visibility = if (value != null) 0 else 8
        if (value != null) {
            val w2 = fragment.binding!!
            val c = w2.summaryCard.payload as ChallengeCardsBinding
            val d = c.itemEventChallengeTagFinished
            val endDate = value.endDate
            // Finished shows once the end date has passed, ongoing between begin and end, and an
            // upcoming challenge shows neither tag.
            d.visibility = if (DateUtils2.isEnded(endDate)) 0 else 8
            val e1 = c.itemEventChallengeTagOngoing
            e1.visibility = if (!DateUtils2.isFutureDate(value.beginDate) && !DateUtils2.isEnded(endDate)) 0 else 8
            val w3 = fragment.binding!!
            val a1 = (w3.summaryCard.payload as ChallengeCardsBinding).goalBinding
            val chip = a1.chip as Chip
            val context: android.content.Context = fragment.requireContext()
            chip.setText(UiSupportUtils.resolveUiText(context, value.rangeFormatted))
            val nameView = a1.name as TextView
            val context1: android.content.Context = fragment.requireContext()
            nameView.setText(UiSupportUtils.resolveUiText(context1, value.name))
            val context2: android.content.Context = fragment.requireContext()
            val s = UiSupportUtils.resolveUiText(context2, value.description)
            a1.description.setText(s)
            val goalsView = a1.goalsView as ChallengeGoalsView
            val b3 = value.companyGoal
            // Without a company goal, the goal and progress views keep whatever they were last
            // given.
            if (b3 != null) {
                goalsView.communityLogo = b3.uiDrawable
                goalsView.communityGoalType = b3.type
                goalsView.communityGoalValue = b3.goalValue
            }
            val progressView = a1.progressView as ChallengeProgressView
            if (b3 != null) {
                progressView.communityLogo = b3.uiDrawable
                progressView.communityGoalType = b3.type
                progressView.communityGoalValue = b3.goalValue
                progressView.communityProgressValue = b3.progressValue
            }
            val c1 = value.individualProgress
            if (c1 != null) {
                progressView.individualAvatar = c1.uiDrawable
                progressView.individualGoalType = c1.type
                progressView.individualProgressValue = c1.progressValue
            }
            val k_ = JoinStatus.JOINED
            val g = value.joinStatus
            // Only JOINED marks the progress view as joined; JOINING instead shows processing on
            // the join button.
            progressView.joined = g == k_
            val w4 = fragment.binding!!
            val c2 = w4.summaryCard.payload as ChallengeCardsBinding
            val b4 = c2.joinButton
            b4.processing = g == JoinStatus.JOINING
            // An ended challenge never shows the join button, and it is enabled only for
            // NOT_JOINED, so it stays disabled while JOINING.
            b4.visibility = if (g.joinable && !DateUtils2.isEnded(endDate)) 0 else 8
            b4.isEnabled = g == JoinStatus.NOT_JOINED && !DateUtils2.isEnded(endDate)
            // Listeners are rebound on every emission so clicks act on the latest challenge state.
            b4.setOnClickListener(TypedClickListener(1, fragment, value))
            val c3 = c2.leaveButton!!
            // The leave button appears only once the user has joined.
            c3.setVisibility(if (g == k_) 0 else hiddenVisibility)
            c3.setOnClickListener(ActionClickListener2(0, fragment, value))
        }
    }
}
