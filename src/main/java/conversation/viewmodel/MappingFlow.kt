/*
 * Wraps a flow of PagingData<ConversationItem> as a flow of PagingData<BaseRecord>: collecting it
 * collects the wrapped flow through Collector, which maps each page's items with a new
 * ConversationItemMapper before passing them on.
 */
package conversation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import app.shared.BaseRecord
import conversation.ConversationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow.
 */
internal class MappingFlow(
    flow: Flow<PagingData<ConversationItem>>,
    private val viewModel: ProfessionalConversationsViewModel,
) : Flow<PagingData<BaseRecord>> {

    class Collector(
        private val collector: FlowCollector<PagingData<BaseRecord>>,
        private val viewModel: ProfessionalConversationsViewModel,
    ) : FlowCollector<PagingData<ConversationItem>> {
        override suspend fun emit(value: PagingData<ConversationItem>) {
            // The mapper runs on each item as pages arrive; its result type must extend BaseRecord
            // for this emit to compile.
            collector.emit(value.map(ConversationItemMapper(viewModel)))
        }
    }

    private val flow = flow

    override suspend fun collect(collector: FlowCollector<PagingData<BaseRecord>>) {
        flow.collect(
            collector = Collector(
                collector = collector,
                viewModel = viewModel,
            )
        )
    }
}
