/*
 * Draws a comment box: a rounded, padded column with two hint lines above a text field. The text
 * state is owned by the caller. CommentEditor passes commentValue and onCommentUpdated unchanged
 * through CommentInput to NTextField, so the field always shows the caller's commentValue, and
 * each edit goes back through the callback. Colors, sizes, shape and text styles come from
 * currentColors, currentDimens, currentSpacing and currentElevation.
 */
package app.consent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import co.torravel.mivemex.R

@Composable
internal fun CommentEditor(
  commentValue: TextFieldValue,
  onCommentUpdated: (TextFieldValue) -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
) {
  // The background is applied before the padding, so the colored shape also covers the padded
  // area. The padding is uneven: large at the start and bottom, medium at the top and end.
  Column(
    modifier =
      modifier
        .background(color = currentColors.surfaceSecondary, shape = currentSpacing.large)
        .padding(
          start = currentDimens.large,
          top = currentDimens.medium,
          end = currentDimens.medium,
          bottom = currentDimens.large,
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CommentHints(modifier = Modifier.fillMaxWidth())
    // The top padding sets the field apart from the hints. enabled reaches only this input, so the
    // hints look the same when editing is turned off.
    CommentInput(
      Modifier.fillMaxWidth().padding(top = currentDimens.medium),
      commentValue,
      onCommentUpdated,
      enabled,
    )
  }
}

@Composable
private fun CommentInput(
  modifier: Modifier,
  commentValue: TextFieldValue,
  onCommentUpdated: (TextFieldValue) -> Unit,
  enabled: Boolean,
) {
  NTextField(
    modifier = modifier,
    enabled = enabled,
    value = commentValue,
    onValueChange = onCommentUpdated,
    colors = TextFieldStyle.Default(null),
  )
}

@Composable
private fun CommentHints(modifier: Modifier) {
  // Spaces the two hint lines by currentDimens.small and leaves their width to the modifier the
  // caller passes in.
  Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(currentDimens.small)) {
    Text(
      text = stringResource(id = R.string.touch_emoji_for_comments),
      color = currentColors.textPrimary,
      style = currentElevation.label.large,
    )

    // The second hint uses the secondary text color and a body style, so it reads as less
    // prominent than the label-styled first line.
    Text(
      text = stringResource(id = R.string.forgive_the_lack_of_space),
      color = currentColors.textSecondary,
      style = currentElevation.body.medium,
    )
  }
}
