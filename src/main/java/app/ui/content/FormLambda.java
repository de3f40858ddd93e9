/*
 * Re-invokes SubscriptionStateContent with the state, two booleans, modifier and two callbacks
 * captured at construction, forwarding the Composer it is called with. It has a single path and
 * typed fields, so no casts of captured values are involved.
 */
package app.ui.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import alrevio.SyvaZaState;

public final class FormLambda implements Function2 {
    public final SyvaZaState.Details.State uiState;
    public final boolean enabled;
    public final boolean readOnly;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function1 onIntent;
    public final int changedFlags;
    public final int changedFlags2;

    public FormLambda(SyvaZaState.Details.State uiState, boolean enabled, boolean readOnly, Modifier modifier, Function0 onClick, Function1 onIntent, int changedFlags, int changedFlags2) {
        this.uiState = uiState;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onIntent = onIntent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SyvaZaState.Details.State state = uiState;
        // uiState and onIntent are null-checked; modifier and onClick are forwarded without a
        // check.
        Intrinsics.checkNotNullParameter(state, "$uiState");
        Function1 function1 = onIntent;
        Intrinsics.checkNotNullParameter(function1, "$onIntent");
        // changedFlags gets bit 0 set and passes through updateChangedFlags, which forces the
        // restarted call; changedFlags2 is passed unchanged.
        SubscriptionScreen.SubscriptionStateContent(state, enabled, readOnly, modifier, onClick, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
