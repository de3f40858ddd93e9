/*
 * Shows a dismissable dialog that lists choices. An optional message comes first, in a dark grey
 * colour resource, followed by a lazy column with one clickable row per option. A dismiss request
 * goes to onDismiss, and picking a row reports that option's id to onSelected.
 */
package app.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.theme.AppTheme
import app.dialog.showDismissableDialog
import co.torravel.mivemex.R

@Composable
internal fun OptionsDialog(
  title: String,
  options: List<OptionsDialogItem>,
  onSelected: (Int) -> Unit,
  onDismiss: () -> Unit,
  message: String? = null
) {
  showDismissableDialog(
    onDismissRequest = onDismiss,
    title = title,
    content = {
      if (message != null) {
        val dimens = AppTheme.dimensions
        Text(
          text = message,
          modifier = Modifier.padding(
            horizontal = dimens.spacingM,
            vertical = dimens.spacingS
          ),
          color = colorResource(id = R.color.mivemex_grey_dark_2),
          style = AppTheme.typography.book.label
        )
      }
      val dimens = AppTheme.dimensions
      LazyColumn(
        modifier = Modifier.padding(horizontal = dimens.spacingM, vertical = dimens.spacingS),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingM)
      ) {
        // Rows run from index 0 to options.size minus 1. OptionIndexNoOp gives every row the same
        // null content type, so they share one kind for reuse. OptionRowContent builds each row
        // from its index.
        items(
          count = options.size,
          contentType = OptionIndexNoOp(options),
          itemContent = OptionRowContent(
            options = options,
            onSelected = onSelected
          )
        )
      }
    }
  )
}
