/*
 * Restarts the PaywallCard composable. The constructor captures a modifier, three click callbacks,
 * the enabled and loading flags and two change masks, and invoke replays the same call with the
 * Composer it receives and returns Unit.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonsComposable implements Function2 {
    public final /* synthetic */ Function0 $onPrimaryClick;
    public final /* synthetic */ Function0 $onSecondaryClick;
    public final /* synthetic */ Function0 $onTertiaryClick;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ boolean $loading;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ int $$changed;

    public ActionButtonsComposable(Modifier modifier, Function0 function0, Function0 function02, Function0 function03, boolean z, boolean z2, int i, int i2) {
        this.$modifier = modifier;
        this.$onPrimaryClick = function0;
        this.$onSecondaryClick = function02;
        this.$onTertiaryClick = function03;
        this.$enabled = z;
        this.$loading = z2;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first mask gets bit 0 set (a stored 4 becomes 5) and goes through
        // updateChangedFlags, while $$changed1 is passed as stored. The second invoke argument is
        // ignored.
        AuthScreensKt.PaywallCard(this.$modifier, this.$onPrimaryClick, this.$onSecondaryClick, this.$onTertiaryClick, this.$enabled, this.$loading, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
