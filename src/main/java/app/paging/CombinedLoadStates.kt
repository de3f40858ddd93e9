package app.paging

/**
 * Load states for refresh, prepend and append, together with the [LoadStates] of the
 * [PagingSource] and, if present, of the [RemoteMediator].
 */
data class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates?
)
