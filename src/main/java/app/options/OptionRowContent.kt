/*
 * Returns the item builder for a lazy list of options. Each call looks up the option at the given
 * index and resolves its UI text inside composition. It draws that text as a full-width clickable
 * label in the theme's onSurface colour. A click hands the option's id to onSelected through
 * OptionClickAction.
 */
package app.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import app.theme.AppTheme
import app.ui.support.UiSupportUtils

@Suppress("FunctionName")
internal fun OptionRowContent(
  options: List<OptionsDialogItem>,
  onSelected: (Int) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
  val option = options[index]
  val text = UiSupportUtils.resolveUiTextComposable(option.uiText, currentComposer)
  val colorScheme = AppTheme.colors
  val typography = AppTheme.typography
  Text(
    text = text,
    modifier = Modifier
      .fillMaxWidth()
      .clickable(onClick = OptionClickAction(onSelected, option)),
    color = colorScheme.onSurface,
    style = typography.book.label
  )
}
