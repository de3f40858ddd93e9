/*
 * Holds typed references to every view of the challenges screen, found once by id when the layout
 * is inflated, so screen code reads fields instead of searching the view tree. The nested classes
 * group the views by card: the star challenge's week in ProgressIndicatorBinding, and the event,
 * recurring and ticket cards in SummaryCardBinding, DetailCardBinding and FooterCardBinding with
 * their inner view sets. The companion's inflate builds the whole structure in a single
 * constructor call, so the layout must hold every id it asks for. Weekday graphs, step and minute
 * rows and weekly stat cards are wrapped in their own binding classes.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ActivityGraphBinding
import app.databinding.CardImageTextBinding
import app.databinding.ChallengeCardsBinding
import app.databinding.ThreeTextFlowBinding
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.ui.widget.ActivityGraph2DView
import co.torravel.mivemex.b2b.ui.widget.ChallengeGoalsView
import co.torravel.mivemex.b2b.ui.widget.ChallengeProgressView
import co.torravel.mivemex.b2b.ui.widget.components.BasicTaskWidgetButtonView
import co.torravel.mivemex.b2b.ui.widget.components.OtherTaskWidgetButtonView
import co.torravel.mivemex.b2b.ui.widget.components.TicketWidgetProgressHorizontalView
import co.torravel.mivemex.common.ui.component.MivemexLoadingButton
import co.torravel.mivemex.common.ui.component.MivemexTopNav
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

/**
 * The challenges screen (R.layout.fragment_challenges): its top bar, the pull-to-refresh, the empty view, and the
 * challenges: the patient's summary, the star challenge's week with the selected day's details and the week's totals,
 * the event challenge's card, the recurring challenge's card and the ticket challenge's tasks.
 */
class FragmentChallengesBinding(
    val root: View,
    val topNav: MivemexTopNav,
    val refreshLayout: SwipeRefreshLayout,
    val progressIndicator: ProgressIndicatorBinding,
    val fragmentChallengesChallengesEmpty: View,
    val fragmentChallengesChallenges: View,
    val fragmentChallengesChallengesSummaryAvatar: ImageView,
    val unitText: TextView,
    val valueText: TextView,
    val subtitle: TextView,
    val summaryCard: SummaryCardBinding,
    val detailCard: DetailCardBinding,
    val footerCard: FooterCardBinding,
) {
    /** The week of the star challenge: one day view a weekday, the selected day's details, the week's totals. */
    class ProgressIndicatorBinding(
        val container: View,
        val monday: ActivityGraphBinding,
        val tuesday: ActivityGraphBinding,
        val wednesday: ActivityGraphBinding,
        val thursday: ActivityGraphBinding,
        val friday: ActivityGraphBinding,
        val saturday: ActivityGraphBinding,
        val sunday: ActivityGraphBinding,
        val actionView: View,
        val details: MaterialCardView,
        val detailsDay: TextView,
        val detailsCaption: TextView,
        val detailsDate: TextView,
        val detailsStarGraph: ActivityGraph2DView,
        val detailsSteps: ThreeTextFlowBinding,
        val detailsActiveMinutes: ThreeTextFlowBinding,
        val weeklyStatsCoins: CardImageTextBinding,
        val weeklyStatsSteps: CardImageTextBinding,
        val weeklyStatsActiveMinutes: CardImageTextBinding,
    )

    /** The event challenge's card. */
    class SummaryCardBinding(val root: View, val payload: ChallengeCardsBinding)

    /** The recurring challenge's card. */
    class DetailCardBinding(val challengeContainer: View, val challengeBinding: ChallengeBinding) {
        /**
         * Views of the recurring challenge. The join button, goals view and progress view are
         * found by recurring-prefixed ids, which keeps them apart from views of the same kind
         * elsewhere in the layout.
         */
        class ChallengeBinding(
            val rangeChip: Chip,
            val nameView: TextView,
            val descriptionView: TextView,
            val joinButton: MivemexLoadingButton,
            val joinedView: View,
            val goalsView: ChallengeGoalsView,
            val progressView: ChallengeProgressView,
        )
    }

    /** The ticket challenge's card. */
    class FooterCardBinding(val challengesContainer: View, val taskGrid: TaskGridBinding) {
        /**
         * Views of the ticket challenge's task grid, with fixed slots: two basic task buttons,
         * three daily buttons and one bonus button. Both the completed and the not-completed
         * groups are looked up, whichever of them is shown.
         */
        class TaskGridBinding(
            val root: View,
            val dateChip: Chip,
            val landingPageView: View,
            val availableRow: View,
            val availableTitle: TextView,
            val availableIcon: ImageView,
            val titleView: TextView,
            val descriptionView: TextView,
            val completedGroup: View,
            val notCompletedGroup: View,
            val completedTierTitle: View,
            val completedMedalCard: View,
            val completedCountText: TextView,
            val completedTierText: TextView,
            val completedTierIcon: ImageView,
            val goalTitleText: TextView,
            val goalCountText: TextView,
            val goalSubtitleText: TextView,
            val progressView: TicketWidgetProgressHorizontalView,
            val basicTasksTitle: View,
            val basicTasksContainer: View,
            val basicTaskButton1: BasicTaskWidgetButtonView,
            val basicTaskButton2: BasicTaskWidgetButtonView,
            val dailyTasksTitle: View,
            val dailyButton1: OtherTaskWidgetButtonView,
            val dailyButton2: OtherTaskWidgetButtonView,
            val dailyButton3: OtherTaskWidgetButtonView,
            val bonusTasksTitleCard: View,
            val bonusTaskButton: OtherTaskWidgetButtonView,
        )
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChallengesBinding {
            // The root is always inflated with attachToParent false, so the parent can still
            // supply its layout params. Attaching is done by hand in the next step.
            val root = inflater.inflate(R.layout.fragment_challenges, parent, false)
            // With a null parent, a true attachToParent is skipped without error and the root
            // stays detached.
            if (attachToParent) parent?.addView(root)
            // The view type is inferred from the constructor parameter that each call fills.
            // requireViewById throws IllegalArgumentException when an id is missing, and a view of
            // another class fails with ClassCastException, so a layout change shows up here at
            // once.
            fun <T : View> v(id: Int): T = root.requireViewById(id)
            // Each weekday id names an included day view, which is wrapped in its own
            // ActivityGraphBinding.
            fun day(id: Int) = ActivityGraphBinding.bind(v(id))
            // Looked up once because the same view is both SummaryCardBinding's root and the view
            // that ChallengeCardsBinding binds to.
            val summaryRoot = v<View>(R.id.summaryCard)
            // Arguments are positional, so their order must match each constructor. Several ids
            // differ from their field names: R.id.recurringJoinButton fills joinButton,
            // R.id.ticketTitleView fills titleView and R.id.ticketProgressView fills progressView.
            // Renaming a field therefore leaves its lookup unchanged.
            return FragmentChallengesBinding(root, v(R.id.topNav), v(R.id.refreshLayout),
                ProgressIndicatorBinding(v(R.id.progressIndicator), day(R.id.monday), day(R.id.tuesday), day(R.id.wednesday),
                    day(R.id.thursday), day(R.id.friday), day(R.id.saturday), day(R.id.sunday), v(R.id.actionView),
                    v(R.id.details), v(R.id.detailsDay), v(R.id.detailsCaption), v(R.id.detailsDate), v(R.id.detailsStarGraph),
                    ThreeTextFlowBinding.bind(v(R.id.detailsSteps)), ThreeTextFlowBinding.bind(v(R.id.detailsActiveMinutes)),
                    CardImageTextBinding.bind(v(R.id.weeklyStatsCoins)), CardImageTextBinding.bind(v(R.id.weeklyStatsSteps)),
                    CardImageTextBinding.bind(v(R.id.weeklyStatsActiveMinutes))),
                v(R.id.fragmentChallengesChallengesEmpty), v(R.id.fragmentChallengesChallenges),
                v(R.id.fragmentChallengesChallengesSummaryAvatar), v(R.id.unitText), v(R.id.valueText), v(R.id.subtitle),
                SummaryCardBinding(summaryRoot, ChallengeCardsBinding.bind(summaryRoot)),
                DetailCardBinding(v(R.id.detailCard), DetailCardBinding.ChallengeBinding(v(R.id.rangeChip), v(R.id.nameView),
                    v(R.id.descriptionView), v(R.id.recurringJoinButton), v(R.id.joinedView), v(R.id.recurringGoalsView),
                    v(R.id.recurringProgressView))),
                FooterCardBinding(v(R.id.footerCard), FooterCardBinding.TaskGridBinding(v(R.id.taskGrid), v(R.id.dateChip),
                    v(R.id.landingPageView), v(R.id.availableRow), v(R.id.availableTitle), v(R.id.availableIcon),
                    v(R.id.ticketTitleView), v(R.id.ticketDescriptionView), v(R.id.completedGroup), v(R.id.notCompletedGroup),
                    v(R.id.completedTierTitle), v(R.id.completedMedalCard), v(R.id.completedCountText),
                    v(R.id.completedTierText), v(R.id.completedTierIcon), v(R.id.goalTitleText), v(R.id.goalCountText),
                    v(R.id.goalSubtitleText), v(R.id.ticketProgressView), v(R.id.basicTasksTitle), v(R.id.basicTasksContainer),
                    v(R.id.basicTaskButton1), v(R.id.basicTaskButton2), v(R.id.dailyTasksTitle), v(R.id.dailyButton1),
                    v(R.id.dailyButton2), v(R.id.dailyButton3), v(R.id.bonusTasksTitleCard), v(R.id.bonusTaskButton))))
        }
    }
}
