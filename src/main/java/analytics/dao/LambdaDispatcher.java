package analytics.dao;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import appointments.ui.AppointmentsFragment;
import appointments.ui.AppointmentsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback shared by several screens; {@link #id} selects which body runs
 * against the captured object. Kind 13, the appointments page's load-state listener, stands here;
 * the other kinds stand in LambdaDispatcherMergedCopies until their builders join the build.
 */
public final class LambdaDispatcher implements Function1 {
    public final int id;
    public final Object captured;

    public LambdaDispatcher(Object captured, int id) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o) {
        // The id and the captured object must match: each case casts both captured and the
        // argument to its own types, so a mismatch fails with ClassCastException.
        switch (this.id) {
            default:
                {
                    AppointmentsFragment fragment = (AppointmentsFragment) captured;
                    CombinedLoadStates loadStates = (CombinedLoadStates) o;
                    AppointmentsViewModel viewModel = fragment.viewModel;
                    int itemCount = fragment.adapter.getItemCount();
                    LoadState refresh = loadStates.getRefresh();
                    boolean hasItems;
                    if (itemCount > 0) {
                        hasItems = true;
                    } else {
                        hasItems = false;
                    }
                    boolean loading = refresh instanceof LoadState.Loading;
                    // The empty state shows only once loading is done and nothing came back.
                    boolean showEmpty = loading || hasItems ? false : true;
                    // Loading reflects only the refresh state; append or prepend states are not
                    // looked at.
                    viewModel.setLoading(loading);
                    viewModel.messageVisible.setValue(showEmpty);
                    // The list visibility follows the item count alone, so it can stay visible
                    // during a refresh while the empty state stays hidden.
                    viewModel.listVisible.setValue(hasItems);
                    return Unit.INSTANCE;
                }
        }
    }
}
