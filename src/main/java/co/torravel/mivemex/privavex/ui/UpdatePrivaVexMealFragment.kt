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
import app.theme.AppTheme
import co.torravel.mivemex.R
import privavex.ui.host.UpdatePrivaVexMealFragmentArgs
import privavex.ui.host.UpdatePrivaVexMealFragmentBase
import privavex.viewmodel.UpdatePrivaVexMealViewModel
import androidx.compose.material3.SnackbarHostState
import observer.MealStateObserver

class UpdatePrivaVexMealFragment : UpdatePrivaVexMealFragmentBase() {
    val navArgs = navArgs<UpdatePrivaVexMealFragmentArgs>()
    val viewModel by viewModels<UpdatePrivaVexMealViewModel>()

    /**
     * Lazy, so the nav controller is read on first use, and one observer instance serves every view
     * this fragment creates.
     */
    val lifecycleObserver = lazy {
        MealStateObserver(findNavController())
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
