/*
 * Connects a PatientConversationsFragment's view-model flows to its views and screen navigation.
 * observeViewModel starts six collectors. They feed paging data to the adapter, drive the refresh
 * layout, menu item and empty or starting views from UI state, trigger adapter refreshes, open
 * conversations, and pass errors on. It suspends, so it must be called from a coroutine.
 */
package co.torravel.mivemex.conversation.view.ui.patient

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.mivemex.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal suspend fun PatientConversationsFragment.observeViewModel() {
    // All collectors run only while the view lifecycle is at least STARTED. They are cancelled on
    // stop and relaunched on the next start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest drops a pending submitData once a newer PagingData arrives.
        launch { viewModel.conversations.collectLatest { adapter.submitData(it) } }
        launch {
            viewModel.uiStateFlow.collect { state ->
                val binding = this@observeViewModel.binding!!
                // While starting, the list is hidden and the starting view shown instead.
                binding.refreshLayout.isVisible = !state.isStarting
                binding.refreshLayout.isRefreshing = state.isRefreshing
                // The listener is replaced on each state, so a swipe calls the newest state's
                // onRefresh.
                binding.refreshLayout.setOnRefreshListener { state.onRefresh() }
                this@observeViewModel.binding!!.appBar.topBar.menu.findItem(R.id.conversation_patient_home_new_conversation).isVisible =
                    state.canCreateNewConversation
                binding.fragmentPatientConversationsEmpty.isVisible = state.isEmpty
                binding.fragmentPatientConversationsStarting.isVisible = state.isStarting
            }
        }
        launch { viewModel.refreshFlow.collectLatest { adapter.refresh() } }
        launch {
            // Each emitted id opens PatientConversationActivity with that id as an extra.
            viewModel.markReadFlow.collectLatest { conversationId ->
                startActivity(
                    Intent(context, PatientConversationActivity::class.java).putExtra(
                        "parcelable.conversation.id",
                        conversationId,
                    ),
                )
            }
        }
        launch {
            viewModel.categoryFlow.collectLatest { category ->
                startActivity(
                    PatientConversationActivity.Launcher.createIntent(
                        requireContext(),
                        category,
                        "patient_conversations",
                    ),
                )
            }
        }
        launch {
            // Consecutive states carrying the same error reach handleError once.
            viewModel.uiStateFlow
                .map { it.error }
                .distinctUntilChanged()
                .filterNotNull()
                .collect(this@observeViewModel::handleError)
        }
    }
}
