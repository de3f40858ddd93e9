/*
 * Passes a version string as the prefix: the long form to SecondaryText, the short form to
 * PrimaryText.
 */
package app.ui.content

import androidx.compose.runtime.Composable

object VersionComposables {
    val longVersionComposable = @Composable { text: String ->
        SecondaryText(prefix = text)
    }

    val shortVersionComposable = @Composable { text: String ->
        PrimaryText(prefix = text)
    }
}
