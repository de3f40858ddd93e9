/*
 * Renders one of two fixed composables picked by an index given at construction: 0 draws the logo
 * image, any other value draws the about text.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchedContentWrapper implements Function2 {
    public final int $switchIndex;
    public final int $$changed;

    /**
     * The first parameter is the changed mask and the second the index, the reverse of the field
     * order.
     */
    public SwitchedContentWrapper(int n, int n2) {
        this.$switchIndex = n2;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object destructuringMarker) {
        int switchIndex = this.$switchIndex;
        int changed = this.$$changed;
        Composer composer = (Composer)object;
        // The index selects which composable this shared lambda renders.
        switch (switchIndex) {
            case 0: {
                // Both branches pass the changed mask with its lowest bit set.
                AuthScreensKt.LogoImage(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Screens.drawAboutText(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
