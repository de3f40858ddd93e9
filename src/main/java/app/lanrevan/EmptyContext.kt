package app.lanrevan

import androidx.compose.ui.MotionDurationScale

// Scales animation durations to zero.
internal object EmptyContext : MotionDurationScale {
    /**
     * A factor of zero makes animations end at once instead of running.
     */
    override val scaleFactor: Float
        get() = 0f
}
