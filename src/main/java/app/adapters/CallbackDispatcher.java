package app.adapters;

import appointments.ui.LoadStateFooterAdapter;

/**
 * One class serves many callback interfaces. kind picks the branch, so target must be the type
 * that branch casts to, or a ClassCastException follows. Here it is the appointments page's
 * paging footer listener (kind 7): the footer's retry button reads target, the fragment. The other
 * callbacks merged into this class stand in CallbackDispatcherMergedCopies until their builders
 * join the build.
 */
public final class CallbackDispatcher implements LoadStateFooterAdapter.RetryListener {


    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
