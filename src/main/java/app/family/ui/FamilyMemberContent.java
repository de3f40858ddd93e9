/*
 * Replays ShowFamilyScreen with the modifier, family flag, info state, retry callback, click
 * callback and intent callback captured at construction. invoke ignores the changed int it
 * receives. It sets bit 0 of the first stored mask and passes the second mask through as is.
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FamilyMemberContent implements Function2 {
    public final int $$changed;
    /**
     * Second changed mask, forwarded untouched as the last argument of ShowFamilyScreen.
     */
    public final int $$changed1;
    public final boolean $hasFamilyLot;
    public final FamilyInviteUiState.FamilyInfoState $state;
    public final Function0 $onRetryClick;
    public final Function0 $onClick;
    public final Function1 $onIntent;
    public final Modifier $modifier;

    public FamilyMemberContent(Modifier modifier, boolean hasFamilyLot, FamilyInviteUiState.FamilyInfoState state, Function0 onRetryClick, Function0 onClick, Function1 onIntent, int changed, int changed1) {
        this.$modifier = modifier;
        this.$hasFamilyLot = hasFamilyLot;
        this.$state = state;
        this.$onRetryClick = onRetryClick;
        this.$onClick = onClick;
        this.$onIntent = onIntent;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = this.$$changed;
        // No argument is null-checked here, so a null state or callback reaches ShowFamilyScreen
        // as is. Only $$changed is OR-ed with 1, so a stored 8 becomes updateChangedFlags(9).
        FamilyScreenKt.ShowFamilyScreen(this.$modifier, this.$hasFamilyLot, this.$state, this.$onRetryClick, this.$onClick, this.$onIntent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
