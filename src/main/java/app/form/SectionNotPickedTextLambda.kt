/*
 * Keeps one A.m_2-scoped composable that shows section_not_picked as clipped, secondary-colored
 * label text, read through plain stringResource, unlike the annotatedStringResource variants.
 */
package app.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

internal object SectionNotPickedTextLambda {
// section not picked choice text lambda
val instance: @Composable A.m_2.() -> Unit = {
Text(
text = stringResource(R.string.section_not_picked),
color = colorScheme.secondary,
overflow = TextOverflow.Clip,
style = typography.book.label
)
}
}
