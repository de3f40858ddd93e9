/*
 * Pairs the fill color with the track color for ProgressBar, with equality and hashing that
 * compare both fields.
 */
package app.ui.progress

import androidx.compose.ui.graphics.Color

class ProgressBarColors(val progressColor: Color, val trackColor: Color) {

    override fun toString(): String {
        return "ProgressBarColors(" +
                "progressColor=$progressColor, " +
                "trackColor=$trackColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarColors) return false
        if (progressColor != other.progressColor) return false
        if (trackColor != other.trackColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = progressColor.hashCode()
        // Combining with the multiplier 31 makes the field order matter, so swapping the two
        // colors usually gives a different hash.
        result = 31 * result + trackColor.hashCode()
        return result
    }
}
