/*
 * Adds click handling to a modifier inside a composed block, so the clickable is built in
 * composition for each element. It passes on the caller's interaction source, indication, enabled
 * flag, click label and role.
 */
package app.ui.button

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

fun Modifier.clickableComposed(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    containerColor: Color,
    onClick: () -> Unit
): Modifier = composed {
    val container = remember { MutableColorState(containerColor) }

    // Then appends the clickable after any modifiers already on the receiver, and the wrapping
    // lambda calls onClick on each click.
    then(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = { onClick() }
        )
    )
}
