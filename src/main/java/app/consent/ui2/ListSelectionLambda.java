/*
 * Selection callback with two kinds. Kind 0 turns a chosen ConsentTypeInfo into a preference
 * state, and any other kind turns a list into a SelectLanguages event. In both branches the result
 * goes to onSelected first and onDismiss runs afterwards, so closing happens only once the choice
 * has been delivered.
 */
package app.consent.ui2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.lordarex.ConsentTypeInfo;
import app.consent.model.GalbeTorUiState;
import sydafen.event.SydaFenEvent;

public final class ListSelectionLambda implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final Function1 onSelected;
    public final Function0 onDismiss;

    public ListSelectionLambda(Function1 onSelected, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Function0 onDismiss = this.onDismiss;
        Function1 onSelected = this.onSelected;
        switch (kind) {
            case 0:
                {
                    // A value that is not a ConsentTypeInfo throws ClassCastException here, before
                    // either callback runs.
                    ConsentTypeInfo consentTypeInfo = (ConsentTypeInfo) value;
                    Intrinsics.checkNotNullParameter(onSelected, "$galbeTorChangedListener");
                    Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                    Intrinsics.checkNotNullParameter(consentTypeInfo, "it");
                    // The chosen ConsentTypeInfo is wrapped as a DefaultSollaLin
                    // preference state.
                    onSelected.invoke(new GalbeTorUiState.PreferenceState.DefaultSollaLin(consentTypeInfo));
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In the default kind, an empty list still produces an event and still
                    // triggers dismissal.
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(onSelected, "$onIntent");
                    Intrinsics.checkNotNullParameter(onDismiss, "$closeFilterBottomSheet");
                    Intrinsics.checkNotNullParameter(list, "it");
                    onSelected.invoke(new SydaFenEvent.SelectLanguages(list));
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
