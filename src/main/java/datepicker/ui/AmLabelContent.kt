/*
 * Draws the localized AM label in the theme's primary color and book label style;
 * ToggleComposables.amLabel wraps it.
 */
package datepicker.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import co.torravel.mivemex.common.ui.R

@Composable
fun AmLabelContent() {
    Text(
        text = stringResource(R.string.am),
        color = AppTheme.colors.primary,
        style = AppTheme.typography.book.label
    )
}
