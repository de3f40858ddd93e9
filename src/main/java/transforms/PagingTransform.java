package transforms;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import ui.waterintake.WaterIntakeViewModel;

/**
 * A Function1 of a screen's paging pipeline, chosen by kind: kind 17 turns the water-intake screen's
 * flow of the day's logs into the LiveData that the screen switches to.
 */
public final class PagingTransform implements Function1 {
    public final Object target;
    public final int kind;

    public PagingTransform(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 17:
            default:
                WaterIntakeViewModel viewModel = (WaterIntakeViewModel) target;
                return FlowLiveDataConversions.asLiveData((Flow) value, ViewModelKt.getViewModelScope(viewModel).getCoroutineContext());
        }
    }
}
