/*
 * A no-argument callback that shows a captured ModalDialog, handing it the dismiss callback and
 * the W0.n_2 value it was built with. Each captured value is null-checked on every run, so a null
 * one throws before show is reached.
 */
package app.dialog;

public final class DialogLayoutLambda implements kotlin.jvm.functions.Function0 {
    public final ModalDialog $dialog;
    public final kotlin.jvm.functions.Function0 $onDismissRequest;
    public final W0.n_2 $layoutDirection;

    public DialogLayoutLambda(ModalDialog dialog, kotlin.jvm.functions.Function0 onDismissRequest, W0.n_2 layoutDirection) {
        this.$dialog = dialog;
        this.$onDismissRequest = onDismissRequest;
        this.$layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke() {
        ModalDialog dialog = this.$dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        kotlin.jvm.functions.Function0 onDismissRequest = this.$onDismissRequest;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismissRequest, "$onDismissRequest");
        W0.n_2 layoutDirection = this.$layoutDirection;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutDirection, "$layoutDirection");
        // Unit is returned because the Function0 contract needs a result.
        dialog.show(onDismissRequest, layoutDirection);
        return kotlin.Unit.INSTANCE;
    }
}
