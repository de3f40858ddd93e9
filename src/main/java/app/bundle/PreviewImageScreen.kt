/*
 * Shows a preview of an image attachment. The URL from the Hilt view model's state is wrapped in
 * AttachmentUiState and passed, with the modifier and the current snackbar host, to
 * PreviewImageAttachmentScreen.
 */
package app.bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.attachment.PreviewImageViewModel
import app.attachment.model.AttachmentUiState
import app.attachment.ui.PreviewImageAttachmentScreen
import app.snackbar.SnackbarComposables.snackbarLocal

class PreviewImageScreen(
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val snackbarHost = snackbarLocal.current
        val viewModel: PreviewImageViewModel = hiltViewModel()
        PreviewImageAttachmentScreen(
            AttachmentUiState(viewModel.state.collectAsState().value.url),
            modifier,
            snackbarHost
        )
    }
}
