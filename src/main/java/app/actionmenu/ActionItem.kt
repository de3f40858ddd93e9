/*
 * One menu action: label, enabled flag, optional icon, overflow placement and click callback.
 */
package app.actionmenu

import androidx.compose.ui.graphics.painter.Painter

data class ActionItem(
    val name: String,
    val enabled: Boolean = true,
    val icon: Painter? = null,            // if null → text button
    val overflowMode: OverflowMode = OverflowMode.IF_NECESSARY,
    val doAction: () -> Unit
)
