/*
 * Draws a page header with the care title and a back action, then a padded column spaced by the
 * theme's medium spacing. All text comes from string resources in the state's error content.
 * Clicks are not handled here: they go out through the two callbacks.
 */
package careui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.actionmenu.PageWithTitle
import app.theme.AppTheme
import app.ui.button.Button
import app.ui.button.IconPlacement
import co.torravel.mivemex.R
import login.event.NavigationDestination
import signup.SignUpMivemexCareErrorUiState

/**
 * The care sign-up's error: its title, its message when it has one, and its one or two buttons,
 * each sending the destination it names.
 */
@Composable
fun MeasureRow(
    sm: SignUpMivemexCareErrorUiState,
    intent: (NavigationDestination) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val content = sm.signUpMivemexCareErrorContent
    Column(modifier) {
        // onBackClick is wired only to the header's back action, and none of the buttons call it.
        PageWithTitle(title = stringResource(R.string.mivemex_care), onBack = onBackClick)
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.screenPadding),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM),
        ) {
            Text(stringResource(content.titleRes), color = AppTheme.colors.textPrimary, style = AppTheme.typography.medium.title)
            // A null message resource skips the message, so the buttons follow the title directly.
            content.messageRes?.let {
                Text(stringResource(it), color = AppTheme.colors.textSecondary, style = AppTheme.typography.book.body)
            }
            // listOfNotNull drops a missing button and keeps primary before secondary. With only a
            // primary, one full-width button shows. With both null, none shows.
            listOfNotNull(content.primaryButton, content.secondaryButton).forEach { button ->
                Button(
                    text = stringResource(button.labelRes),
                    iconPlacement = IconPlacement.NONE,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { intent(button.intent) },
                )
            }
        }
    }
}
