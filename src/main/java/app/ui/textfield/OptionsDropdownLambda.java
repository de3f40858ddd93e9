/*
 * Keeps the arguments of ExposedDropdownKt.SelectionDropdown and, when invoked, calls that
 * composable with them and the given Composer. The options list and onOptionSelected are
 * null-checked first. selectedText, label, placeholder, modifier and colorProducer may be null and
 * are passed on as stored. The single changed word gets bit 0 forced on before updateChangedFlags,
 * while defaults goes through as is.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import java.util.List;

public final class OptionsDropdownLambda implements Function2 {

    public final String selectedText;
    /**
     * The same List reference given to the constructor is handed to SelectionDropdown on each
     * invoke.
     */
    public final List options;
    public final Function1 onOptionSelected;
    public final Modifier modifier;
    public final String label;
    public final String placeholder;
    public final boolean enabled;
    public final androidx.compose.foundation.interaction.MutableInteractionSource colorProducer;
    public final int changed;
    public final int defaults;

    public OptionsDropdownLambda(String selectedText, List options, Function1 onOptionSelected, Modifier modifier, String label, String placeholder, boolean enabled, androidx.compose.foundation.interaction.MutableInteractionSource colorProducer, int changed, int defaults) {
        this.selectedText = selectedText;
        this.options = options;
        this.onOptionSelected = onOptionSelected;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.colorProducer = colorProducer;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        List options = this.options;
        Intrinsics.checkNotNullParameter(options, "$options");
        Function1 onOptionSelected = this.onOptionSelected;
        Intrinsics.checkNotNullParameter(onOptionSelected, "$onOptionSelected");
        // A captured changed of 0 becomes 1. The Integer passed to invoke is unboxed and otherwise
        // ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ExposedDropdownKt.SelectionDropdown(this.selectedText, options, onOptionSelected, this.modifier, this.label, this.placeholder, this.enabled, this.colorProducer, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
