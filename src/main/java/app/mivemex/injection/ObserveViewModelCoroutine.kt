/*
 * Extension that binds a ProfessionalConversationsFragment to its view model's flows while the
 * view lifecycle is at least STARTED. repeatOnLifecycle runs each launch block as its own
 * concurrent collector, cancels them all when the view drops below STARTED, and relaunches them on
 * restart. The flows drive the paging adapter, the data binding, navigation, an archive
 * confirmation dialog, error reporting and a single-item empty footer adapter.
 */
package app.mivemex.injection

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.mivemex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun ProfessionalConversationsFragment.observeViewModel() = viewLifecycleOwner.repeatOnLifecycle(
    Lifecycle.State.STARTED) {
    launch {
        // collectLatest cancels a pending submitData as soon as newer paging data arrives.
        viewModel.pagingFlow.collectLatest { pagingData ->
            adapter.submitData(pagingData)
        }
    }
    launch {
        viewModel.uiStateFlow.collect {
            binding.setState(it)
            // Applies the new state at once instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }
    launch {
        viewModel.refreshFlow.collectLatest {
            adapter.refresh()
        }
    }
    launch {
        viewModel.openConversationFlow.collectLatest {
            startActivity(Intent(requireContext(), co.torravel.mivemex.conversation.view.ProfessionalConversationActivity::class.java)
                .putExtra("parcelable.conversation.id", it)
                .putExtra("conversation_activity.parent_page", "ProfessionalDashboardActivity"))
        }
    }

    launch {
        viewModel.toggleArchiveFlow.collectLatest {
            // A dialog is shown only when none held in hostActivity is still showing, so emissions
            // arriving while one is open are dropped.
            if (hostActivity?.isShowing != true) {
                // archive asks to archive (from the inbox); otherwise the conversation goes back
                // to the inbox.
                hostActivity = if (!it.archive) {
                    MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.dialog_title_move_to_inbox)
                        .setMessage(R.string.move_to_inbox_confirmation_message)
                        .setPositiveButton(R.string.title_delete, DismissDialogListener(it))
                        .setNegativeButton(R.string.action_keep, NoOpDialogListener()).show()
                } else {
                    MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.dialog_title_move_archive)
                        .setMessage(R.string.move_archive_confirmation_message)
                        .setPositiveButton(R.string.action_yes, DismissDialogListener(it))
                        .setNegativeButton(R.string.action_keep, PhysicalActivityDialogListener(0)).show()
                }
            }
        }
    }
    launch {
        // distinctUntilChanged reports each distinct error once, even if later states carry the
        // same error.
        viewModel.uiStateFlow.mapNotNull { it.error }.distinctUntilChanged().collect {
            // Clears the refreshing flag before the error is shown.
            viewModel.uiState.update { oldState ->
                oldState.copy(isRefreshing = false)
            }
            emitError(it)
        }
    }
    launch {
        viewModel.uiStateFlow.map { !it.hasResults }.distinctUntilChanged().collect { isEmpty ->
            emptyAdapter.apply {
                // The footer is one item at position 0. Notifying only on a real change keeps the
                // item count in step with showFooter. For example, results going from 3 to 0 gives
                // isEmpty true while showFooter is false, so the footer is inserted.
                if (isEmpty != showFooter) {
                    showFooter = isEmpty
                    if (isEmpty) notifyItemInserted(0)
                    else notifyItemRemoved(0)
                }
            }
        }
    }
    launch {
        viewModel.uiStateFlow.map { it.archived }.distinctUntilChanged().collect { isArchive ->
            emptyAdapter.apply {
                // Rebind the visible empty footer when the archive mode changes
                if (isArchive != isArchived && showFooter) {
                    notifyItemChanged(0)
                }
                // Updated after the comparison so the check above sees the previous mode.
                isArchived = isArchive
            }
        }
    }
}
