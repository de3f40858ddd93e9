/*
 * Models what the toolbar's navigation slot shows: nothing, a logo drawable, or an icon button
 * with an optional title.
 */
package app.actionmenu

import androidx.annotation.DrawableRes
import co.torravel.mivemex.common.ui.R

internal sealed class ToolbarContent {
    internal data object Nothing : ToolbarContent()

    internal data class Logo(@DrawableRes val logoResId: Int = R.drawable.mivemex_logo) : ToolbarContent()

    internal data class TitleWithIcon(
        val title: String? = null,
        val showClose: Boolean = false,
    ) : ToolbarContent()
}
