/*
 * A horizontal label shows a goal amount as a colored, pluralized string next to a unit icon.
 * Setting goalType or goalValue, either in code or from XML attributes during init, redraws the
 * label only when the value changes. Only stars, steps and active minutes map to a style; every
 * other goal type, including null, leaves the text and icon as they were.
 */
package co.torravel.mivemex.b2b.ui.widget

import app.ui.resolveColor
import app.databinding.ViewObjectTextBinding
import app.unit.UnitType
import challenge.GoalType
import co.torravel.mivemex.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.PluralsRes
import androidx.core.content.withStyledAttributes
import co.torravel.mivemex.common.ui.R as UiR
import java.text.NumberFormat
import java.util.Locale

class GoalLabelView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Each style pairs a unit icon, a color attribute and a plurals resource, and each subclass
     * exposes one shared instance from its companion.
     */
    private sealed class GoalStyle(val unit: UnitType, @AttrRes val colorRes: Int, @PluralsRes val quantityRes: Int) {
        class StarGoalStyle(unit: UnitType, @AttrRes colorRes: Int, @PluralsRes quantityRes: Int) : GoalStyle(unit, colorRes, quantityRes) {
            companion object {
                val instance = StarGoalStyle(UnitType.STAR, UiR.attr.yellow_700, R.plurals.challenge_goal_type_star_quantity)
            }
        }

        class StepsGoalStyle(unit: UnitType, @AttrRes colorRes: Int, @PluralsRes quantityRes: Int) : GoalStyle(unit, colorRes, quantityRes) {
            companion object {
                val instance = StepsGoalStyle(UnitType.STEPS, UiR.attr.blue_600, R.plurals.challenge_goal_type_steps_quantity)
            }
        }

        class MinutesGoalStyle(unit: UnitType, @AttrRes colorRes: Int, @PluralsRes quantityRes: Int) : GoalStyle(unit, colorRes, quantityRes) {
            companion object {
                val instance = MinutesGoalStyle(UnitType.MINS, UiR.attr.coral_500, R.plurals.challenge_goal_type_active_minutes_quantity)
            }
        }
    }

    val binding: ViewObjectTextBinding =
        ViewObjectTextBinding.inflate(LayoutInflater.from(context), this)

    var goalType: GoalType? = null
        set(value) {
            if (value != field) {
                field = value
                updateLabel()
            }
        }

    var goalValue: Int = 0
        set(value) {
            if (value != field) {
                field = value
                updateLabel()
            }
        }

    init {
        orientation = HORIZONTAL
        context.withStyledAttributes(attrs, R.styleable.GoalLabelView) {
            if (hasValue(R.styleable.GoalLabelView_goal_type)) {
                // hasValue is checked first, so the Stars default is only a formal fallback.
                val goalTypeCode = getInt(R.styleable.GoalLabelView_goal_type, GoalType.Stars.instance.typeCode)
                // The XML code is matched against the typeCode of each known singleton. An
                // unmatched code becomes UnknownGoalType carrying that code, which updateLabel
                // then ignores.
                goalType = listOf(
                    GoalType.Stars.instance,
                    GoalType.Steps.instance,
                    GoalType.ActiveMinutes.instance,
                    GoalType.PrivaVex.instance,
                    GoalType.WaterIntake2.instance,
                    GoalType.CompleteAppointment.instance,
                    GoalType.Referral.instance,
                    GoalType.Checks.instance
                ).find { goalTypeCode == it.typeCode } ?: GoalType.UnknownGoalType(goalTypeCode)
            }
            if (hasValue(R.styleable.GoalLabelView_goal_value)) {
                // goalValue is set after goalType, and each setter calls updateLabel, so the label
                // can be drawn twice during init.
                goalValue = getInt(R.styleable.GoalLabelView_goal_value, 0)
            }
        }
    }

    private fun updateLabel() {
        (when (goalType) {
            GoalType.Stars.instance -> GoalStyle.StarGoalStyle.instance
            GoalType.Steps.instance -> GoalStyle.StepsGoalStyle.instance
            GoalType.ActiveMinutes.instance -> GoalStyle.MinutesGoalStyle.instance
            else -> null
        })?.also { goalStyle ->
            binding.label.run {
                val nf = NumberFormat.getIntegerInstance(Locale.getDefault())
                // For example, 10000 is formatted as "10,000" in an English locale.
                val formattedValue = nf.format(goalValue.toLong())
                setTextColor(resolveColor(goalStyle.colorRes))
                // The raw goalValue chooses the plural form, while the locale-formatted string
                // fills the placeholder.
                text = resources.getQuantityString(goalStyle.quantityRes, goalValue, formattedValue)
            }
            // The icon comes from the style's unit, so it changes together with the text color.
            binding.payload.setImageResource(goalStyle.unit.iconRes)
        }
    }
}
