/*
 * Wraps one zero-argument callback and runs it on each invoke, returning Unit. Kind 0 and every
 * other kind both just run the stored action; they differ only in the name the null check reports.
 */
package app.sydafen.ui;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {
    // Selects which captured callback name is checked.
    public final int kind;
    /**
     * Called once per invoke, and a null action throws before anything runs.
     */
    public final kotlin.jvm.functions.Function0 action;

    public RefreshAction(int kind, kotlin.jvm.functions.Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0 onRefresh = this.action;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRefresh, "$onRefresh");
                onRefresh.invoke();
                break;
            default:
                kotlin.jvm.functions.Function0 closeFilterBottomSheet = this.action;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(closeFilterBottomSheet, "$closeFilterBottomSheet");
                closeFilterBottomSheet.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
