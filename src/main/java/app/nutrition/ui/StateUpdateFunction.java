/*
 * Writes incoming values into one MutableState, with $r8$classId choosing how. Id 0 treats the
 * value as a FoodSearchEvent and may replace the query in the stored SearchFoodsUiState. Any other
 * id stores the value as a Boolean dialog flag.
 */
package app.nutrition.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import app.meal.intent.FoodSearchEvent;

import app.galrotra.SearchFoodsUiState;

public final /* synthetic */ class StateUpdateFunction implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState f$0;

    public /* synthetic */ StateUpdateFunction(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        int iIntValue = this.$r8$classId;
        MutableState mutableState = this.f$0;
        switch (iIntValue) {
            case 0:
                Intrinsics.checkNotNullParameter(mutableState, "$uiState$delegate");
                Intrinsics.checkNotNullParameter((FoodSearchEvent) it, "it");
                // Only QueryChangeIntent changes the state. The copy$default mask 14 (2 + 4 + 8)
                // keeps the old values of the last three parameters, so only the query is
                // replaced. RemoteSearchIntent and every other event leave the state alone.
                if (it instanceof FoodSearchEvent.QueryChangeIntent) {
                    mutableState.setValue(SearchFoodsUiState.copy$default((SearchFoodsUiState) mutableState.getValue(), ((FoodSearchEvent.QueryChangeIntent) it).queryTextField, false, null, null, 14));
                } else if (!(it instanceof FoodSearchEvent.RemoteSearchIntent)) {
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) it).getClass();
                Intrinsics.checkNotNullParameter(mutableState, "$showSelectBrandDiscoverySourceDialog$delegate");
                mutableState.setValue((Boolean) it);
                return Unit.INSTANCE;
        }
    }
}
