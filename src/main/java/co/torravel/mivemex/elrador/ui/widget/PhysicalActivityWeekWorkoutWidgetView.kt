/*
 * A card summarizing weekly workouts: a recycler list fed by the public adapter, plus a current
 * count, a "/max" label and a goal text. Callers give data to the adapter and call the three
 * setters. The two label setters take a bullseye flag that decides whether the max and goal labels
 * are shown.
 */
package co.torravel.mivemex.elrador.ui.widget

import app.consent.ui3.ConsentListAdapter
import app.databinding.TextsRecyclerHolder
import app.ui3.EndSpacingDecoration
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import co.torravel.mivemex.R
import co.torravel.mivemex.R.dimen
import com.google.android.material.card.MaterialCardView
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.min

class PhysicalActivityWeekWorkoutWidgetView : MaterialCardView {
    val adapter = ConsentListAdapter()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { TextsRecyclerHolder.inflate(LayoutInflater.from(context), this) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.list.run {
            // In the layout editor the list is left unconfigured, so no adapter or decoration is
            // set for the preview.
            if (isInEditMode) return@run
            adapter = this@PhysicalActivityWeekWorkoutWidgetView.adapter
            // With a null item animator, list updates show at once without change animations.
            itemAnimator = null
            addItemDecoration(EndSpacingDecoration(resources.getDimensionPixelSize(dimen.margin)))
        }
    }

    fun setMaxLabel(total: Int, bullseye: Boolean) {
        binding.third.run {
            // The max is capped at 7, so total 10 shows "/7" and total 5 shows "/5".
            this.text = "/${NumberFormat.getIntegerInstance(Locale.getDefault()).format(min(7, total))}"
            // INVISIBLE keeps the label's space when it is hidden, while the isVisible used in
            // setGoalLabel removes the goal label from layout with GONE.
            visibility = if (bullseye) View.VISIBLE else View.INVISIBLE
        }
    }

    fun setProgressCurrent(total: Int) {
        binding.second.text = NumberFormat.getIntegerInstance(Locale.getDefault()).format(total)
    }

    fun setGoalLabel(total: Int, bullseye: Boolean) {
        binding.first.run {
            text = context.resources.getString(R.string.my_health_tab_widget_physical_activity_workout_progress_goal, total)
            isVisible = bullseye
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
