/*
 * Lazy list footer that shows the paging append state, meaning the state of loading the next page.
 * It passes that state to LoadingScreen, with a LoadingIndicatorLambda as content.
 */
package app.sydafen.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.paging.LoadingIndicatorLambda
import sydafen.SydaFenResultUiState

class SydaFenLoadingItem(private val lazyPagingItems: LazyPagingItems<SydaFenResultUiState>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
        val append = lazyPagingItems.loadState.append
        // Not remembered, so a new instance is built on each recomposition.
        val loadingIndicatorLambda = LoadingIndicatorLambda(lazyPagingItems, 7)
        LoadingScreen(modifier = fillMaxWidth, loadState = append, content = loadingIndicatorLambda)
    }
}
