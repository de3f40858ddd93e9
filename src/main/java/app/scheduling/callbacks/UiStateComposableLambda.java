/*
 * Redraws one of three full screens from a captured UI state, an intent callback, a navigation
 * callback and a modifier. The classId passed to the constructor picks the screen: 0 calls
 * CancelAppointmentReasonsScreen, 1 calls FoodScreen, and any other value calls ElleRixScreen.
 * uiState must match the chosen screen's state type or the cast throws. Each case null-checks the
 * state and both callbacks but not the modifier, then passes changed with bit 1 set through
 * updateChangedFlags, and forwards defaults as given.
 */
package app.scheduling.callbacks;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.cancelappointment.CancelAppointmentReasonsUiState;

import app.ui.detail.FoodScreenKt;

import food.FoodScreenState;

import ellerix.ElleRixUiState;

import appointment.confirmation.screen.ElleRixScreenKt;

import kotlin.jvm.internal.Intrinsics;

public final class UiStateComposableLambda implements Function2 {
    public final int classId;
    /**
     * Holds a CancelAppointmentReasonsUiState, FoodScreenState or ElleRixUiState, according to
     * classId.
     */
    public final Object uiState;
    public final Function1 onIntent;
    /**
     * Stands for onNavigationUp, onNavigateUp or onNavigateGraphUpUntilRoot, according to the
     * case, as the null-check names show.
     */
    public final Function0 onNavigate;
    public final Modifier modifier;
    public final int changed;
    /**
     * Forwarded to each screen unchanged, unlike changed, which is ORed with 1 and passed through
     * updateChangedFlags.
     */
    public final int defaults;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (this.classId) {
            case 0: {
                CancelAppointmentReasonsUiState cancelAppointmentReasonsUiState = (CancelAppointmentReasonsUiState) this.uiState;
                Intrinsics.checkNotNullParameter(cancelAppointmentReasonsUiState, "$uiState");
                Function1 onIntent = this.onIntent;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Function0 onNavigate = this.onNavigate;
                Intrinsics.checkNotNullParameter(onNavigate, "$onNavigationUp");
                // A captured changed of 8 becomes 9 here before updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CancelAppointmentReasonsScreenKt.CancelAppointmentReasonsScreen(cancelAppointmentReasonsUiState, onIntent, onNavigate, this.modifier, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                FoodScreenState foodScreenState = (FoodScreenState) this.uiState;
                Intrinsics.checkNotNullParameter(foodScreenState, "$uiState");
                Function1 onIntent = this.onIntent;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Function0 onNavigate = this.onNavigate;
                Intrinsics.checkNotNullParameter(onNavigate, "$onNavigateUp");
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FoodScreenKt.FoodScreen(foodScreenState, onIntent, onNavigate, this.modifier, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Covers every classId other than 0 and 1, so uiState must then be an
            // ElleRixUiState.
            default: {
                ElleRixUiState elleRixUiState = (ElleRixUiState) this.uiState;
                Intrinsics.checkNotNullParameter(elleRixUiState, "$uiState");
                Function1 onIntent = this.onIntent;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Function0 onNavigate = this.onNavigate;
                Intrinsics.checkNotNullParameter(onNavigate, "$onNavigateGraphUpUntilRoot");
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ElleRixScreenKt.ElleRixScreen(elleRixUiState, onIntent, onNavigate, this.modifier, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * classId comes last; 0 and 1 select the first two screens, and any other value selects
     * ElleRixScreen.
     */
    public UiStateComposableLambda(Object uiState, Function1 onIntent, Function0 onNavigate, Modifier modifier, int changed, int defaults, int classId) {
        this.classId = classId;
        this.uiState = uiState;
        this.onIntent = onIntent;
        this.onNavigate = onNavigate;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
