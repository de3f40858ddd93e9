/*
 * Stores the arguments of CardLayoutKtKt.drawImageCard: a Modifier, the ProfileHeaderUiState, an
 * index, a click callback and a MutableInteractionSource. When invoked with a Composer, it draws
 * the card again with them. Only the Modifier is null-checked before the call.
 */
package app.compose.items;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.profile.ProfileUiState.ProfileHeaderUiState;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ModifierLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;

    public final int $index;
    public final Function0 $onClick;

    public final Modifier $receiver;

    /**
     * Holds the MutableInteractionSource that is passed to drawImageCard as its fifth argument.
     */
    public final MutableInteractionSource $style;
    public final ProfileHeaderUiState $state;

    public ModifierLambda(Modifier $receiver, ProfileHeaderUiState $state, int $index, Function0 $onClick, MutableInteractionSource $style, int $$changed, int $$changed1) {
        this.$receiver = $receiver;
        this.$state = $state;
        this.$index = $index;
        this.$onClick = $onClick;
        this.$style = $style;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer k = (Composer) composer;
        ((Integer) changed).intValue();
        Modifier receiver = this.$receiver;
        // The failure is reported under the name "$modifier", not "$receiver".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$modifier");
        // The first mask has its lowest bit forced on; the second reaches drawImageCard unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CardLayoutKtKt.drawImageCard(receiver, this.$state, this.$index, this.$onClick, this.$style, k, flags, this.$$changed1);
        return Unit.INSTANCE;
    }
}
