/*
 * Keeps one A.m_2-scoped composable that shows section_check_boxes as clipped, secondary-colored
 * label text, read through annotatedStringResource rather than plain stringResource.
 */
package app.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import text.spans.annotatedStringResource

internal object SectionCheckBoxesTextLambda {
// section check boxes choice text lambda
val instance: @Composable A.m_2.() -> Unit = {
Text(
text = annotatedStringResource(R.string.section_check_boxes),
color = colorScheme.secondary,
overflow = TextOverflow.Clip,
style = typography.book.label
)
}
}
