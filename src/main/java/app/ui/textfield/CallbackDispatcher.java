/*
 * Implements four unrelated single-argument callbacks in one Function1, chosen by the id fixed at
 * construction; primary and secondary hold the captured objects, and their types depend on id. Id
 * 0 closes a time picker and forwards the picked time, id 1 stores a loaded drawable as the
 * placeholder image and then calls a success hook, and id 2 turns paging load states into
 * view-model flags. Any other id reports a liquid-container change and then dismisses. If the
 * captured objects or the argument do not match the branch for id, the casts in invoke throw
 * ClassCastException.
 */
package app.ui.textfield;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.consent.model.GalbeTorUiState;
import app.image2.ImageState;
import app.measurement2.WaterIntakeRecordsViewModel;
import app.paging.CombinedLoadStates;
import androidx.paging.PagingDataAdapter;
import app.paging.LoadState;
import app.util.event.Event;
import co.torravel.mivemex.enums.LiquidContainerType;
import co.torravel.mivemex.measurement.view.MeasurementTypesFragment;
import privavex.adapter.GroupAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import imageloader.ImageRequestState;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalTime;

public final class CallbackDispatcher implements Function1 {

    /**
     * Chooses the branch in invoke; 0, 1 and 2 have their own branches and every other value,
     * including negatives, takes the default branch.
     */
    public final int id;

    /**
     * First captured object; its expected type is set by the cast at the start of each branch.
     */
    public final Object primary;

    /**
     * Second captured object, cast per branch in the same way as primary.
     */
    public final Object secondary;

    public CallbackDispatcher(int id, Object primary, Object secondary) {
        this.id = id;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (id) {
            case 0:
                {
                    Function1 onTimeInputValueChange = (Function1) primary;
                    MutableState openTimePicker = (MutableState) secondary;
                    LocalTime time = (LocalTime) obj;
                    Intrinsics.checkNotNullParameter(onTimeInputValueChange, "$onTimeInputValueChange");
                    Intrinsics.checkNotNullParameter(openTimePicker, "$openTimePicker$delegate");
                    Intrinsics.checkNotNullParameter(time, "it");
                    // The picker state is set to false before the callback runs, so the callback
                    // already sees the picker closed.
                    openTimePicker.setValue(Boolean.FALSE);
                    onTimeInputValueChange.invoke(time);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function0 onSuccess = (Function0) primary;
                    MutableState placeholderState = (MutableState) secondary;
                    ImageRequestState.Loaded.Success result = (ImageRequestState.Loaded.Success) obj;
                    // onSuccess is not null-checked here; only the state and the result are.
                    Intrinsics.checkNotNullParameter(placeholderState, "$internalPlaceholderState$delegate");
                    Intrinsics.checkNotNullParameter(result, "it");
                    // The drawable from the successful result is wrapped in
                    // ImageState.CacheDrawable, and that wrapper replaces the placeholder state
                    // before onSuccess is called.
                    placeholderState.setValue(new ImageState.CacheDrawable(result.result.drawable));
                    onSuccess.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MeasurementTypesFragment fragment = (MeasurementTypesFragment) primary;
                    // The captured object must be a GroupAdapter; this branch reads only its item
                    // count.
                    PagingDataAdapter adapter = (GroupAdapter) secondary;
                    CombinedLoadStates loadStates = (CombinedLoadStates) obj;
                    int classFlags = MeasurementTypesFragment.classFlags;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(adapter, "$this_apply");
                    Intrinsics.checkNotNullParameter(loadStates, "combinedLoadStates");
                    WaterIntakeRecordsViewModel viewModel = fragment.getViewModel();
                    // hasItems is 1 when the adapter holds at least one item and 0 otherwise.
                    int hasItems = adapter.getItemCount() > 0 ? 1 : 0;
                    androidx.lifecycle.MutableLiveData<Boolean> refreshing = viewModel.showRefreshIndicator;
                    // The previous refresh-indicator value is read before any of the writes below,
                    // so the decision that follows uses the old value.
                    boolean wasRefreshing = refreshing.d().booleanValue();
                    LoadState refresh = loadStates.refresh;
                    boolean isLoading = refresh instanceof LoadState.Loading;
                    // With refresh NotLoading and 0 items, isEmpty is true. With refresh Loading
                    // and 0 items, isEmpty is false, so the empty state is not shown while a load
                    // is still running.
                    boolean isEmpty = !isLoading && hasItems == 0;
                    viewModel.setLoading(isLoading);
                    // The refresh indicator stays only while it was already shown and loading continues.
                    refreshing.k(wasRefreshing && isLoading);
                    // The empty-state flag is rewritten on every load-state change, so it turns
                    // off again as soon as items arrive or a load starts.
                    viewModel.showEmptyState.k(isEmpty);
                    // Only the refresh state is inspected here, and an error posts a new Event
                    // that wraps its Throwable. Loading, NotLoading and any other refresh state
                    // post nothing to errors.
                    if (refresh instanceof LoadState.LoadStateError) {
                        viewModel.errors.k(new Event<>(((LoadState.LoadStateError) refresh).error));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 galbeTorChangedListener = (Function1) primary;
                    Function0 onDismiss = (Function0) secondary;
                    LiquidContainerType type = (LiquidContainerType) obj;
                    Intrinsics.checkNotNullParameter(galbeTorChangedListener, "$galbeTorChangedListener");
                    Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                    Intrinsics.checkNotNullParameter(type, "it");
                    // The listener receives the change before onDismiss runs.
                    galbeTorChangedListener.invoke(new GalbeTorUiState.PreferenceChange.LiquidContainerChanged(type));
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
