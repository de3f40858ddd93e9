/*
 * Wraps a Compose MutableState in a one-argument callback that casts its argument to Boolean,
 * writes it into the state and returns Unit. data changes only the name shown in the null-check
 * message: 0 for the company-dialog flag, and any other value for the follow-meal-plan flag. The
 * write itself is the same in both cases.
 */
package app.ui.detail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanStateSetter implements Function1 {
    // Selects which state delegate is updated.
    public final int data;
    public final MutableState value;

    public BooleanStateSetter(final MutableState value, final int data) {
        this.data = data;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.data) {
            default: {
                // A null argument throws NullPointerException and a non-Boolean throws
                // ClassCastException here, before the state is touched.
                final boolean booleanValue = ((Boolean)o).booleanValue();
                final MutableState mutableState = this.value;
                Intrinsics.checkNotNullParameter((Object)mutableState, "$followMealPlanInput$delegate");
                mutableState.setValue((Object)booleanValue);
                return Unit.INSTANCE;
            }
            case 0: {
                final boolean booleanValue2 = ((Boolean)o).booleanValue();
                final MutableState mutableState2 = this.value;
                Intrinsics.checkNotNullParameter((Object)mutableState2, "$showSelectCompanyDialog$delegate");
                mutableState2.setValue((Object)booleanValue2);
                return Unit.INSTANCE;
            }
        }
    }
}
