/*
 * Draws a 1 dp horizontal divider in the theme's outlineVariant colour, placed and sized by the
 * caller's modifier.
 */
package app.options

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
internal fun Divider(
  modifier: Modifier = Modifier,
) = HorizontalDivider(
  modifier = modifier,
  thickness = 1.dp,
  color = AppTheme.colors.outlineVariant
)
