/*
 * Click action that always passes onChange the opposite of the captured checked state; the
 * variants differ only in whether the callback is null-checked first.
 */
package app.multichoice;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleClickAction implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final Function1 onChange;
    public final boolean checked;

    public ToggleClickAction(int variant, Function1 onChange, boolean checked) {
        this.variant = variant;
        this.onChange = onChange;
        this.checked = checked;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        boolean checked = this.checked;
        Function1 onChange = this.onChange;
        switch (variant) {
            // For example, checked false sends true, and because checked is final, this instance
            // sends the same value on every click.
            case 0:
                Intrinsics.checkNotNullParameter(onChange, "$onCheckedChange");
                onChange.invoke(Boolean.valueOf(!checked));
                return Unit.INSTANCE;
            // Variant 1 skips the null check, so a null onChange throws from the call itself.
            case 1:
                onChange.invoke(Boolean.valueOf(!checked));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(onChange, "$onSelectionChange");
                onChange.invoke(Boolean.valueOf(!checked));
                return Unit.INSTANCE;
        }
    }
}
