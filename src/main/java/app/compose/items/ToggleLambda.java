/*
 * Stores the arguments of CardLayoutKtKt.drawToggleTabs, among them the enabled and checked flags
 * and a toggle callback, and draws the tabs again with them when invoked with a Composer. No
 * argument is null-checked here, so a null Modifier or state is passed on to drawToggleTabs as it
 * is.
 */
package app.compose.items;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.profile.ProfileUiState.ProfileHeaderUiState;

public final class ToggleLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;

    public final boolean $checked;

    public final boolean $enabled;

    public final int $index;
    public final Function0 $onToggle;

    public final Modifier $receiver;
    public final ProfileHeaderUiState $state;

    public ToggleLambda(Modifier $receiver, ProfileHeaderUiState $state, int $index, boolean $enabled, Function0 $onToggle, boolean $checked, int $$changed, int $$changed1) {
        this.$receiver = $receiver;
        this.$state = $state;
        this.$index = $index;
        this.$enabled = $enabled;
        this.$onToggle = $onToggle;
        this.$checked = $checked;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer k = (Composer) composer;
        ((Integer) changed).intValue();
        // Setting the lowest bit turns a stored $$changed of 6 into 7 before updateChangedFlags;
        // $$changed1 is forwarded untouched.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CardLayoutKtKt.drawToggleTabs(this.$receiver, this.$state, this.$index, this.$enabled, this.$onToggle, this.$checked, k, flags, this.$$changed1);
        return Unit.INSTANCE;
    }
}
