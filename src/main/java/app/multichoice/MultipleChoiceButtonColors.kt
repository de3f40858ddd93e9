/*
 * Holds the five container and border colors of a choice button and gives them value semantics by
 * hand. Equality, hashing and the string form all cover the same five fields, so two instances
 * with equal colors compare equal and hash alike.
 */
package app.multichoice

import androidx.compose.ui.graphics.Color

class MultipleChoiceButtonColors(
    val containerColor: Color,
    val pressedContainerColor: Color,
    val borderColor: Color,
    val pressedBorderColor: Color,
    val disabledContainerColor: Color
) {

    override fun toString(): String {
        return "MultipleChoiceButtonColors(" +
                "containerColor=${containerColor.toString()}, " +
                "pressedContainerColor=${pressedContainerColor.toString()}, " +
                "borderColor=${borderColor.toString()}, " +
                "pressedBorderColor=${pressedBorderColor.toString()}, " +
                "disabledContainerColor=${disabledContainerColor.toString()}" +
                ")"
    }

    /**
     * Identity returns true at once, and any other type, null included, is unequal; after that,
     * each color is compared in turn.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleChoiceButtonColors) return false

        if (containerColor != other.containerColor) return false
        if (pressedContainerColor != other.pressedContainerColor) return false
        if (borderColor != other.borderColor) return false
        if (pressedBorderColor != other.pressedBorderColor) return false
        if (disabledContainerColor != other.disabledContainerColor) return false

        return true
    }

    /**
     * Folds each field in with the usual 31 multiplier, so field order affects the result; keep it
     * in step with equals when adding a field.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + pressedContainerColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + pressedBorderColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        return result
    }

}
