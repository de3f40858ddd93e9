/*
 * Holds one LazyItemScope composable for a sign-up list item, stacking two child composables
 * vertically.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object SignUpItemLambda {
// SignUp list item
val instance: @Composable LazyItemScope.() -> Unit = {
// item composable
Column (verticalArrangement = Arrangement.spacedBy(spacing.spacingXl)) {
// The icon comes first, and spacingXl separates it from the text below.
IconPlaceholder()
InfoText()
}
}
}
