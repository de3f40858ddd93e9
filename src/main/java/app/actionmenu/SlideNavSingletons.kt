/*
 * Provides three composable RowScope lambdas that each render nothing, usable wherever an empty
 * navigation slot is needed.
 */
package app.actionmenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SlideNavSingletons {
  val NavIconLambda: @Composable RowScope.() -> Unit = { }
  val NavTitleLambda: @Composable RowScope.() -> Unit = { }
  val NavActionLambda: @Composable RowScope.() -> Unit = { }
}
