/*
 * Draws the form title string in medium heading style and the surface color. It is reached through
 * the title lambda in FormTitleCache.
 */
package app.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

object FormTitleComposable {

    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.form_title)
        val style = AppTheme.typography.medium.heading
        Text(text = title, color = AppTheme.colors.onSurface, style = style)
    }
}
