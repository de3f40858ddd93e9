/*
 * Replays one LabelTextFieldComponent.labelTextField call with the captured modifier, label text
 * and enabled flag each time Compose invokes it; the int argument is ignored.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelledTextFieldLambda implements Function2 {
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;
    public final androidx.compose.ui.Modifier modifier;
    public final String labelText;

    public LabelledTextFieldLambda(androidx.compose.ui.Modifier modifier, String labelText, boolean enabled, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.labelText = labelText;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // No captured value is null-checked here. changedFlags gets bit 0 set before
        // updateChangedFlags, and defaultFlags is forwarded as stored.
        LabelTextFieldComponent.labelTextField(this.modifier, this.labelText, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
