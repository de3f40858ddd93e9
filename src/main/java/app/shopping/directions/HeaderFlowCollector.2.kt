package app.shopping.directions

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/** Pops the back stack whenever the UI state requests it, then tells the view model. */
internal suspend fun HeaderFlowCollector(fragment: ShoppingListFragment): Unit =
    fragment.viewModel.uiState.mapNotNull { it.popBackStack }.collectLatest {
        fragment.findNavController().popBackStack()
        // Launched in viewModelScope so the acknowledgement outlives this collector, which popping
        // the fragment's view lifecycle can cancel.
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.handlePopBackStackHandledAction()
        }
    }
