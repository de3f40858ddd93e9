/*
 * Provides two Function2 bodies chosen by kind. One saves a DatePickerState through the
 * UiStateHolder list saver; the other reports whether an administrative division matches a search
 * string.
 */
package app.lambdas;

import app.state.s_2;
import auth.ui.state.AdministrativeDivisionUiState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ti.r_2;

public final class SearchableSaverFunction implements Function2 {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public SearchableSaverFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        switch (this.kind) {
            case 0:
                s_2 Saver = (s_2) receiver;
                DatePickerState it = (DatePickerState) value;
                Intrinsics.checkNotNullParameter(Saver, "$this$Saver");
                Intrinsics.checkNotNullParameter(it, "it");
                // Pairs ListStateSaver kind 0 with FragmentEntryPoint kind 0 through Ii.b_2.o. It
                // then runs the result's a function on the state holder, so a picker saves as the
                // five-slot holder list.
                return Ii.b_2.o(new ListStateSaver(0), new FragmentEntryPoint(0)).a.invoke(Saver, it.stateHolder);
            default:
                AdministrativeDivisionUiState item = (AdministrativeDivisionUiState) receiver;
                String search = (String) value;
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(search, "search");
                // Uses the same r_2.C call as the language search, on the division's name.
                return Boolean.valueOf(r_2.C(item.name, search, true));
        }
    }
}
