/*
 * Describes shadowed-label sizing as a closed set of styles. Each style reads its padding, spacing
 * and text style from the current AppTheme locals, so the values must be read inside composition.
 */
package app.ui.shadow

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

/**
 * showShadowedText uses elevation as the icon's padding in dp, not as a shadow depth.
 */
sealed class ShadowStyle(
    val elevation: Float,
) {
    @Composable
    abstract fun padding(): PaddingValues

    @Composable
    abstract fun cornerRadius(): Dp

    @Composable
    abstract fun textStyle(): TextStyle

    data object ShadowStyleSmall : ShadowStyle(20f) {
        /**
         * The end padding is wider than the other three sides.
         */
        @Composable
        override fun padding() = PaddingValues(
            start = AppTheme.themeLocal04.current.spacing3xs,
            top = AppTheme.themeLocal04.current.spacing3xs,
            end = AppTheme.themeLocal04.current.spacingXs,
            bottom = AppTheme.themeLocal04.current.spacing3xs,
        )

        @Composable
        override fun cornerRadius() = AppTheme.themeLocal04.current.spacing2xs

        @Composable
        override fun textStyle() = AppTheme.themeLocal03.current.label.sizeSm

        override fun toString(): String {
            return "Small"
        }
    }
}
