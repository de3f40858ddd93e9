/*
 * Draws a padded header row: the title and the description are stacked on the left, and two large
 * icon buttons sit on the right. The class itself is the composable body, with a (Composer, Int)
 * signature. The composer and change mask it receives are not read here. Both buttons report
 * through the same onItemSelected callback. Each wraps that callback in its own action object, the
 * first with 0 and the second with 1.
 */
package app.nutrition.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meal.intent.MealDetail
import app.ui.button.AppButtonDefaults
import app.ui.button.ButtonKt
import app.ui.button.ButtonSize
import app.ui.shadow.ShadowSize
import app.ui.shadow.ShadowStyle
import app.ui.shadow.ShadowedText
import app.theme.AppTheme

internal class BelteDorHeader(
    val onItemSelected: (MealDetail.MealDetailEvent) -> Unit,
    val title: String,
    val description: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Row(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.large, vertical = AppTheme.dimensions.medium),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1f gives the text column all the width left after the two fixed-size
            // buttons, so long text shrinks this column instead of pushing the buttons off the
            // row.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.extraSmall),
            ) {
                // maxLines = 1 keeps a long title on a single line; with no overflow set, the
                // extra text is clipped at the column edge.
                Text(
                    text = title,
                    style = AppTheme.typography.medium.title,
                    color = AppTheme.colors.textPrimary,
                    maxLines = 1,
                )
                // The description is drawn as shadowed text over the bg_01 drawable, always
                // unselected, with a small size and a flat shadow.
                ShadowedText.showShadowedText(
                    text = description,
                    backgroundDrawableRes = R.drawable.bg_01,
                    style = ShadowSize.Small,
                    shadowColor = ShadowStyle.FLAT,
                    isSelected = false,
                )
            }
            // remember keyed on onItemSelected keeps one action object across recompositions and
            // builds a new one only when the callback changes.
            ButtonKt.IconButtonSurface(
                iconRes = R.drawable.ic_header_primary_action,
                size = ButtonSize.LARGE,
                colors = AppButtonDefaults.colors(),
                onClick = remember(onItemSelected) { HeaderEventAction(0, onItemSelected) },
            )
            // Same remember keying as the first button, but the callback is wrapped in
            // EventDispatchAction with 1.
            ButtonKt.IconButtonSurface(
                iconRes = R.drawable.ic_header_secondary_action,
                size = ButtonSize.LARGE,
                colors = AppButtonDefaults.colors(),
                onClick = remember(onItemSelected) { EventDispatchAction(1, onItemSelected) },
            )
        }
    }
}
