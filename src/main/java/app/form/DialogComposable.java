/*
 * Restarts one of three composables that each take a value, a boolean and a callback: RenewDialog,
 * SelectableItem or expertiseItem. The $classId set at construction picks the branch in invoke.
 * That branch casts the shared $some and $none fields to the types it needs, checks both against
 * null and replays the call with the incoming Composer.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import auth.ui.state.ExpertiseInputState;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogComposable implements Function2 {
    /**
     * $some holds the branch's first argument (a Function0, GenderChoice or Expertise) and $none
     * holds its callback. Their real types depend on $classId.
     */
    public final /* synthetic */ Object $some;
    public final /* synthetic */ Function $none;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ boolean $isExpanded;
    // Selects which composable invoke() restarts.
    public final /* synthetic */ int $classId;

    /**
     * Builds the RenewDialog variant: $classId is fixed at 0, so invoke casts both stored
     * functions to Function0.
     */
    public DialogComposable(boolean z, Function0 function0, Function0 function1, int i) {
        this.$classId = 0;
        this.$isExpanded = z;
        this.$some = function0;
        this.$none = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch sets bit 0 of $$changed before updateChangedFlags, so a mask of 2 is sent
        // as 3.
        int i = this.$classId;
        Composer composer = (Composer) obj;
        Object obj4 = this.$none;
        Object obj5 = this.$some;
        switch (i) {
            case 0:
                Function0<Unit> function0 = (Function0) obj5;
                Function0<Unit> function02 = (Function0) obj4;
                // checkNotNullParameter throws if a captured value is null, so a bad capture fails
                // here rather than inside the composable.
                Intrinsics.checkNotNullParameter(function0, "$onDismissRequest");
                Intrinsics.checkNotNullParameter(function02, "$onRenewClick");
                AuthScreensKt.RenewDialog(this.$isExpanded, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                GenderChoice genderChoice = (GenderChoice) obj5;
                Function1 function1 = (Function1) obj4;
                Intrinsics.checkNotNullParameter(genderChoice, "$genderChoice");
                Intrinsics.checkNotNullParameter(function1, "$onItemSelected");
                SydaFenScreenKt.SelectableItem(genderChoice, this.$isExpanded, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Every $classId other than 0 and 1 lands here, so 2 and any larger value both rebuild
            // expertiseItem.
            default:
                ExpertiseInputState.Expertise expertise = (ExpertiseInputState.Expertise) obj5;
                Function1 function12 = (Function1) obj4;
                Intrinsics.checkNotNullParameter(expertise, "$expertise");
                Intrinsics.checkNotNullParameter(function12, "$onItemSelected");
                ExpertiseItemKt.expertiseItem(expertise, this.$isExpanded, function12, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for the SelectableItem and expertiseItem variants. i2 becomes $classId, so passing 1
     * yields SelectableItem and any other value but 0 yields expertiseItem.
     */
    public DialogComposable(Object obj, boolean z, Function1 function1, int i, int i2) {
        this.$classId = i2;
        this.$isExpanded = z;
        this.$some = obj;
        this.$none = function1;
        this.$$changed = i;
    }
}
