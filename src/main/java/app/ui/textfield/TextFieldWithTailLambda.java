/*
 * Captures the arguments of TextFieldKt.LabeledRow and calls that composable with a Composer when
 * invoked. inputText, basicTextField and tailButton are null-checked; label and extraContent may
 * be null and go through unchecked. The changed word gets bit 0 forced on before
 * updateChangedFlags, and defaults passes through unchanged.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class TextFieldWithTailLambda implements Function2 {

    public final String inputText;
    public final String label;
    public final long color;
    public final Function2 basicTextField;
    public final Function2 tailButton;
    /**
     * extraContent is the only one of the three Function2 slots left without a null check.
     */
    public final Function2 extraContent;
    public final int changed;
    public final int defaults;

    public TextFieldWithTailLambda(String inputText, String label, long color, Function2 basicTextField, Function2 tailButton, Function2 extraContent, int changed, int defaults) {
        this.inputText = inputText;
        this.label = label;
        this.color = color;
        this.basicTextField = basicTextField;
        this.tailButton = tailButton;
        this.extraContent = extraContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String inputText = this.inputText;
        Intrinsics.checkNotNullParameter(inputText, "$inputText");
        Function2 basicTextField = this.basicTextField;
        Intrinsics.checkNotNullParameter(basicTextField, "$basicTextField");
        Function2 tailButton = this.tailButton;
        Intrinsics.checkNotNullParameter(tailButton, "$tailButton");
        // For example, a captured changed of 2 becomes 3.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Order: text, label, color, the two checked composable slots, the unchecked extra
        // content, then the composer, the updated flags and defaults.
        TextFieldKt.LabeledRow(inputText, this.label, this.color, basicTextField, tailButton, this.extraContent, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
