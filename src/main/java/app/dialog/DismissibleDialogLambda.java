/*
 * Captures every argument of showDismissableDialog, so invoking it with a composer draws the same
 * dialog again. The title, dismiss callback and content are null-checked on each call. The
 * modifier and the actions lambda are passed on unchecked, so those two may be null.
 */
package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class DismissibleDialogLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onDismissRequest;
    public final Modifier $modifier;
    public final String $title;
    public final boolean $isDismissable;
    public final kotlin.jvm.functions.Function2 $actions;
    public final kotlin.jvm.functions.Function2 $content;
    public final int $changed;
    public final int $default;

    public DismissibleDialogLambda(kotlin.jvm.functions.Function0 onDismissRequest, Modifier modifier, String title, boolean isDismissable, kotlin.jvm.functions.Function2 actions, kotlin.jvm.functions.Function2 content, int changed, int defaultFlags) {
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
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedFlags).intValue();
        kotlin.jvm.functions.Function0 onDismissRequest = this.$onDismissRequest;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismissRequest, "$onDismissRequest");
        String title = this.$title;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
        kotlin.jvm.functions.Function2 content = this.$content;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$content");
        // Bit 0 is set on the captured flags, e.g. 8 becomes 9, to request a forced recomposition
        // before updateChangedFlags reshapes them; $default is forwarded as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        DialogComposablesKt.showDismissableDialog(onDismissRequest, this.$modifier, title, this.$isDismissable, this.$actions, content, composerImpl, updatedChanged, this.$default);
        return kotlin.Unit.INSTANCE;
    }
}
