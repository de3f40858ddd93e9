package app.sydafen.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Re-renders FilterOptionsDialogContent with the captured callbacks and lists. The lists are
 * stored and passed on as given, not copied here.
 */
public final class FilterOptionsDialog implements ji.p_2 {
    public final kotlin.jvm.functions.Function0 onDismissRequest;
    public final ji.l_2 onConfirmFilter;
    public final List options;
    public final List initialSelectedIds;
    public final int changed;

    public FilterOptionsDialog(kotlin.jvm.functions.Function0 onDismissRequest, ji.l_2 onConfirmFilter, List options, List initialSelectedIds, int changed) {
        this.onDismissRequest = onDismissRequest;
        this.onConfirmFilter = onConfirmFilter;
        this.options = options;
        this.initialSelectedIds = initialSelectedIds;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.k_2 composer = (R.k_2) obj;
        ((Integer) obj2).intValue();
        kotlin.jvm.functions.Function0 onDismissRequest = this.onDismissRequest;
        ki.l_2.h(onDismissRequest, "$onDismissRequest");
        ji.l_2 onConfirmFilter = this.onConfirmFilter;
        ki.l_2.h(onConfirmFilter, "$onConfirmFilter");
        List options = this.options;
        ki.l_2.h(options, "$options");
        List initialSelectedIds = this.initialSelectedIds;
        ki.l_2.h(initialSelectedIds, "$initialSelectedIds");
        // Lowest bit of changed is set, so 0 is passed as 1.
        SydaFenScreen.FilterOptionsDialogContent(onDismissRequest, onConfirmFilter, options, initialSelectedIds, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
