package app.sydafen.ui;

/**
 * Kind 0 runs onRefresh and any other kind runs closeFilterBottomSheet. Both come from the single
 * action field.
 */
public final class RefreshAction implements ji.a_2 {
    // Selects which captured callback name is checked.
    public final int kind;
    public final ji.a_2 action;

    public RefreshAction(int kind, ji.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                ji.a_2 onRefresh = this.action;
                ki.l_2.h(onRefresh, "$onRefresh");
                onRefresh.c();
                break;
            default:
                ji.a_2 closeFilterBottomSheet = this.action;
                ki.l_2.h(closeFilterBottomSheet, "$closeFilterBottomSheet");
                closeFilterBottomSheet.c();
                break;
        }
        return Wh.n_2.a;
    }
}
