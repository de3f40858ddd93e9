/*
 * Holds every argument of TextInputKt.TextFieldWithState and, when invoked with a Composer, calls
 * that composable with them. The constructor stores the values together with the three int words
 * changed, changed1 and defaults. invoke null-checks the five reference arguments it requires,
 * runs both changed words through updateChangedFlags and forwards everything in the order the
 * target expects. The Integer passed to invoke is unboxed and ignored, so only the captured words
 * reach the call.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.adapters.h0_2;

public final class BorderedTextInputLambda implements Function2 {

    public final d0.b_2 inputTextValueAlignment;
    public final long textColor;
    public final long backgroundColor;
    public final h0_2 borderShape;
    public final TextFieldValue inputTextValue;
    /**
     * placeholder is not null-checked in invoke, so a null value reaches TextFieldWithState as is.
     */
    public final String placeholder;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onHideInputClick;
    public final boolean showHideButton;
    public final long borderColor;
    public final boolean singleLine;
    public final Function2 basicTextField;
    /**
     * changed, changed1 and defaults are forwarded, after the composer, as TextFieldWithState's
     * last three arguments.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public BorderedTextInputLambda(d0.b_2 inputTextValueAlignment, long textColor, long backgroundColor, h0_2 borderShape, TextFieldValue inputTextValue, String placeholder, boolean enabled, boolean readOnly, Function1 onHideInputClick, boolean showHideButton, long borderColor, boolean singleLine, Function2 basicTextField, int changed, int changed1, int defaults) {
        this.inputTextValueAlignment = inputTextValueAlignment;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderShape = borderShape;
        this.inputTextValue = inputTextValue;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onHideInputClick = onHideInputClick;
        this.showHideButton = showHideButton;
        this.borderColor = borderColor;
        this.singleLine = singleLine;
        this.basicTextField = basicTextField;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        d0.b_2 inputTextValueAlignment = this.inputTextValueAlignment;
        // Each checkNotNullParameter throws before any composable is called if its field is null.
        // The message carries the captured name, such as $borderShape.
        Intrinsics.checkNotNullParameter(inputTextValueAlignment, "$inputTextValueAlignment");
        h0_2 shape = this.borderShape;
        Intrinsics.checkNotNullParameter(shape, "$borderShape");
        TextFieldValue inputTextValue = this.inputTextValue;
        Intrinsics.checkNotNullParameter(inputTextValue, "$inputTextValue");
        Function1 onHideInputClick = this.onHideInputClick;
        Intrinsics.checkNotNullParameter(onHideInputClick, "$onHideInputClick");
        Function2 basicTextField = this.basicTextField;
        Intrinsics.checkNotNullParameter(basicTextField, "$basicTextField");
        // Only the first word gets bit 0 forced on, so 6 becomes 7 before updateChangedFlags.
        // changed1 goes through unmodified, and defaults is not transformed at all.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments are positional. The composer follows basicTextField, then come the two updated
        // words and then defaults. textColor, backgroundColor and borderColor are all long values,
        // so swapping them would still compile.
        TextInputKt.TextFieldWithState(inputTextValueAlignment, this.textColor, this.backgroundColor, shape, inputTextValue, this.placeholder, this.enabled, this.readOnly, onHideInputClick, this.showHideButton, this.borderColor, this.singleLine, basicTextField, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
