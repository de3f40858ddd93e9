/*
 * Holds one shared lambda each for the form title and the form label composables.
 */
package app.form

import androidx.compose.runtime.Composable

object FormTitleCache {
    val titleLambda: @Composable (() -> Unit) = {
        FormTitleComposable()
    }

    val labelLambda: @Composable (() -> Unit) = {
        FormLabelComposable()
    }
}
