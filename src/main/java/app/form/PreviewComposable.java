/*
 * Restarts one of two parameterless composables, SupportIcon or FormTitle, chosen by the index
 * stored at construction. The chosen composable is called with the incoming Composer and the mask
 * with bit 0 set.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ int $screenIndex$inlined;

    public /* synthetic */ PreviewComposable(int i, int i2) {
        this.$$changed1 = i;
        this.$screenIndex$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$screenIndex$inlined;
        Composer composer = (Composer) obj;
        // Index 0 picks SupportIcon. Every other value, including negatives, falls through to
        // FormTitle.
        switch (i) {
            case 0:
                SupportScreen.SupportIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
                return Unit.INSTANCE;
            default:
                SignUpPatientCountryScreenKt.FormTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
                return Unit.INSTANCE;
        }
    }
}
