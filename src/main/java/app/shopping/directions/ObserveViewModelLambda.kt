/*
 * Binds a shopping list fragment's view to its view model's UI state flow while the view lifecycle
 * is at least STARTED. A single suspend invoke starts one coroutine per concern: option cards, the
 * shimmer loader, navigation to an opened list, the activity title, a no-server snackbar and
 * errors. One-shot fields (openShoppingList, error) are reset to null in the mutable state after
 * they are handled, so mapNotNull filters them out of later emissions. The no-server message is
 * marked handled through a separate coroutine.
 */
package app.shopping.directions

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import co.torravel.mivemex.R
import co.torravel.mivemex.shoppinglist.ui.NewShoppingListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.ext.popBackStackTo
import shoppinglist.viewmodel.ShowNoServerMessageHandledCoroutine

class ObserveViewModelLambda(
    private val fragment: NewShoppingListFragment
) {

    /**
     * Suspends while the view lifecycle lives. All collectors are cancelled when the view drops
     * below STARTED and relaunched when it reaches STARTED again.
     */
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

            // Each collector runs in its own coroutine while the view is started.
            launch {
                fragment.viewModel.uiState.collectLatest { uiState ->
                    val binding = fragment.binding
                    // Both cards follow the same showOptions flag, so they are always shown or
                    // hidden together.
                    binding!!.fragmentNewShoppingListCvAutomatic.isVisible = uiState.showOptions
                    binding.fragmentNewShoppingListCvManual.isVisible = uiState.showOptions
                }
            }

            launch {
                // distinctUntilChanged skips emissions where only other fields changed, so the
                // shimmer is not restarted on unrelated updates.
                fragment.viewModel.uiState.map { it.loader }
                    .distinctUntilChanged().collectLatest { uiLoader ->
                        fragment.binding!!.shimmerLayout.run {
                            isVisible = uiLoader.visible

                            // A loader that is visible but paused keeps the layout on screen with
                            // the shimmer stopped.
                            if (uiLoader.paused) {
                                stopShimmer()
                            } else {
                                startShimmer()
                            }
                        }
                    }
            }

            launch {
                fragment.viewModel.uiState.mapNotNull { uiState -> uiState.openShoppingList }
                    .collectLatest { uiOpenShoppingList ->
                        fragment.viewModel.run {
                            // The action combines the subtitle from this fragment's nav args with
                            // the id and name of the list to open.
                            val action = OpenShoppingListFetchToggleAction(
                                subtitle = fragment.navArgs.value.subtitle,
                                shoppingListId = uiOpenShoppingList.shoppingListId,
                                shoppingListName = uiOpenShoppingList.name,
                                ignoreShoppingListFetch = true
                            )

                            fragment.findNavController()
                                .popBackStackTo(action)

                            // Resetting openShoppingList after navigating means a relaunched
                            // collector finds null and does not pop the back stack a second time.
                            mutableUiState.update {
                                it.copy(openShoppingList = null)
                            }
                        }
                    }
            }

            launch {
                // A null title is filtered out, which leaves the current activity title unchanged.
                fragment.viewModel.uiState.mapNotNull { uiState -> uiState.title }
                    .collectLatest { title ->
                        fragment.requireActivity().title = title
                    }
            }

            launch {
                fragment.viewModel.uiState.mapNotNull { uiState -> uiState.showNoServerMessage }
                    .collectLatest { uiShowNoServerMessage ->
                        fragment.showSnackbarWithAction(R.string.shopping_list_no_server, R.string.shopping_list_retry) { uiShowNoServerMessage() }
                        fragment.viewModel.run {
                            // Runs on viewModelScope, so marking the message handled is not
                            // cancelled along with this view-bound collector.
                            viewModelScope.launch {
                                ShowNoServerMessageHandledCoroutine(fragment.viewModel)()
                            }
                        }
                    }
            }

            launch {
                fragment.viewModel.uiState.mapNotNull { uiState -> uiState.error }
                    .collectLatest { uiError ->
                        fragment.viewModel.run {
                            // The error is cleared before it is emitted, so a relaunched collector
                            // does not report the same error again.
                            mutableUiState.update {
                                it.copy(error = null)
                            }

                            fragment.emitError(uiError)
                        }
                    }
            }
        }
    }
}
