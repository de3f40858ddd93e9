/*
 * Shows a vertical goals panel inflated from view_challenge_goals and keeps its texts and images
 * in step with six properties. For each goal, both the type setter and the value setter call
 * bindGoal with the other stored value, so the two can be set in either order and the text ends up
 * showing both. The logo and avatar setters bind an image only for a non-null value, so setting
 * null leaves the previous image in place. The individual row's visibility is read once, at
 * construction, from the XML attribute.
 */
package co.torravel.mivemex.b2b.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.withStyledAttributes
import app.challenge.NavItem
import app.image.ImageBinder
import avatar.AvatarImage
import co.torravel.mivemex.R
import java.text.NumberFormat
import java.util.Locale

/**
 * A challenge's goals: the community's (its logo, the goal value with the goal type's icon) and, unless the
 * cg_individual_goal_enabled attribute turns it off, the patient's own (avatar, value and icon).
 */
class ChallengeGoalsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val communityLogoView: ImageView
    private val communityGoalText: TextView
    private val individualRow: View
    private val individualAvatarView: ImageView
    private val individualGoalText: TextView

    init {
        orientation = VERTICAL
        // Inflating with this view as root adds the layout's views as its children, so the
        // requireViewById calls below find them; a missing id throws.
        LayoutInflater.from(context).inflate(R.layout.view_challenge_goals, this)
        communityLogoView = requireViewById<ImageView>(R.id.goalsCommunityLogo)
        communityGoalText = requireViewById<TextView>(R.id.goalsCommunityGoalText)
        individualRow = requireViewById<View>(R.id.goalsIndividualRow)
        individualAvatarView = requireViewById<ImageView>(R.id.goalsIndividualAvatar)
        individualGoalText = requireViewById<TextView>(R.id.goalsIndividualGoalText)
        // The attribute defaults to true, so the individual row shows unless the layout sets it to
        // false; the typed array is recycled after the block.
        context.withStyledAttributes(attrs, R.styleable.ChallengeGoalsView) {
            individualRow.visibility =
                if (getBoolean(R.styleable.ChallengeGoalsView_cg_individual_goal_enabled, true)) View.VISIBLE else View.GONE
        }
    }

    var communityLogo: AvatarImage? = null
        set(value) {
            field = value
            if (value != null) ImageBinder.bind(communityLogoView, value)
        }

    /**
     * Example: setting the type first shows "0" with the icon; then setting communityGoalValue =
     * 1500 rebinds to "1,500" (English locale) with the same icon.
     */
    var communityGoalType: NavItem? = null
        set(value) {
            field = value
            bindGoal(communityGoalText, value, communityGoalValue)
        }

    var communityGoalValue: Int = 0
        set(value) {
            field = value
            bindGoal(communityGoalText, communityGoalType, value)
        }

    var individualAvatar: AvatarImage? = null
        set(value) {
            field = value
            if (value != null) ImageBinder.bind(individualAvatarView, value)
        }

    var individualGoalType: NavItem? = null
        set(value) {
            field = value
            bindGoal(individualGoalText, value, individualGoalValue)
        }

    var individualGoalValue: Int = 0
        set(value) {
            field = value
            bindGoal(individualGoalText, individualGoalType, value)
        }

    // The value in the locale's digits, followed by the goal type's icon.
    private fun bindGoal(text: TextView, type: NavItem?, value: Int) {
        // Grouped integer format of the default locale: 12000 becomes "12,000" in US English and
        // "12.000" in German.
        text.text = NumberFormat.getIntegerInstance(Locale.getDefault()).format(value)
        // A null type, or a drawable that fails to load, leaves icon null, and the end drawable is
        // then cleared.
        val icon = type?.let { AppCompatResources.getDrawable(context, it.iconRes) }
        val size = resources.getDimensionPixelSize(R.dimen.challenge_progress_container_icon_size)
        // setCompoundDrawables draws only with explicit bounds, so the icon is sized to a square
        // of the dimension's pixel size.
        icon?.setBounds(0, 0, size, size)
        text.setCompoundDrawables(null, null, icon, null)
    }
}
