/*
 * A ConstraintLayout widget shows two progress panels, one for a shared community goal and one for
 * an individual goal, all drawn into the inflated binding. Each goal, progress and type setter
 * stores a value only when it changes, then redraws just the parts that depend on it. Community
 * colors, label and icon come from a medal tier picked by the progress ratio, while individual
 * colors come from the individual goal type. The styled attribute read in init can hide the
 * individual chart and goal text. Avatar images are bound through ImageBinder when a non-null
 * image is set.
 */
package co.torravel.mivemex.b2b.ui.widget

import androidx.appcompat.content.res.AppCompatResources
import app.extensions.resolveColor
import app.challenge.ChallengeStyle
import app.challenge.NavItem
import app.databinding.ChallengeProgressBinding
import avatar.AvatarImage
import app.image.ImageBinder
import co.torravel.mivemex.R
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import java.text.NumberFormat
import java.util.Locale
import co.torravel.mivemex.common.ui.R as UiR

class ChallengeProgressView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: ChallengeProgressBinding =
        ChallengeProgressBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts as true and is used as the fallback when init reads the XML attribute.
     */
    private var individualGoalEnabled: Boolean = true

    var joined: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                // A view that is not joined keeps its card visible but at half opacity.
                binding.joinedCard.alpha = if (value) 1f else 0.5f
            }
        }

    var communityGoalType: NavItem? = null
        set(value) {
            if (value != field) {
                field = value
                // The goal type only feeds the goal icon in the counts, so the progress indicator
                // and header are left as they are.
                updateCommunityCounts()
            }
        }

    var individualGoalType: NavItem? = null
        set(value) {
            if (value != field) {
                field = value
                updateIndividualProgress()
                updateIndividualCounts()
            }
        }

    var communityGoalValue: Int = 0
        set(value) {
            if (value != field) {
                field = value
                // The goal and the progress both feed the ratio, so all three community parts must
                // be redrawn.
                updateCommunityProgress()
                updateCommunityCounts()
                updateCommunityHeader()
            }
        }

    var individualGoalValue: Int = 0
        set(value) {
            if (value != field) {
                field = value
                updateIndividualProgress()
                updateIndividualCounts()
            }
        }

    var communityProgressValue: Int = 0
        set(value) {
            if (value != field) {
                field = value
                updateCommunityProgress()
                updateCommunityCounts()
                updateCommunityHeader()
            }
        }

    var individualProgressValue: Int = 0
        set(value) {
            if (value != field) {
                field = value
                updateIndividualProgress()
                updateIndividualCounts()
            }
        }

    /**
     * A zero goal gives 0 and avoids dividing by zero. The ratio is not capped: 150 of 100 gives
     * 1.5, which selects the top tier.
     */
    private val communityProgressRatio: Float get() = if (communityGoalValue == 0) 0.0f else communityProgressValue.toFloat() / communityGoalValue.toFloat()

    private val communityMedal: ChallengeStyle
        get() {
            // Tiers are half-open: below 0.25, then 0.25 to 0.5, 0.5 to 0.75, 0.75 to 1, and 1 or
            // more. Example: 72 of 120 is 0.6, so FOOTER.
            return when {
                // A zero goal forces the lowest tier, the same result a ratio of 0 would give.
                communityGoalValue == 0 -> ChallengeStyle.HEADER
                communityProgressRatio < 0.25 -> ChallengeStyle.HEADER
                communityProgressRatio >= 0.25 && communityProgressRatio < 0.5 -> ChallengeStyle.DEFAULT
                communityProgressRatio >= 0.5 && communityProgressRatio < 0.75 -> ChallengeStyle.FOOTER
                communityProgressRatio >= 0.75 && communityProgressRatio < 1.0f -> ChallengeStyle.GRID
                // communityProgressRatio >= 1
                else -> ChallengeStyle.LIST
            }
        }

    /**
     * The percentage is truncated and capped at 100. For example, 199 of 200 gives 99.5, shown as
     * 99, and 150 of 100 gives 100.
     */
    private val communityProgressPercentage: Int
        get() = if (communityGoalValue == 0) 0 else minOf(
            100,
            (communityProgressRatio * 100).toInt()
        )

    /**
     * Computed directly rather than through a ratio property: 3 of 8 gives 37.5, truncated to 37.
     */
    private val individualProgressPercentage: Int
        get() = if (individualGoalValue == 0) 0 else minOf(
            100,
            (individualProgressValue.toFloat() / individualGoalValue * 100).toInt()
        )

    init {
        context.withStyledAttributes(attrs, R.styleable.ChallengeProgressView) {
            // Without the attribute the panel stays enabled. With it, the boolean decides, and the
            // current field serves only as the fallback.
            setIndividualGoalEnabled(!hasValue(R.styleable.ChallengeProgressView_cp_individual_goal_enabled) || getBoolean(R.styleable.ChallengeProgressView_cp_individual_goal_enabled, individualGoalEnabled))
        }
    }

    private fun setIndividualGoalEnabled(enabled: Boolean) {
        individualGoalEnabled = enabled
        binding.individualProgressChart.apply {
            // INVISIBLE keeps the chart's space in the layout, while the goal text below collapses
            // with GONE.
            visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        }
        binding.individualGoalText.apply {
            visibility = if (enabled) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCommunityHeader() {
        binding.communityMedalText.apply {
            // Both the label and its color come from the current tier, so the header must be
            // refreshed whenever the ratio can change.
            text = resources.getText(communityMedal.themeRes)
            setTextColor(resolveColor(communityMedal.textColorRes))
        }
        val percentage = communityProgressPercentage
        // The text is built by concatenation, for example "(60%)", which is why the lint warning
        // is suppressed.
        binding.communityProgressText.text = "($percentage%)"
    }

    fun updateCommunityProgress() {
        val medal = communityMedal
        val percentage = communityProgressPercentage
        binding.communityProgressIndicator.apply {
            progress = percentage
            setIndicatorColor(resolveColor(communityMedal.colorRes))
        }
        binding.communityMedal.setImageResource(medal.iconRes)
    }

    fun updateCommunityCounts() {
        // The integer formatter uses the default locale's grouping, for example 12345 becomes
        // "12,345" in an English locale.
        val nf: NumberFormat = NumberFormat.getIntegerInstance(Locale.getDefault())
        binding.communityProgressValueText.also { progressText ->
            progressText.text = nf.format(communityProgressValue)
            progressText.setTextColor(progressText.resolveColor(communityMedal.textColorRes))
        }
        binding.communityGoalText.also { goalText ->
            communityGoalType?.let { goalType ->
                val target = AppCompatResources.getDrawable(goalText.context, goalType.iconRes)
                val iconSize = goalText.resources.getDimensionPixelSize(R.dimen.challenge_progress_container_icon_size)
                // setCompoundDrawables uses the drawable's own bounds, so they must be set first
                // or the icon would not be sized.
                target?.setBounds(0, 0, iconSize, iconSize)
                goalText.setCompoundDrawables(
                    null,
                    null,
                    target,
                    null
                )
            }
            // Shown as a slash and the goal, for example "/120", to follow the progress count.
            goalText.text = (nf.format(communityGoalValue)).let {
                "/$it"
            }
            goalText.setTextColor(goalText.resolveColor(communityMedal.accentColorRes))
        }
    }

    fun updateIndividualProgress() {
        val percentage = individualProgressPercentage
        binding.individualProgressChart.run {
            progress = percentage
            // With no goal type the indicator keeps its previous color; the type's textRes doubles
            // as the color attribute.
            individualGoalType?.also { goalType ->
                setIndicatorColor(resolveColor(goalType.textRes))
            }
        }
        // A null type passes resource 0, which clears the medal image.
        binding.individualMedal.setImageResource(individualGoalType?.iconRes ?: 0)
    }

    fun updateIndividualCounts() {
        val nf: NumberFormat = NumberFormat.getIntegerInstance(Locale.getDefault())
        binding.individualProgressText.also { progressText ->
            progressText.text = nf.format(individualProgressValue)
            // The progress count uses the type's color only while the goal is positive, and gray
            // otherwise.
            individualGoalType?.also { goalType ->
                progressText.setTextColor(
                    progressText.resolveColor(
                        if (individualGoalValue > 0) goalType.textRes else UiR.attr.gray_700
                    )
                )
            }
        }
        binding.individualGoalText.also { goalText ->
            goalText.text = (nf.format(individualGoalValue)).let {
                "/$it"
            }
            // The goal text stays gray_600 until individualGoalReached, for example goal 5 with
            // progress 7; a goal of 0 never counts as reached.
            individualGoalType?.also { goalType ->
                goalText.setTextColor(
                    goalText.resolveColor(
                        if (individualGoalReached) goalType.textRes else UiR.attr.gray_600
                    )
                )
            }
        }
    }

    // Reached once a positive goal is met or exceeded by the progress.
    private val individualGoalReached: Boolean
        get() = individualGoalValue in 1..individualProgressValue

    // The cards assign these as properties; a null image leaves the one shown.
    var communityLogo: AvatarImage? = null
        set(avatar) {
            field = avatar
            if (avatar != null) binding.communityLogo.let { avatarImage ->
                ImageBinder.bind(avatarImage, avatar)
            }
        }

    /**
     * Follows the same rule as communityLogo but binds into the individual avatar view.
     */
    var individualAvatar: AvatarImage? = null
        set(avatar) {
            field = avatar
            if (avatar != null) binding.individualAvatar.let { avatarImage ->
                ImageBinder.bind(avatarImage, avatar)
            }
        }
}
