/*
 * Captures the full argument set of FormScreens.FormFieldRow, including the current TextFieldValue
 * and three callbacks for item selection, text change and expansion. It replays that call with the
 * Composer passed to invoke. Every captured reference is null-checked before the call; only the
 * enabled flag, a primitive, skips the check.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputContentLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Fixed at construction, so each replay passes the same TextFieldValue.
     */
    public final TextFieldValue value;
    public final boolean enabled;
    public final Function1 onItemSelected;
    public final Function1 onTextInputValueChange;
    public final Function1 onItemExpand;
    public final int changed;

    public TextInputContentLambda(Modifier modifier, TextFieldValue textFieldValue, boolean z, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.modifier = modifier;
        this.value = textFieldValue;
        this.enabled = z;
        this.onItemSelected = function1;
        this.onTextInputValueChange = function12;
        this.onItemExpand = function13;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        TextFieldValue textFieldValue = this.value;
        Intrinsics.checkNotNullParameter(textFieldValue, "$value");
        Function1 function1 = this.onItemSelected;
        Intrinsics.checkNotNullParameter(function1, "$onItemSelected");
        Function1 function12 = this.onTextInputValueChange;
        Intrinsics.checkNotNullParameter(function12, "$onTextInputValueChange");
        Function1 function13 = this.onItemExpand;
        Intrinsics.checkNotNullParameter(function13, "$onItemExpand");
        // Bit 0 of the changed mask is set so the replay runs even when the arguments are
        // unchanged; FormFieldRow takes no defaults mask.
        FormScreens.FormFieldRow(modifier, textFieldValue, this.enabled, function1, function12, function13, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
