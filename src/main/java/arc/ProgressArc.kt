package arc

import android.graphics.Paint

/**
 * One arc of a circular progress drawing: its stroke paint, how far it sweeps and whether it shows.
 */
class ProgressArc {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    var sweepAngle = 0.0f
    var visible = true
}
