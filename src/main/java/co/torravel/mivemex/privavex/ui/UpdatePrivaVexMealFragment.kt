package co.torravel.mivemex.privavex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks.ViewClickListener
import app.intent.Canceled
import app.intent.ImageCaptureResult
import app.intent.SuccessBitmap
import app.intent.SuccessFileName
import app.intent.SuccessUri
import app.theme.AppTheme
import co.torravel.mivemex.R
import privavex.ui.host.UpdatePrivaVexMealFragmentArgs
import privavex.ui.host.UpdatePrivaVexMealFragmentBase
import privavex.viewmodel.UpdatePrivaVexMealViewModel
import androidx.compose.material3.SnackbarHostState
import photo.FragmentPhotoPicker
import privavex.viewmodel.OnProfilePictureFallbackCoroutine
import privavex.viewmodel.OnProfilePictureSelectedCoroutine
import privavex.viewmodel.OnProfilePictureUriSelectedCoroutine

class UpdatePrivaVexMealFragment : UpdatePrivaVexMealFragmentBase() {
    val navArgs = navArgs<UpdatePrivaVexMealFragmentArgs>()
    val viewModel by viewModels<UpdatePrivaVexMealViewModel>()

    /**
     * The meal photo's picker (camera where there is one, or the gallery), into the cache file the
     * editor stores; a gallery closed without a photo offers the app's settings. Lazy, and built in
     * onCreateView, before the fragment starts, as its result launchers require; one picker serves
     * every view this fragment creates.
     */
    val lifecycleObserver = lazy {
        FragmentPhotoPicker(this, R.string.activity_conversation_image_chooser, "food_diary_meal_image_cache", ::onPhotoPicked) {
            showSnackbarWithAction(R.string.dialog_camera_permission_needed, R.string.view_word_open, ViewClickListener(this, 1))
        }
    }

    /** The first photo of a gallery pick, the camera's file or, when it wrote none, its bitmap; nothing when canceled. */
    private fun onPhotoPicked(result: ImageCaptureResult) {
        when (result) {
            is SuccessFileName -> viewModel.updateMealPhoto(OnProfilePictureSelectedCoroutine(viewModel, result)::run)
            is SuccessUri -> result.uris.firstOrNull()?.let { viewModel.updateMealPhoto(OnProfilePictureUriSelectedCoroutine(viewModel, it)::run) }
            is SuccessBitmap -> viewModel.updateMealPhoto(OnProfilePictureFallbackCoroutine(viewModel, result)::run)
            Canceled -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        id = R.id.composable_create_food_diary_meal

        setContent {
            AppTheme.themedSurface {
                val navController = rememberNavController()
                // Remembered so the same host state survives recomposition.
                val navigator = remember { SnackbarHostState() }
                PrivaVexMealComposable(navigator, navController, this@UpdatePrivaVexMealFragment)
            }
        }
        // Tied to the view lifecycle, so the observer is added again for each new view.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver.value)
    }
}
