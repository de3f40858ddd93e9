/*
 * Serves two selectable-row composables from one class, chosen by a kind code fixed at
 * construction: kind 0 renders a FormEntryRow for a goal and any other kind renders a
 * ToggleSwitchRow. Both receive the same selected flag, selection callback and changed mask with
 * its lowest bit set.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import auth.ui.state.ExpertiseGoalState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemSelectionContentWrapper implements Function2 {
    public final int $kind;
    /**
     * Despite its name, holds a Goal for kind 0 and a Modifier for any other kind; a mismatched
     * value makes the cast in invoke throw ClassCastException.
     */
    public final Object $modifier;
    public final boolean $isSelected;
    public final Function1 $onItemSelected;
    public final int $$changed;

    /**
     * The last two parameters are the changed mask and then the kind code.
     */
    public ItemSelectionContentWrapper(Object object, boolean bl, Function1 function1, int n, int n2) {
        this.$kind = n2;
        this.$modifier = object;
        this.$isSelected = bl;
        this.$onItemSelected = function1;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object destructuringMarker) {
        boolean bl = this.$isSelected;
        int n = this.$$changed;
        Function1 function1 = this.$onItemSelected;
        Object value = this.$modifier;
        // Only 0 is matched explicitly, so kinds 1 and -1 both take the default branch.
        switch (this.$kind) {
            case 0: {
                ExpertiseGoalState.Goal goal = (ExpertiseGoalState.Goal)value;
                Composer composer = (Composer)object;
                FormComposables.FormEntryRow(goal, bl, function1, composer, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier)value;
                Composer composer = (Composer)object;
                FormComponents.ToggleSwitchRow(modifier, bl, function1, composer, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
