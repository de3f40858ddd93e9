/*
 * Picks one of five no-argument composables by kind and runs it again with the stored changed
 * mask, so one class serves as the restart lambda for all five. The Integer that Compose passes to
 * invoke is type-checked but not used.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    public final int kind;

    /**
     * The first argument is the changed mask and the second is the kind, the reverse of the field
     * order. For example, new ComposableDispatcher(0, 2) runs HeaderTitle, and any kind outside 0
     * to 3 runs drawLogo.
     */
    public ComposableDispatcher(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    private final Object invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                SignInScreenKt.HelperText(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                SignUpScreensKt.ImagePlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                DepartmentScreenKt.HeaderTitle(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                ProfileScreensKt.Title(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                Screens.drawLogo(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }

    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        return invoke(composer, this.changed);
    }
}
