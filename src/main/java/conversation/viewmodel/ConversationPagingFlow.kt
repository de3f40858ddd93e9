/*
 * Builds the paged conversation list: a Pager with the view model's pagingSource as remote
 * mediator and RefreshConversations as its page-source factory, filtered by distinctUntilChanged,
 * mapped to rows through MappingFlow, cached in viewModelScope and forwarded to the caller's
 * collector.
 */
package conversation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.shared.BaseRecord
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class ConversationPagingFlow(
    private val viewModel: ProfessionalConversationsViewModel,
    private val config: PagingConfig,
) {

    @OptIn(ExperimentalPagingApi::class)
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<BaseRecord>>,
        isRefreshingWithInitialPresetConfig: Boolean,
    ) {
        // Set before the Pager is built, so the mediator holds this flag before any load runs;
        // RefreshConversations sets the matching flag on pagingHolder for each new source.
        viewModel
            .pagingSource
            .initialRefreshDone = isRefreshingWithInitialPresetConfig

        val mappingFlow = MappingFlow(
            flow =
                    Pager(
                        config = config,
                        initialKey = null,
                        remoteMediator = viewModel.pagingSource,
                        pagingSourceFactory = RefreshConversations(
                            viewModel = viewModel,
                            isRefreshingWithInitialPresetConfig = isRefreshingWithInitialPresetConfig
                        ),
                    ).flow
                        .distinctUntilChanged()
                        .filterNotNull(),
            viewModel = viewModel,
        )

        // cachedIn keeps loaded pages in viewModelScope so later collectors share them; emitAll
        // suspends until that flow ends.
        collector.emitAll(
            mappingFlow.cachedIn(viewModel.viewModelScope)
        )
    }
}
