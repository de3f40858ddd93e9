package app.paging

import kotlinx.coroutines.flow.Flow

/**
 * Represents a cold, asynchronous pageable stream which presents a paged view into data loaded
 * from a [PagingSource].
 *
 * @param config [PagingConfig] object defining how loads should fetch data from the
 * [PagingSource].
 * @param initialKey [Key] that should be used on the initial refresh.
 * @param remoteMediator optional [RemoteMediator] passed on to the loader.
 * @param pagingSourceFactory Function delegate which provides instances of [PagingSource]
 * @param [Key] Type of values used by the [PagingSource] object used to perform each load
 * @param [Value] Type of values paged by the [PagingSource] object used to perform each load
 */
class Pager<Key: Any, Value: Any>(
    config: PagingConfig,
    initialKey: Key? = null,
    remoteMediator: RemoteMediator<Key, Value>? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>
) {

    /**
     * [PageEventHolder] of [Value] which, when subscribed to, will load data from [PagingSource].
     */
    val flow: Flow<PageEventHolder<Value>> = EventAction(
        pagingSourceFactory = if (pagingSourceFactory is SuspendingPagingSourceFactory<Key, Value>) {
            // A factory that is also a SuspendingPagingSourceFactory has its suspending create
            // passed on directly, so building a source may suspend instead of blocking. Any other
            // factory is called as an ordinary function inside a suspend lambda. The initial key,
            // config and optional mediator are handed to EventAction unchanged.
            pagingSourceFactory::create
        } else {
            // a plain factory is wrapped so that it can be called as a suspend function
            { pagingSourceFactory() }
        },
        initialKey = initialKey,
        config = config,
        remoteMediator = remoteMediator
    ).flow
}
