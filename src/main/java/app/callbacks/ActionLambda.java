package app.callbacks;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.waterintake.WaterIntakeViewModel;

/**
 * A single Function1 that picks one of several unrelated callbacks by kind. target must have the
 * type the chosen branch casts it to, or invoke throws ClassCastException. Here it is the
 * water-intake screen's list load states (kind 12); the other branches merged into this class stand
 * in ActionLambdaMergedCopies until their builders join the build.
 */
public final class ActionLambda implements Function1 {
    public final int kind;
    public final Object target;

    public ActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 12:
            default: {
                WaterIntakeActivity waterIntakeActivity = (WaterIntakeActivity)this.target;
                CombinedLoadStates combinedLoadStates = (CombinedLoadStates)object;
                WaterIntakeViewModel waterIntakeViewModel = waterIntakeActivity.viewModel;
                int itemCount = waterIntakeActivity.timelineAdapter.getItemCount();
                waterIntakeViewModel.getClass();
                LoadState refresh = combinedLoadStates.getRefresh();
                int n = itemCount > 0 ? 1 : 0;
                // bl is what gets passed as the loading flag. It is true only while the list's
                // refresh is loading.
                boolean bl = refresh instanceof LoadState.Loading;
                // Empty state only once loading is over and the list has no items
                boolean bl2 = bl || n != 0 ? false : true;
                // For example, 0 items while not loading gives emptyState true. 0 items while
                // loading, or 3 items at any time, gives false.
                waterIntakeViewModel.setLoading(bl);
                waterIntakeViewModel.emptyState.set(bl2);
                return Unit.INSTANCE;
            }
        }
    }
}
