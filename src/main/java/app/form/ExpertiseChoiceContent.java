/*
 * Replays a FormComponents.FormField call with a captured modifier, text value, enabled flag and
 * three callbacks, so Compose can recompose that field on its own. invoke takes the Composer as
 * its first argument, ignores the second and returns Unit.INSTANCE.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpertiseChoiceContent implements Function2 {
    public final Modifier $modifier;
    public final TextFieldValue $value;
    public final boolean $isEnabled;
    public final Function1 $onItemSelected;
    public final Function1 $onTextInputValueChange;
    public final Function1 $onItemExpand;
    /**
     * Changed-argument bit mask from the caller; invoke forwards it with its lowest bit set.
     */
    public final int $$changed;

    public ExpertiseChoiceContent(Modifier modifier, TextFieldValue textFieldValue, boolean bl, Function1 function1, Function1 function12, Function1 function13, int n) {
        this.$modifier = modifier;
        this.$value = textFieldValue;
        this.$isEnabled = bl;
        this.$onItemSelected = function1;
        this.$onTextInputValueChange = function12;
        this.$onItemExpand = function13;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object destructuringMarker) {
        Modifier modifier = this.$modifier;
        TextFieldValue textFieldValue = this.$value;
        Function1 function1 = this.$onItemSelected;
        Function1 function12 = this.$onTextInputValueChange;
        Function1 function13 = this.$onItemExpand;
        // ORs in 1 before the runtime normalises the mask, so a captured 6 is normalised from 7.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FormComponents.FormField(modifier, textFieldValue, this.$isEnabled, function1, function12, function13, (Composer)object, n);
        return Unit.INSTANCE;
    }
}
