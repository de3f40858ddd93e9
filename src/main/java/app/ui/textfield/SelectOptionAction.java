/*
 * Reports a chosen option to onOptionSelected and then closes the dropdown by setting the expanded
 * state to false.
 */
package app.ui.textfield;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectOptionAction implements Function0 {

    public final Function1 onOptionSelected;
    /**
     * Held as Object and passed to the callback as is, so the callback decides how to treat its
     * type.
     */
    public final Object option;
    public final MutableState expandedState;

    public SelectOptionAction(Function1 onOptionSelected, Object option, MutableState expandedState) {
        this.onOptionSelected = onOptionSelected;
        this.option = option;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        Function1 onOptionSelected = this.onOptionSelected;
        Intrinsics.checkNotNullParameter(onOptionSelected, "$onOptionSelected");
        MutableState mutableState = this.expandedState;
        Intrinsics.checkNotNullParameter(mutableState, "$expandedState$delegate");
        onOptionSelected.invoke(this.option);
        // The state is cleared only after the callback returns. If the callback throws, the
        // expanded state keeps its value.
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
