/*
 * Shows the professional conversations as a paged list below a filter toggle row, with a
 * load-state footer for retries and a pull-to-refresh spinner. The binding is inflated in
 * onCreateView and the adapters are built in onViewCreated. Both happen before onResume registers
 * the receiver that calls adapter.refresh, so both lateinit fields are set by the time a broadcast
 * arrives. A load state listener copies paging status into the view model's uiState, and the
 * toggle row writes the chosen mode back into the view model.
 */
package app.mivemex.injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import app.systemevents.BroadcastHelper
import app.databinding.ListRefreshBinding
import app.ui3.BottomSpacingDecoration
import co.torravel.mivemex.R
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import conversation.viewmodel.ProfessionalConversationsViewModel

class ProfessionalConversationsFragment : InjectedFragment() {

    lateinit var binding: ListRefreshBinding

    var hostActivity: AlertDialog? = null

    lateinit var adapter: ConversationListAdapter

    lateinit var emptyAdapter: LoadingFooterAdapter

    val viewModel: ProfessionalConversationsViewModel by viewModels()

    /**
     * One instance is kept, so the receiver registered in onResume is the same object that onPause
     * unregisters.
     */
    private val receiver = ConversationsReceiver()

    // Reloads the conversations and jumps back to the top of the list when an update is broadcast.
    inner class ConversationsReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            adapter.refresh()
            binding.recyclerView.scrollToPosition(INITIAL_INDEX)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = ListRefreshBinding.inflate(inflater, container, false)
        binding.apply {
            viewModel = this@ProfessionalConversationsFragment.viewModel
            // Setting the lifecycle owner lets the layout's expressions observe the view model's
            // data under the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        BroadcastHelper.unregister(context, receiver)
    }

    override fun onResume() {
        super.onResume()
        BroadcastHelper.register(context, receiver, "conversations.update")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ConversationListAdapter().apply {

            // Keeps the refreshing flag, the results flag and the shown mode in the state, and
            // reports a failed refresh of the remote mediator.
            addLoadStateListener { loadStates ->
                val viewModel = this@ProfessionalConversationsFragment.viewModel
                viewModel.uiState.update {
                    // For example, a refresh still Loading with no items gives isRefreshing true
                    // and hasResults false. itemCount counts only conversations, because the
                    // footer is a separate adapter.
                    it.copy(isRefreshing = loadStates.refresh is LoadState.Loading, hasResults = itemCount > 0, archived = viewModel.showArchived)
                }
                // mediator is null when the pager has no remote mediator, and in that case no
                // error is reported.
                val mediatorRefresh = loadStates.mediator?.refresh
                if (mediatorRefresh is LoadState.Error) {
                    viewModel.setError(mediatorRefresh.error)
                }
            }
        }
        emptyAdapter = LoadingFooterAdapter()

        val footerAdapter = ConversationsLoadStateAdapter {
            adapter.retry()
        }

        // The returned adapter places footerAdapter after the list rows, and that footer follows
        // the append load state.
        val adapterWithLoadState = adapter.withLoadStateFooter(footerAdapter)

        binding.recyclerView.apply {
            addItemDecoration(
                BottomSpacingDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.fixed_spacing_72
                    )
                )
            )
            // Order matters here: the toggle row is at position 0, so scrolling to INITIAL_INDEX
            // brings it back into view.
            adapter = ConcatAdapter(
                FilterToggleAdapter {
                    // Both the filter flow and the plain flag get the shown mode.
                    this@ProfessionalConversationsFragment.viewModel.archivedFilter.value = it
                    this@ProfessionalConversationsFragment.viewModel.showArchived = it
                },
                emptyAdapter,
                adapterWithLoadState
            )
        }

        binding.apply {
            refreshLayout.apply {
                setColorSchemeColors(MaterialColors.getColor(this, R.attr.colorPrimary))
                val start = resources.getDimension(R.dimen.fixed_size_20).toInt()
                // end is measured from start. If start resolves to 40 px and the second dimension
                // to 72 px, the spinner settles at 112 px.
                val end = start + resources.getDimension(R.dimen.fixed_size_36).toInt()
                setProgressViewOffset(true, start, end)
            }
        }

        // The viewLifecycleOwner scope is cancelled when the view is destroyed, which ends any
        // work launched here.
        viewLifecycleOwner.lifecycleScope.launch {
            // Submits the paging data and follows the view model's state and commands while the
            // view is at least STARTED.
            observeViewModel()
        }
    }


    companion object {

        /**
         * Position 0 of the concatenated list, which is the filter toggle row.
         */
        private const val INITIAL_INDEX = 0
    }
}
