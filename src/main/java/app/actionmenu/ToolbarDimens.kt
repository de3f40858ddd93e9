package app.actionmenu

import androidx.compose.ui.unit.dp

/**
 * Fixed dp sizes of the toolbar: its largest height, the navigation icon and the inset that an
 * icon button keeps around its glyph.
 */
internal object ToolbarDimens {
    val Height = SlideNavSpacing.BarHeight.dp
    val IconSize = SlideNavSizes.IconSize.dp
    val IconButtonInset = SlideNavSpacing.InsetPadding.dp
}
