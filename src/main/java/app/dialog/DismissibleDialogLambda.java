package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

/**
 * Calls showDismissableDialog again with the captured arguments, so the dialog can be recomposed
 * later with the same inputs.
 */
public final class DismissibleDialogLambda implements ji.p_2 {
    public final kotlin.jvm.functions.Function0 $onDismissRequest;
    public final Modifier $modifier;
    public final String $title;
    public final boolean $isDismissable;
    public final ji.p_2 $actions;
    public final ji.p_2 $content;
    public final int $changed;
    public final int $default;

    public DismissibleDialogLambda(kotlin.jvm.functions.Function0 onDismissRequest, Modifier modifier, String title, boolean isDismissable, ji.p_2 actions, ji.p_2 content, int changed, int defaultFlags) {
        this.$onDismissRequest = onDismissRequest;
        this.$modifier = modifier;
        this.$title = title;
        this.$isDismissable = isDismissable;
        this.$actions = actions;
        this.$content = content;
        this.$changed = changed;
        this.$default = defaultFlags;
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
        // The low bit is set on the captured flags before they are passed on. The changedFlags
        // argument to invoke is never used for this.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        DialogComposablesKt.showDismissableDialog(onDismissRequest, this.$modifier, title, this.$isDismissable, this.$actions, content, composerImpl, updatedChanged, this.$default);
        return kotlin.Unit.INSTANCE;
    }
}
