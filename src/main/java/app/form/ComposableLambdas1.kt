/*
 * Holds two lazy-list item lambdas. Each lives in a nested object and is exposed again through a
 * property, so both names refer to the same lambda.
 */
package app.form

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

object ComposableLambdas1 {
    // Composable lambdas used as lazy list items
    object ItemSpacer {
        /**
         * The item's content is just FormHeader, with no spacing added here.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            FormHeader()
        }
    }
    val itemLambda1: @Composable LazyItemScope.() -> Unit =
        ItemSpacer.instance

    object ItemDivider {
        /**
         * Reads the dimensions inside the lambda, so the gap always uses spacingXl from the
         * AppTheme in effect where the item is composed.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            val dimens = AppTheme.dimensions
            Spacer(modifier = Modifier.height(dimens.spacingXl))
        }
    }
    val itemLambda2: @Composable LazyItemScope.() -> Unit =
        ItemDivider.instance
}
