package app.actionmenu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

class TitleContent(
  private val title: String,
) {
  @Composable
  operator fun invoke() {
    // Shift the title back by the icon offset so it lines up with the bar's inset
    val titleModifier = Modifier.fillMaxWidth().offset(x = -SlideNavSpacing.IconOffset.dp)
    // The title colour comes from AppTheme, not from the bar's titleContentColor.
    val type = AppTheme.themeLocal03.current
    val titleStyle = type.textStyles.title
    val colors = AppTheme.colors
    val color = colors.titleText
    Text(
      text = title,
      modifier = titleModifier,
      color = color,
      style = titleStyle,
    )
  }
}
