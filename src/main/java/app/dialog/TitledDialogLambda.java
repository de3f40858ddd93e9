package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls TitledDialog again with the captured arguments, for later recomposition.
 */
public final class TitledDialogLambda implements ji.p_2 {
    public final kotlin.jvm.functions.Function0 $onDismissRequest;
    public final String $title;
    public final boolean $isDismissable;
    public final ji.p_2 $content;
    public final int $$changed;
    public final int $$default;

    public TitledDialogLambda(kotlin.jvm.functions.Function0 onDismissRequest, String title, boolean isDismissable, ji.p_2 content, int changed, int defaultFlags) {
        this.$onDismissRequest = onDismissRequest;
        this.$title = title;
        this.$isDismissable = isDismissable;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        R.k_2 composerImpl = (R.k_2) composer;
        ((Integer) changedFlags).intValue();
        kotlin.jvm.functions.Function0 onDismissRequest = this.$onDismissRequest;
        ki.l_2.h(onDismissRequest, "$onDismissRequest");
        String title = this.$title;
        ki.l_2.h(title, "$title");
        ji.p_2 content = this.$content;
        ki.l_2.h(content, "$content");
        // The low bit is set on the captured flags. The flags passed to invoke are not used here.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DialogLayoutKt.TitledDialog(onDismissRequest, title, this.$isDismissable, content, composerImpl, updatedChanged, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
