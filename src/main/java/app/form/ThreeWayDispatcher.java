/*
 * Picks one of three no-argument composables by kind and runs it again with the stored changed
 * mask. Kind 0 runs FooterText, kind 1 runs BelteDorEntityDaoImpl.Content, and any other kind runs
 * TitleText.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeWayDispatcher implements Function2 {
    public final int kind;

    /**
     * The first argument is the mask and the second is the kind. invoke ignores the Integer that
     * Compose supplies and uses this stored mask with its lowest bit set.
     */
    public ThreeWayDispatcher(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    private final Object invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                AuthFormsKt.FooterText(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                BelteDorEntityDaoImpl.Content(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                FormComposables.TitleText(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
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
