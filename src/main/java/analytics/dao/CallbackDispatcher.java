package analytics.dao;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import app.databinding.RecyclerShimmerBinding;

import co.torravel.mivemex.measurement.view.MeasurementsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 whose behaviour is picked by index. The target must be the type that index
 * casts to, and obj the type that case expects. A mismatch throws ClassCastException when invoked,
 * not at construction. The measurements list builds it for its load states (index 11). The
 * professional conversation builds it for its photo-picker result (index 13); that branch and the
 * others merged into this class stand in CallbackDispatcherMergedCopies until what they call joins
 * the build, and until then invoke returns Unit.
 */
public final class CallbackDispatcher implements Function1 {
    public final Object target;
    public final int index;

    /**
     * Neither argument is checked here. A wrong pairing only surfaces when invoke runs.
     */
    public CallbackDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (index == 11) {
            MeasurementsFragment measurementsFragment = (MeasurementsFragment) this.target;
            CombinedLoadStates loadStates = (CombinedLoadStates) obj;
            // Only the refresh state drives the shimmer. Append and prepend loading do not
            // show it. Visibility is VISIBLE (0) while loading and GONE (8) otherwise.
            boolean isLoading = loadStates.getRefresh() instanceof LoadState.Loading;
            RecyclerShimmerBinding binding = measurementsFragment.binding;
            if (isLoading) {
                binding.shimmerLayout.startShimmer();
            } else {
                binding.shimmerLayout.stopShimmer();
            }
            binding.shimmerLayout.setVisibility(isLoading ? 0 : 8);
        }
        return Unit.INSTANCE;
    }
}
