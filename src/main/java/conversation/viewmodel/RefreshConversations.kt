/*
 * Page-source factory for the Pager in ConversationPagingFlow: each call sets pagingHolder's
 * initialRefreshDone to the flag it was built with, then returns a new source from pagingHolder's
 * own factory.
 */
package conversation.viewmodel

import androidx.paging.PagingSource
import conversation.ConversationItem

internal class RefreshConversations(
    private val viewModel: ProfessionalConversationsViewModel,
    private val isRefreshingWithInitialPresetConfig: Boolean,
) : () -> PagingSource<Int, ConversationItem> {

    override fun invoke(): PagingSource<Int, ConversationItem> {
        viewModel
            .pagingHolder
            .initialRefreshDone = isRefreshingWithInitialPresetConfig

        return viewModel
            .pagingHolder
            .pagingSourceFactory()
    }
}
