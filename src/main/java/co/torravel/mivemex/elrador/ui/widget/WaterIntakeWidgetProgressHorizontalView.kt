/*
 * Shows a horizontal progress bar of daily water intake against a daily goal, with a subtitle for
 * the intake and an optional "/goal" title. The layout is inflated lazily through the binding,
 * which the init block forces during construction. setProgress turns the UI state into a 0–100
 * value, then either hands it to a layout listener when the view is not yet laid out, or animates
 * the indicator from its current position to the new one.
 */
package co.torravel.mivemex.elrador.ui.widget

import Z1.c_2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import co.torravel.mivemex.R
import app.databinding.ProgressBindings
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import patient.dashboard.widget.ProgressAnimation
import patient.dashboard.widget.ProgressLayoutListener
import patient.dashboard.widget.ProgressUpdateAction
import ui.state.UiState

class WaterIntakeWidgetProgressHorizontalView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  /**
   * Inflating attaches the layout to this frame, and bind then reads its children; the first
   * access, in init, does this once.
   */
  internal val binding: ProgressBindings by lazy {
    val inflater = LayoutInflater.from(getContext())
    inflater.inflate(R.layout.water_intake_widget_progress_horizontal_view, this)
    ProgressBindings.bind(this)
  }

  init {
    // Progress is kept in tenths of a percent so the animation runs smoothly
    binding.progressIndicator.max = 1000
  }

  fun setDailyIntakeText(text: String) {
    binding.subtitleText.setText(text)
  }

  fun setGoalText(goalText: String?) {
    binding.titleText.apply {
      // Only a null goal hides the title: any non-null goal gains a leading slash, so it is never
      // blank.
      val text = goalText?.let { ("/$it") }
      setText(text)
      isGone = text.isNullOrBlank()
    }
  }

  fun setProgress(waterIntakeUiState: UiState.WaterIntakeUiState) {
    @Suppress("MagicNumber")
    val maxVal = 100

    val percent = waterIntakeUiState
      .dailyGoal
      ?.let { (waterIntakeUiState.dailyIntake / it.toFloat()).times(maxVal) }

    // For example, goal 2000 and intake 500 give 25.0, so the value is 25. A goal at or below the
    // intake gives 100, even a goal of 0, so the infinite or NaN percent is never rounded. With no
    // goal, positive intake gives 100 and anything else gives 0.
    val progressValue = when {
      waterIntakeUiState.dailyGoal?.let { (it <= waterIntakeUiState.dailyIntake) } == true -> maxVal
      percent != null -> min(maxVal, percent.roundToInt())
      waterIntakeUiState.dailyIntake > 0 || waterIntakeUiState.dailyIntake > 0 -> maxVal
      else -> 0
    }
    if (!isLaidOut || isLayoutRequested) {
      // Defer the update until the view has been laid out
      addOnLayoutChangeListener(ProgressLayoutListener(progressValue, this))
    } else {
      val currentProgress = binding.progressIndicator.progress
      // Scales to the indicator's 0–1000 range, so 25 becomes 250.
      val newProgress = min(maxVal, progressValue) * 10
      val progressUpdate = newProgress - currentProgress

      if (progressUpdate != 0) {
        val animation = createProgressAnimation(
          progressUpdate,
          ProgressUpdateAction(newProgress, currentProgress, this)
        )
        // Cancels any running progress animation so two never compete.
        clearAnimation()
        startAnimation(animation)
      }
    }
  }

  companion object {
    fun bindingOf(view: WaterIntakeWidgetProgressHorizontalView): ProgressBindings {
      return view.binding
    }

    private fun WaterIntakeWidgetProgressHorizontalView.createProgressAnimation(
      progressUpdate: Int,
      updateAction: ProgressUpdateAction
    ): ProgressAnimation {
      // Duration grows with the distance, in milliseconds: a change of 250 at density 2.0 gives
      // 250 * 10 / 2.0 = 1250 ms.
      return ProgressAnimation(progressUpdate, updateAction).apply {
        interpolator = c_2()
        @Suppress("MagicNumber")
        duration =
          (abs(progressUpdate) * 10 / context.resources.displayMetrics.density).toLong()
      }
    }
  }
}
