/*
 * Draws the closing text of the goal list as a full-width heading, with medium bottom padding so
 * it does not sit flush against the list's end. FormFooterCache uses it as the last lazy item.
 */
package app.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import co.torravel.mivemex.R

object FormFooterItem {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxWidth().padding(bottom = AppTheme.dimensions.spacingM)
        val text = stringResource(R.string.action_sign_up_patient)
        val style = AppTheme.typography.regular.heading
        val color = AppTheme.colors.primary

        Text(
            text = text,
            modifier = modifier,
            color = color,
            style = style
        )
    }
}
