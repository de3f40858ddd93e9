/*
 * Restart lambda shared by two composables. Kind 0 runs AnimatedIllustration with a stored
 * Modifier, and any other kind runs StepsList with a stored List; argument holds whichever value
 * that kind needs.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ModifierOrStepsContent implements Function2 {
    public final int kind;
    public final Object argument;
    public final int changed;

    /**
     * The parameter order is argument, changed mask, kind. For example, new
     * ModifierOrStepsContent(steps, 0, 1) runs StepsList with that list.
     */
    public ModifierOrStepsContent(Object obj, int i, int i2) {
        this.kind = i2;
        this.argument = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // The cast throws if argument holds a different type, so kind and argument must
                // match.
                Modifier modifier = (Modifier) this.argument;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                SignInScreenKt.AnimatedIllustration(modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                List list = (List) this.argument;
                Intrinsics.checkNotNullParameter(list, "$steps");
                SignUpScreensKt.StepsList(list, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
