package co.torravel.mivemex.changeemail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.theme.AppTheme
import changeemail.viewmodel.ChangeEmailViewModel

/**
 * The change of the signed-in patient's email: ChangeEmailScreen on its view model. The screen
 * reads the view model through [emailViewModel] and leaves through this fragment's NavController.
 */
class ChangeEmailFragment : HiltChangeEmailFragment() {

    val emailViewModel = viewModels<ChangeEmailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state = emailViewModel.value.uiState.collectAsState()
                // One host and scope across recompositions, shared by the Scaffold and the error
                // snackbars.
                val hostState = remember { SnackbarHostState() }
                val scope = rememberCoroutineScope()
                AppTheme.themedSurface {
                    ChangeEmailScreen(hostState, this@ChangeEmailFragment, state, scope)
                }
            }
        }
    }
}
