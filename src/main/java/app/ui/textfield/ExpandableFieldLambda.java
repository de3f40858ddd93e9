/*
 * Captures the arguments of ExposedDropdownKt.DropdownTextField and, when invoked with a Composer,
 * calls that composable with them. Only onExpandedChange is null-checked. selectedText, modifier,
 * label, colors and colorProducer are passed on as stored, even when null. The single changed word
 * gets bit 0 forced on before updateChangedFlags, and defaults is forwarded untouched.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ExpandableFieldLambda implements Function2 {

    public final String selectedText;
    public final boolean expanded;
    public final Function1 onExpandedChange;
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final FilledDropdownColors colors;
    /**
     * Forwarded as DropdownTextField's eighth argument, right before the composer.
     */
    public final androidx.compose.foundation.interaction.MutableInteractionSource colorProducer;
    public final int changed;
    public final int defaults;

    public ExpandableFieldLambda(String selectedText, boolean expanded, Function1 onExpandedChange, Modifier modifier, String label, boolean enabled, FilledDropdownColors colors, androidx.compose.foundation.interaction.MutableInteractionSource colorProducer, int changed, int defaults) {
        this.selectedText = selectedText;
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
        this.colorProducer = colorProducer;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Function1 onExpandedChange = this.onExpandedChange;
        Intrinsics.checkNotNullParameter(onExpandedChange, "$onExpandedChange");
        // A captured changed of 8 becomes 9 before updateChangedFlags. The Integer passed to
        // invoke plays no part.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ExposedDropdownKt.DropdownTextField(this.selectedText, this.expanded, onExpandedChange, this.modifier, this.label, this.enabled, this.colors, this.colorProducer, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
