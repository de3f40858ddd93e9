package co.torravel.mivemex.b2b.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.challenge.DailyStarProgressUiState
import kotlin.math.min

/**
 * A day of the weekly star challenge: two rings, the outer one the day's steps against their goal, the inner one the
 * active minutes against theirs (a ring is full once its goal is reached). The first commit lacks this view; only
 * setProgress is called.
 */
class ActivityGraph2DView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var outerFraction = 0f
    private var innerFraction = 0f
    private val stroke = 6f * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.LTGRAY }
    private val outer = Paint(track).apply { color = Color.rgb(0x2E, 0x7D, 0x32) }
    private val inner = Paint(track).apply { color = Color.rgb(0x15, 0x65, 0xC0) }
    private val oval = RectF()

    fun setProgress(progress: DailyStarProgressUiState) {
        outerFraction = fraction(progress.progressSteps, progress.goalSteps)
        innerFraction = fraction(progress.progressActiveMinutes, progress.goalActiveMinutes)
        invalidate()
    }

    private fun fraction(value: Int, goal: Int) = if (goal <= 0) 0f else min(1f, value.toFloat() / goal)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        ring(canvas, size / 2 - stroke / 2, outerFraction, outer)
        ring(canvas, size / 2 - stroke * 2, innerFraction, inner)
    }

    private fun ring(canvas: Canvas, radius: Float, fraction: Float, paint: Paint) {
        if (radius <= 0) return
        oval.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        canvas.drawArc(oval, 0f, 360f, false, track)
        canvas.drawArc(oval, -90f, 360f * fraction, false, paint)
    }
}
