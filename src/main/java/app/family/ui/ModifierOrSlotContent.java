/*
 * Replays SectionSubtitle with a Modifier when variant is 0, and otherwise
 * FilterBottomSheetContainer with a three-argument content lambda. Despite its name, the single
 * Object field carries whichever of the two the caller stored, and invoke casts it per branch. A
 * mismatched variant and value therefore fail with ClassCastException. Both paths set bit 0 of the
 * stored mask, so 0 becomes updateChangedFlags(1).
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.filter.sheet.FilterSheetKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierOrSlotContent implements Function2 {
    public final int $$changed;
    /**
     * Holds a Modifier for variant 0 and a Function3 slot for any other variant.
     */
    public final Object $modifier;
    public final int variant;

    public ModifierOrSlotContent(Object captured, int changed, int variant) {
        this.variant = variant;
        this.$modifier = captured;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.$$changed;
        Object captured = this.$modifier;
        switch (variant) {
            case 0:
                Modifier modifier = (Modifier) captured;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                SectionKt.SectionSubtitle(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Function3 content = (Function3) captured;
                Composer slotComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // When the slot is null, the NullPointerException names it "$content".
                Intrinsics.checkNotNullParameter(content, "$content");
                FilterSheetKt.FilterBottomSheetContainer(content, slotComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
