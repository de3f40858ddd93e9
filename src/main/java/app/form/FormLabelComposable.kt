/*
 * Draws the form label string in body style and the surface color. FormTitleCache exposes it as a
 * reusable lambda.
 */
package app.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

object FormLabelComposable {

    @Composable
    operator fun invoke() {
        val label = stringResource(R.string.form_label)
        val style = AppTheme.typography.regular.body
        Text(text = label, color = AppTheme.colors.onSurface, style = style)
    }
}
