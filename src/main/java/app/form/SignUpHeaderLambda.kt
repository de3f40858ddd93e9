/*
 * Holds the list header as a LazyItemScope composable that draws header_text at full width in the
 * onSurface color with the book style. Because it lives in an object property, every caller reuses
 * one lambda instance.
 */
package app.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal object SignUpHeaderLambda {
// HeaderTitle composable lambda
val instance: @Composable LazyItemScope.() -> Unit = {
Text(
text = stringResource(R.string.header_text),
modifier = Modifier.fillMaxWidth(),
color = colorScheme.onSurface,
style = typography.book.style
)
}
}
