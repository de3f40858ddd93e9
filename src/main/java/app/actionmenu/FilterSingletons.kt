/*
 * Defines five empty composable row-slot lambdas and a callable object that lays out a horizontal
 * row of three labelled TextActionButton instances. Each button gets a different value-supplier
 * object, built with its own integer argument.
 */
package app.actionmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appointment.cancelreasons.MixedValueProvider
import app.ui.button.GenderIconProvider
import app.ui.button.TextActionButton
import app.ui.textfield.DefaultValueSupplier

object FilterSingletons {
  /**
   * Each of these five lambdas emits nothing. Passing one as a RowScope slot leaves that slot
   * empty, and it reuses one stored instance.
   */
  val FilterLambdaA: @Composable RowScope.() -> Unit = { }
  val FilterLambdaB: @Composable RowScope.() -> Unit = { }
  val FilterLambdaC: @Composable RowScope.() -> Unit = { }
  val FilterLambdaD: @Composable RowScope.() -> Unit = { }
  val FilterLambdaE: @Composable RowScope.() -> Unit = { }

  object FilterScreenContent {
    /**
     * Declared as operator invoke, so callers write FilterScreenContent() like a composable
     * function call.
     */
    @Composable
    operator fun invoke() {
      // The row has 24dp padding on the start, end and bottom, and none on top. Buttons sit 8dp
      // apart, aligned to the row's top edge.
      Row(
        modifier = Modifier
          .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
      ) {
        TextActionButton(
          string01 = "Filter A",
          valueSupplierCallback = MixedValueProvider(5),
        )
        TextActionButton(
          string01 = "Filter B",
          valueSupplierCallback = DefaultValueSupplier(3),
        )
        TextActionButton(
          string01 = "Filter C",
          valueSupplierCallback = GenderIconProvider(2),
        )
      }
    }
  }
}
