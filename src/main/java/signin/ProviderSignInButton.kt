package signin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.IconPlacement
import app.ui.button.OutlinedButton
import co.torravel.mivemex.R

/**
 * The outlined button that starts the sign-in with the identity provider, its logo before the
 * label.
 */
@Composable
fun ProviderSignInButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    OutlinedButton(
        text = stringResource(R.string.sign_in_with_google),
        iconPlacement = IconPlacement.BEFORE,
        modifier = modifier,
        enabled = enabled,
        iconRes = R.drawable.ic_google_logo,
        onClick = onClick
    )
}
