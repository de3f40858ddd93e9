/*
 * Holds an icon drawable resource with the tints for its enabled and disabled states; toString
 * labels the values as ButtonUserInput.
 */
package app.ui.textfield

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class ButtonStyle(
    val enabledTint: Color,
    val disabledTint: Color,
    @DrawableRes val iconRes: Int
) {
    override fun toString(): String {
        return "ButtonUserInput(enabledTint=$enabledTint, " +
                "disableTint=$disabledTint, iconRes=$iconRes)"
    }
}
