/*
 * Binds the challenge card's views from a root the caller has already inflated. bind resolves each
 * id through requireViewById and groups the chip, texts and goal and progress widgets into
 * GoalBinding.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.ui.widget.ChallengeGoalsView
import co.torravel.mivemex.b2b.ui.widget.ChallengeProgressView
import co.torravel.mivemex.common.ui.component.MivemexLoadingButton
import com.google.android.material.chip.Chip

/** The event challenge's card (in R.layout.fragment_challenges): its tags, its goal and progress, join and open. */
class ChallengeCardsBinding(
    val itemEventChallengeTagFinished: View,
    val itemEventChallengeTagOngoing: View,
    val goalBinding: GoalBinding,
    val joinButton: MivemexLoadingButton,
    val leaveButton: View?,
) {
    /**
     * Holds the goal section's five views: chip, name, description, goals view and progress view.
     */
    class GoalBinding(
        val chip: Chip,
        val name: TextView,
        val description: TextView,
        val goalsView: ChallengeGoalsView,
        val progressView: ChallengeProgressView,
    )

    companion object {
        @JvmStatic
        fun bind(root: View): ChallengeCardsBinding {
            // requireViewById throws IllegalArgumentException for an absent id, so bind fails at
            // once, even for leaveButton despite its nullable type.
            fun <T : View> v(id: Int): T = root.requireViewById(id)
            return ChallengeCardsBinding(v(R.id.itemEventChallengeTagFinished), v(R.id.itemEventChallengeTagOngoing),
                GoalBinding(v(R.id.eventChip), v(R.id.eventName), v(R.id.eventDescription), v(R.id.eventGoalsView),
                    v(R.id.eventProgressView)),
                v(R.id.eventJoinButton), v(R.id.eventLeaveButton))
        }
    }
}
