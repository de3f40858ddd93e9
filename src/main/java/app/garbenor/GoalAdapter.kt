/*
 * Shows a list of goal UI states in a RecyclerView, using one of two card layouts per item
 * depending on its subtype. getItemViewType maps generic goals to 0 and measurement goals to 1.
 * onCreateViewHolder inflates the matching layout and wraps its views in a hand-built binding.
 * onBindViewHolder casts the holder to the shared abstract holder and calls bind. The public goals
 * list is the only state; GoalDiffCallback compares it with a replacement list so changes can be
 * dispatched as item-level updates.
 */
package app.garbenor

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageTextBinding
import app.databinding.CardItemBinding
import app.recommendation.RecommendationsUiState.GoalUiState
import app.ui.textfield.formatLength
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.MeasurementType
import com.google.android.material.chip.Chip

class GoalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every adapter callback reads this list, so changing it without notifying the adapter leaves
     * the shown rows out of step with it.
     */
    val goals: ArrayList<GoalUiState> = ArrayList()

    override fun getItemCount(): Int {
        return goals.size
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so each subtype must map here to a number that
        // onCreateViewHolder handles.
        return when (goals[position]) {
            is GoalUiState.GenericGoalUiState -> 0
            is GoalUiState.MeasurementGoalUiState -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1, including 0, gets the generic layout.
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_next_measurement_goal_highlight, parent, false) as ViewGroup
                // The text view goes into the text slot and the deadline chip into the image slot;
                // GoalMeasurementViewHolder casts both back to TextView when it binds.
                val binding = CardImageTextBinding(
                    view,
                    view.findViewById<TextView>(R.id.item_next_measurement_goal_text),
                    view.findViewById<Chip>(R.id.item_next_measurement_goal_deadline),
                    0
                )
                GoalMeasurementViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_next_generic_goal_highlight, parent, false) as LinearLayout
                // The chip goes into the icon slot and the title view into the title slot;
                // GoalTextViewHolder casts icon back to Chip when it binds.
                val binding = CardItemBinding(
                    view,
                    view.findViewById<Chip>(R.id.item_next_generic_goal_deadline),
                    view.findViewById<TextView>(R.id.item_next_generic_goal_title)
                )
                GoalTextViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val goal: GoalUiState = goals[position]
        (holder as GoalViewHolder).bind(goal)
    }

    class GoalTextViewHolder(val binding: CardItemBinding) : GoalViewHolder(binding.root) {

        override fun bind(nextGoal: GoalUiState) {
            binding.title.apply {
                // Only generic goals set the title; any other subtype leaves the title's current
                // text as it is.
                if (nextGoal is GoalUiState.GenericGoalUiState) {
                    text = nextGoal.description
                }
            }
            (binding.icon as Chip).text = nextGoal.deadlineFormatter(nextGoal.deadline)
        }
    }

    class GoalMeasurementViewHolder(val binding: CardImageTextBinding) : GoalViewHolder(binding.root) {

        @SuppressLint("DiscouragedApi")
        override fun bind(nextGoal: GoalUiState) {
            (binding.text as TextView).apply {
                if (nextGoal is GoalUiState.MeasurementGoalUiState) {
                    val context: Context = context
                    val measurementType: MeasurementType = nextGoal.measurementType
                    // Per-measurement description string, looked up by name; falls back to a generic label
                    val resourceName: String = "model_goal_${measurementType.name.lowercase()}_description"
                    // getIdentifier returns 0 when no string has that name, which selects the
                    // fallback below.
                    val resourceId: Int = context.resources.getIdentifier(resourceName, "string", context.packageName)
                    val value = nextGoal.value
                    val unit = nextGoal.unitOfMeasurement

                    text = (if (resourceId != 0) {
                        // The named string is a format that takes the formatted value and the unit
                        // symbol as its two arguments.
                        context.getString(resourceId, value.formatLength(unit), unit.symbol())
                    } else {
                        // The fallback joins the type's own label, the value and the symbol with
                        // spaces; trim then strips outer whitespace from whichever branch ran.
                        context.getString(measurementType.stringResId) + " ${value.formatLength(unit)} ${unit.symbol()}"
                    }).trim()
                }
            }
            (binding.image as TextView).apply {
                // The goal supplies its own formatter for the deadline.
                text = nextGoal.deadlineFormatter(nextGoal.deadline)
            }
        }
    }

    abstract class GoalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(nextGoal: GoalUiState)
    }

    /**
     * DiffUtil first matches items with areItemsTheSame and calls areContentsTheSame only for
     * matched pairs.
     */
    class GoalDiffCallback(private val oldGoals: ArrayList<GoalUiState>, private val newGoals: List<GoalUiState>) :
        DiffUtil.Callback() {

        override fun getOldListSize() = oldGoals.size

        override fun getNewListSize() = newGoals.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldGoal: GoalUiState = oldGoals[oldItemPosition]
            val newGoal: GoalUiState = newGoals[newItemPosition]

            when {
                // Goals of different subclasses never count as equal in content, and this check
                // also makes the casts in the branches below succeed.
                oldGoal.javaClass != newGoal.javaClass -> {
                    return false
                }
                oldGoal is GoalUiState.GenericGoalUiState -> {
                    newGoal as GoalUiState.GenericGoalUiState
                    // Generic goals are compared on deadline and description only.
                    if (oldGoal.deadline != newGoal.deadline) {
                        return false
                    } else if (oldGoal.description != newGoal.description) {
                        return false
                    }
                }
                oldGoal is GoalUiState.MeasurementGoalUiState -> {
                    newGoal as GoalUiState.MeasurementGoalUiState
                    // Measurement goals are compared on deadline, type, value and unit, and the
                    // first difference returns false.
                    if (oldGoal.deadline != newGoal.deadline) {
                        return false
                    } else if (oldGoal.measurementType != newGoal.measurementType) {
                        return false
                    } else if (oldGoal.value != newGoal.value) {
                        return false
                    } else if (oldGoal.unitOfMeasurement != newGoal.unitOfMeasurement) {
                        return false
                    }
                }
            }
            // Reached only when every compared field matches.
            return true
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldGoal: GoalUiState = oldGoals[oldItemPosition]
            val newGoal: GoalUiState = newGoals[newItemPosition]
            // Identity rests on id alone, so a goal that keeps its id but changes fields is
            // treated as updated in place.
            return oldGoal.id == newGoal.id
        }

    }

}
