/*
 * Re-runs one of two composables with arguments captured at construction. The first constructor
 * sets mode 0 and renders SubscriptionContent from a SyvaZaState.Details. The second sets mode 1
 * and renders AuthScreen from a SignInUiState. Each constructor fixes the mode together with the
 * matching uiState type, so the casts in invoke line up with what was stored.
 */
package app.ui.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import auth.ui.state.SignInUiState;
import app.form.AuthScreensKt;
import alrevio.SyvaZaState;

public final class DualModeLambda implements Function2 {
    /**
     * Set only by the constructor used; invoke sends any non-zero value down the AuthScreen path.
     */
    public final int mode;
    public final Object uiState;
    public final Modifier modifier;
    public final Function1 onIntent;
    public final int changedFlags;
    public final int changedFlags2;


    public DualModeLambda(SyvaZaState.Details child, Modifier modifier, Function1 onIntent, int changedFlags, int changedFlags2) {
        this.mode = 0;
        this.uiState = child;
        this.modifier = modifier;
        this.onIntent = onIntent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public DualModeLambda(SignInUiState uiState, Function1 onIntent, Modifier modifier, int changedFlags, int changedFlags2) {
        this.mode = 1;
        this.uiState = uiState;
        this.onIntent = onIntent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        final Composer composer = (Composer) obj;
        switch (mode) {
            case 0:
                ((Integer) obj2).getClass();
                SyvaZaState.Details child = (SyvaZaState.Details) uiState;
                // Mode 0 checks only the state for null; onIntent is handed to SubscriptionContent
                // without a check.
                Intrinsics.checkNotNullParameter(child, "$uiState");
                // Bit 0 is set on the changed mask before updateChangedFlags so the restarted call
                // is forced; changedFlags2 is passed as is.
                final int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SubscriptionScreen.SubscriptionContent(child, this.modifier, onIntent, composer, changedFlags3, changedFlags2);
                return Unit.INSTANCE;

            default:
                ((Integer) obj2).getClass();
                SignInUiState uiState = (SignInUiState) this.uiState;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Function1 onIntent = this.onIntent;
                // Only the AuthScreen path checks onIntent for null before composing.
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                AuthScreensKt.AuthScreen(uiState, onIntent, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
