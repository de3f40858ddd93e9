/*
 * Draws a transparent top app bar that shows the given title and puts caller-supplied RowScope
 * content in its actions slot. An outer Box caps the bar's height, insets it horizontally and
 * centres it vertically at the start.
 */
package app.actionmenu

import app.theme.AppTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SlideNavBar(
  modifier: Modifier = Modifier,
  title: String,
  content: @Composable RowScope.() -> Unit = { },
) {
  // The height is capped at SlideNavSpacing.BarHeight, which is 48 + 16 = 64dp.
  val cappedModifier = modifier.heightIn(max = SlideNavSpacing.BarHeight.dp)
  // Horizontal padding is the theme padding minus the 4dp inset. For example, a 16dp theme start
  // padding gives 12dp.
  val paddedModifier = cappedModifier.padding(
    start = AppTheme.dimensions.startPadding
      - SlideNavSpacing.InsetPadding.dp,
    top = 0.dp,
    end = AppTheme.dimensions.endPadding
      - SlideNavSpacing.InsetPadding.dp,
    bottom = 0.dp,
  )
  Box(
    modifier = paddedModifier,
    contentAlignment = Alignment.CenterStart,
  ) {
    // The transparent container lets whatever is behind the Box show through. Navigation icon,
    // title and action icons all use the toolbar content color.
    val colors = TopAppBarDefaults.topAppBarColors(
      containerColor = Color.Transparent,
      navigationIconContentColor =
        AppTheme.colors.toolbarContent,
      titleContentColor =
        AppTheme.colors.toolbarContent,
      actionIconContentColor = AppTheme.colors.toolbarContent,
    )
    // TitleContent is built and invoked inside a no-argument composable, the shape TopAppBar's
    // title slot expects.
    val titleContent: @Composable () -> Unit = { TitleContent(title = title)() }
    TopAppBar(
      title = titleContent,
      actions = content,
      colors = colors,
    )
  }
}
