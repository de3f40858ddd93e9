/*
 * Keeps the first list item of the scheduled screen as one stored lambda, which draws the
 * highlighted confirmation message below a top gap.
 */
package appointment.confirmation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

object ItemLambdaHolder {
  val ItemLambda: @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier.padding(top = AppTheme.dimensions.spacingM)
    ElleRixSurface(
      modifier = modifier,
    )
  }
}
