/*
 * Restarts SydaFenScreen.FilterOptionsSheetContent with the captured dismiss and confirm
 * callbacks, options and initial selected ids, and with the composer it receives. Its second
 * argument, an Integer, is only unboxed. The changed argument is the captured mask ORed with 1 and
 * passed through updateChangedFlags.
 */
package app.sydafen.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class FilterOptionsSheet implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onDismissRequest;
    public final kotlin.jvm.functions.Function1 onConfirmFilter;
    public final List options;
    public final List initialSelectedIds;
    /**
     * Kept from the original call, so every restart starts from the same mask before bit 0 is set.
     */
    public final int changed;

    public FilterOptionsSheet(kotlin.jvm.functions.Function0 onDismissRequest, kotlin.jvm.functions.Function1 onConfirmFilter, List options, List initialSelectedIds, int changed) {
        this.onDismissRequest = onDismissRequest;
        this.onConfirmFilter = onConfirmFilter;
        this.options = options;
        this.initialSelectedIds = initialSelectedIds;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        kotlin.jvm.functions.Function0 onDismissRequest = this.onDismissRequest;
        // Each capture is checked for null before the call, so a null one throws here instead of
        // inside the sheet content.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismissRequest, "$onDismissRequest");
        kotlin.jvm.functions.Function1 onConfirmFilter = this.onConfirmFilter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirmFilter, "$onConfirmFilter");
        List options = this.options;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "$options");
        List initialSelectedIds = this.initialSelectedIds;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialSelectedIds, "$initialSelectedIds");
        SydaFenScreen.FilterOptionsSheetContent(onDismissRequest, onConfirmFilter, options, initialSelectedIds, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
