/*
 * Holds the app's corner shapes as a data class, with role-named getters that map onto those
 * fields.
 */
package app.theme.typography

import androidx.compose.foundation.shape.CornerBasedShape

data class MivemexShapes(
    val pill: CornerBasedShape,
    val rounded8: CornerBasedShape,
    val rounded10: CornerBasedShape,
    val rounded12: CornerBasedShape,
    val rounded16: CornerBasedShape,
    val rounded20: CornerBasedShape,
    val rounded24: CornerBasedShape,
) {
    // Role names the screens read, each one of the shapes above.
    val small: CornerBasedShape get() = rounded8
    val roundedSmall: CornerBasedShape get() = rounded8
    val button: CornerBasedShape get() = rounded8
    /**
     * choiceButton and medium share rounded12, and rounded10 has no role alias.
     */
    val choiceButton: CornerBasedShape get() = rounded12
    val medium: CornerBasedShape get() = rounded12
    val card: CornerBasedShape get() = rounded16
    val large: CornerBasedShape get() = rounded20
    val dialog: CornerBasedShape get() = rounded24
    /**
     * circle maps to pill, so circular elements take whatever shape the pill field is given.
     */
    val circle: CornerBasedShape get() = pill
}
