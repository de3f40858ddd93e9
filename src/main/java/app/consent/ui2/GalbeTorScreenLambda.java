/*
 * Two-argument Compose restart callback. It receives a Composer and a changed integer, and calls
 * GalbeTorScreen again with the state, callbacks and modifier captured at creation. The stored
 * changedBits go through updateChangedFlags with bit 0 forced on, while changedBits2 is passed on
 * exactly as stored.
 */
package app.consent.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.consent.model.GalbeTorUiState;

/**
 * Restart lambda that re-invokes GalbeTorScreen with its captured arguments when its
 * scope recomposes.
 */
public final class GalbeTorScreenLambda implements Function2 {
    public final GalbeTorUiState galbeTorUiState;
    public final Function0 onNavigateUp;
    public final Function1 galbeTorChangedListener;
    public final Modifier modifier;
    public final Function1 onError;
    public final Function0 onManagePrivacyPolicyPreferenceClick;
    /**
     * Changed-flags word for the first parameter group, taken from the original call and reused on
     * every restart.
     */
    public final int changedBits;
    /**
     * Second flags word, handed to GalbeTorScreen without going through updateChangedFlags.
     */
    public final int changedBits2;

    public GalbeTorScreenLambda(GalbeTorUiState galbeTorUiState, Function0 onNavigateUp, Function1 galbeTorChangedListener, Modifier modifier, Function1 onError, Function0 onManagePrivacyPolicyPreferenceClick, int changedBits, int changedBits2) {
        this.galbeTorUiState = galbeTorUiState;
        this.onNavigateUp = onNavigateUp;
        this.galbeTorChangedListener = galbeTorChangedListener;
        this.modifier = modifier;
        this.onError = onError;
        this.onManagePrivacyPolicyPreferenceClick = onManagePrivacyPolicyPreferenceClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        GalbeTorUiState galbeTorUiState = this.galbeTorUiState;
        // modifier is the one object capture passed on without a null check.
        Intrinsics.checkNotNullParameter(galbeTorUiState, "$galbeTorUiState");
        Function0 onNavigateUp = this.onNavigateUp;
        Intrinsics.checkNotNullParameter(onNavigateUp, "$onNavigateUp");
        Function1 galbeTorChangedListener = this.galbeTorChangedListener;
        Intrinsics.checkNotNullParameter(galbeTorChangedListener, "$galbeTorChangedListener");
        Function1 onError = this.onError;
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Function0 onManagePrivacyPolicyPreferenceClick = this.onManagePrivacyPolicyPreferenceClick;
        Intrinsics.checkNotNullParameter(onManagePrivacyPolicyPreferenceClick, "$onManagePrivacyPolicyPreferenceClick");
        // Bit 0 is set before updateChangedFlags adjusts the flags. For example, a stored 6
        // (binary 110) goes in as 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        GalbeTorScreenKt.GalbeTorScreen(galbeTorUiState, onNavigateUp, galbeTorChangedListener, this.modifier, onError, onManagePrivacyPolicyPreferenceClick, composer, changedFlags, this.changedBits2);
        return Unit.INSTANCE;
    }
}
