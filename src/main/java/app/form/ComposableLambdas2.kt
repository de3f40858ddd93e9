/*
 * Defines three composable lambdas, each stored in a nested object and exposed again as a property
 * that points to that same instance. The first two use a LazyItemScope receiver, so they can only
 * run as lazy-list items. The third has no receiver and can fill any plain composable content
 * slot.
 */
package app.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

object ComposableLambdas2 {
    // Composable lambdas used as lazy list items and content slots
    object ItemIcon {
        /**
         * The item's content is HelpText alone; this lambda adds no padding or spacing around it.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            HelpText()
        }
    }
    val itemLambdaA: @Composable LazyItemScope.() -> Unit =
        ItemIcon.instance

    object ItemDividerB {
        /**
         * The gap height is taken from the current theme's spacingXl each time the item composes.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            val dimens = AppTheme.dimensions
            Spacer(modifier = Modifier.height(dimens.spacingXl))
        }
    }
    val itemLambdaB: @Composable LazyItemScope.() -> Unit =
        ItemDividerB.instance

    object ItemTextRow {
        /**
         * The Box fills the width, with spacingM padding on the sides and spacingS on the top and
         * bottom. It aligns its child to the start edge and centres it vertically.
         */
        val instance: @Composable () -> Unit = {
            val modifierCDcc = Modifier.fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimensions.spacingM,
                    vertical = AppTheme.dimensions.spacingS,
                )
            Box(
                modifier = modifierCDcc,
                contentAlignment = Alignment.CenterStart,
            ) {
                // The string is resolved during composition, so it follows the current locale.
                val txtCdcc = stringResource(id = R.string.welcome_body02)
                val textColour = AppTheme.colors.textSecondary
                val book01 = AppTheme.typography
                // The text uses the body style from the theme typography's book group, drawn in
                // the secondary text colour.
                val styleBook = book01.book.body
                Text(
                    text = txtCdcc,
                    color = textColour,
                    style = styleBook,
                )
            }
        }
    }
    val itemLambdaC: @Composable () -> Unit =
        ItemTextRow.instance
}
