package app.paging

import kotlinx.coroutines.flow.Flow

class PageEventHolder<T : Any>(

    /**
     * The flow of [PageEvent]s to be presented in the UI
     */
    val flow: Flow<PageEvent<T>>,

    /**
     * [uiReceiver] is used to send retry and refresh signals from the UI layer
     */
    val uiReceiver: RetryAction,

    val hintReceiver: HintReceiver,

    val cachedPageEvent: () -> PageEvent.Insert<T>,
) {

    /**
     * Shared receivers for holders that need no real reaction to the UI.
     */
    companion object {
        /**
         * Retry and refresh calls are ignored.
         */
        val NO_OP_UI_RECEIVER: RetryAction = object : RetryAction {
            override fun retry() = Unit
            override fun refresh() = Unit
        }

        /**
         * Every hint is ignored.
         */
        internal val NO_OP_HINT_RECEIVER: HintReceiver = object : HintReceiver {
            override fun onHint(hint: ViewVisibilityUtils) = Unit
        }

    }
}
