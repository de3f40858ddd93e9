/*
 * Captures the arguments of TitledDialog, so invoking it with a composer draws that dialog again.
 * The dismiss callback, title and content are null-checked on every run. The captured $$changed is
 * forwarded with bit 0 set, while $$default passes through unchanged.
 */
package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledDialogLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onDismissRequest;
    public final String $title;
    public final boolean $isDismissable;
    public final kotlin.jvm.functions.Function2 $content;
    public final int $$changed;
    public final int $$default;

    public TitledDialogLambda(kotlin.jvm.functions.Function0 onDismissRequest, String title, boolean isDismissable, kotlin.jvm.functions.Function2 content, int changed, int defaultFlags) {
        this.$onDismissRequest = onDismissRequest;
        this.$title = title;
        this.$isDismissable = isDismissable;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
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
        // E.g. captured flags of 6 become 7, forcing recomposition before updateChangedFlags
        // adjusts them.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DialogLayoutKt.TitledDialog(onDismissRequest, title, this.$isDismissable, content, composerImpl, updatedChanged, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
