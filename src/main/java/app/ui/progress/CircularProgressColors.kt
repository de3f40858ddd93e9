/*
 * Holds the single color for the circular progress indicator, with equality and hashing based only
 * on progressColor.
 */
package app.ui.progress

import androidx.compose.ui.graphics.Color

class CircularProgressColors(
    val progressColor: Color
) {

    override fun toString(): String {
        return "CircularProgressIndicatorColors(" +
                "progressColor=$progressColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CircularProgressColors) return false
        if (progressColor != other.progressColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Equal instances share progressColor, so their hash codes match.
        return progressColor.hashCode()
    }
}
