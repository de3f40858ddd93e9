/*
 * Lists one full-width button per SignUpOptionType entry under a titled page with a back action. A
 * tap builds a NavigationOptionSelector from the option's ordinal and the current navigation
 * handler, then invokes it at once.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.actionmenu.PageWithTitle
import app.form.NavigationOptionSelector
import app.form.SignUpOptionType
import app.navigation.LocalNavActionHandler
import app.theme.AppTheme
import app.ui.button.AppButton
import app.ui.button.IconPlacement
import co.torravel.mivemex.R

/**
 * The sign-in's "sign up" destination: one button for each way of signing up, each opening its
 * screen through [NavigationOptionSelector].
 */
class SignUpOptionsScreen(private val modifier: Modifier) {
    /**
     * The scope and the back stack entry are part of the destination signature but are not read.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Read in composition so that the back and click lambdas can capture it.
        val navActionHandler = LocalNavActionHandler.current
        Column(modifier) {
            PageWithTitle(title = stringResource(R.string.app_run_title_register), onBack = { navActionHandler.canGoBack() })
            Column(
                modifier = Modifier.padding(AppTheme.dimensions.spacingM),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS),
            ) {
                // The buttons follow the enum's declared order, and each sends its ordinal.
                // Reordering SignUpOptionType's entries therefore changes which index each button
                // passes to the selector.
                SignUpOptionType.entries.forEach { option ->
                    AppButton(
                        text = stringResource(option.label),
                        iconPlacement = IconPlacement.NONE,
                        modifier = Modifier.fillMaxWidth(),
                        // Nothing in the program records the chosen option.
                        onClick = { NavigationOptionSelector(option.ordinal, { _: Any? -> }, navActionHandler).invoke() },
                    )
                }
            }
        }
    }
}
