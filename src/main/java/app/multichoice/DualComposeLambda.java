/*
 * Calls one of two composables, SelectionComponentsKt.ToggleFrame or
 * TextFieldsKt.passwordVisibilityToggle, with the modifier, checked and enabled flags, change
 * callback, interaction source and flag masks captured at construction. The constructor used fixes
 * which one runs, because both constructors take the same types in a different order.
 */
package app.multichoice;

import androidx.compose.ui.Modifier;
import app.ui.textfield.TextFieldsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DualComposeLambda implements Function2 {
    // Selects which composable this instance re-invokes: 0 = toggle frame, otherwise password toggle.
    public final int variant;
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    public final MutableInteractionSource interactionSource;
    /**
     * Caller's change mask, which invoke passes on with its lowest bit set.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The modifier-first parameter order selects variant 0, so ToggleFrame is called.
     */
    public DualComposeLambda(Modifier modifier, boolean checked, boolean enabled, Function1 onCheckedChange, MutableInteractionSource colorProducer, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.interactionSource = colorProducer;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The checked-first order selects variant 1, the password toggle, so swapping the two orders
     * swaps which composable runs.
     */
    public DualComposeLambda(boolean checked, Modifier modifier, Function1 onCheckedChange, boolean enabled, MutableInteractionSource colorProducer, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.checked = checked;
        this.modifier = modifier;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.interactionSource = colorProducer;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, a captured mask of 4 enters updateChangedFlags as 5, while
                // defaultFlags is passed on unchanged.
                int count = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Modifier modifier = this.modifier;
                Function1 onCheckedChange = this.onCheckedChange;
                // Both branches pass arguments in the same order: flags, defaults, interaction
                // source, composer, modifier, callback, checked, enabled.
                SelectionComponentsKt.ToggleFrame(count, this.defaultFlags, this.interactionSource, composer, modifier, onCheckedChange, this.checked, this.enabled);
                return Unit.INSTANCE;
            }
            // Only variant 1 is ever set here, but any non-zero value would also route to this
            // branch.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Modifier modifier = this.modifier;
                Function1 onCheckedChange = this.onCheckedChange;
                TextFieldsKt.passwordVisibilityToggle(updatedFlags, this.defaultFlags, this.interactionSource, composer, modifier, onCheckedChange, this.checked, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
