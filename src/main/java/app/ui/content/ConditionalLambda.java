/*
 * Composes one of two SubscriptionScreen pieces with the Composer it is called with, choosing by
 * mode. Mode 0 renders PlanSection from a SyvaZaState.Details.Section and a Function1. Any other
 * value renders SelectableChip from a String and a ColorProducer. uiState and extra are stored
 * untyped and cast on each call, so the constructor's values must match the mode or the cast
 * throws ClassCastException.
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
import androidx.compose.ui.graphics.ColorProducer;

public final class ConditionalLambda implements Function2 {
    /**
     * 0 selects PlanSection; every other value selects SelectableChip.
     */
    public final int mode;
    public final Object uiState;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Holds the mode's last content argument: a Function1 in mode 0, a ColorProducer otherwise.
     */
    public final Object extra;


    public ConditionalLambda(Object uiState, Modifier modifier, boolean enabled, Function0 onClick, Object extra, int changedFlags, int changedFlags2, int mode) {
        this.mode = mode;
        this.uiState = uiState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0:
                SyvaZaState.Details.Section section = (SyvaZaState.Details.Section) uiState;
                Function1 function1 = (Function1) extra;
                Intrinsics.checkNotNullParameter(section, "$uiState");
                // Setting bit 0 of the changed mask before updateChangedFlags makes Compose treat
                // this restarted call as forced; changedFlags2 is passed through unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SubscriptionScreen.PlanSection(section, modifier, enabled, onClick, function1, composer, updateChangedFlags, changedFlags2);
                return Unit.INSTANCE;
            default:
                String text = (String) uiState;
                ColorProducer colorProducer = (ColorProducer) extra;
                Intrinsics.checkNotNullParameter(text, "$text");
                // Same flag handling as mode 0; only text is null-checked, while modifier, onClick
                // and colorProducer go through unchecked.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SubscriptionScreen.SelectableChip(text, modifier, enabled, onClick, colorProducer, composer, flags, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
