/*
 * Turns a no-argument click into a call of onCheckedChange with the opposite of the captured
 * checked value.
 */
package app.compose.dialogs;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleCheckedAction implements Function0 {
    public final Function1 onCheckedChange;
    public final boolean checked;

    public ToggleCheckedAction(Function1 function1, boolean z) {
        this.onCheckedChange = function1;
        this.checked = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.onCheckedChange;
        boolean z = this.checked;
        Intrinsics.checkNotNullParameter(function1, "$onCheckedChange");
        // The value is the one captured at construction, so with checked=true the callback
        // receives false even if the state has changed since.
        function1.invoke(!z);
        return Unit.INSTANCE;
    }
}
