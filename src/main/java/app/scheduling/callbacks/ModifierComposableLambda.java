/*
 * Captures every argument of one ReasonsSheet call, and on invoke passes them back into
 * ReasonsSheet with the Composer it receives. Before the call, invoke null-checks the five
 * non-primitive captures in field order, so the first null throws before anything is drawn. The
 * changed flags get bit 1 set and then go through updateChangedFlags.
 */
package app.scheduling.callbacks;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierComposableLambda implements Function2 {
    public final Modifier modifier;
    public final TextFieldValue value;
    public final boolean primaryFlag;
    public final Function1 onItemSelected;
    public final Function1 onTextInputValueChange;
    public final Function1 onItemExpand;
    public final boolean secondaryFlag;
    public final int changed;

    public ModifierComposableLambda(Modifier modifier, TextFieldValue value, boolean primaryFlag, Function1 onItemSelected, Function1 onTextInputValueChange, Function1 onItemExpand, boolean secondaryFlag, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.primaryFlag = primaryFlag;
        this.onItemSelected = onItemSelected;
        this.onTextInputValueChange = onTextInputValueChange;
        this.onItemExpand = onItemExpand;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        Intrinsics.checkNotNullParameter(this.modifier, "$modifier");
        Intrinsics.checkNotNullParameter(this.value, "$value");
        Intrinsics.checkNotNullParameter(this.onItemSelected, "$onItemSelected");
        Intrinsics.checkNotNullParameter(this.onTextInputValueChange, "$onTextInputValueChange");
        Intrinsics.checkNotNullParameter(this.onItemExpand, "$onItemExpand");
        // Arguments keep the captured order, then the composer, then the flags. A captured changed
        // of 4 is sent in as 4|1 = 5 before updateChangedFlags.
        CancelAppointmentReasonsScreenKt.ReasonsSheet(this.modifier, this.value, this.primaryFlag, this.onItemSelected, this.onTextInputValueChange, this.onItemExpand, this.secondaryFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
