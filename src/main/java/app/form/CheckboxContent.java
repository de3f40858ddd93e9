/*
 * Holds the arguments of one TextInputField call so Compose can run that call again later. invoke
 * takes the Composer and repeats the call with the stored text, callback, checked flag and enabled
 * flag.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CheckboxContent implements Function2 {
    public final String text;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final boolean enabled;
    /**
     * This is the changed mask of the original call. invoke sets its lowest bit before passing it
     * to updateChangedFlags, and Compose reads that bit as forcing the restarted call.
     */
    public final int changed;

    public CheckboxContent(int i, String str, Function1 function1, boolean z, boolean z2) {
        this.text = str;
        this.checked = z;
        this.onCheckedChange = function1;
        this.enabled = z2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.text;
        Intrinsics.checkNotNullParameter(str, "$text");
        Function1 function1 = this.onCheckedChange;
        Intrinsics.checkNotNullParameter(function1, "$onCheckedChange");
        AuthFormsKt.TextInputField(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, str, function1, this.checked, this.enabled);
        return Unit.INSTANCE;
    }
}
