/*
 * Restarts one of four parameterless composables chosen by a stored index: SupportDetails,
 * FieldLabelText, EmptyMessage or EmptyState. Each is called with the incoming Composer and the
 * change mask with bit 0 set.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSwitchComposable implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $screenIndex$inlined;

    /**
     * Takes the mask first and the index second. Swapping them would select a branch by the mask's
     * value.
     */
    public /* synthetic */ PreviewSwitchComposable(int i, int i2) {
        this.$$changed = i;
        this.$screenIndex$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$screenIndex$inlined;
        Composer composer = (Composer) obj;
        // Indexes 0, 1 and 2 map to the first three targets. Any other value, such as 3 or -1,
        // falls to EmptyState, so a new case needs an index that is not taken by an earlier case.
        switch (i) {
            case 0:
                SupportScreen.SupportDetails(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                SignUpDialogsKt.FieldLabelText(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                MeasurementFormKt.EmptyMessage(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                FormScreens.EmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
