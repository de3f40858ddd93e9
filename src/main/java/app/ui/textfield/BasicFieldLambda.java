/*
 * Captures every argument of one TextFieldKt.ChipWithContent call so that Compose can run that
 * call again as a function of a Composer and an int. invoke ignores the int, null-checks four of
 * the captured values and passes all of them back to ChipWithContent along with the two stored
 * flag words.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BasicFieldLambda implements Function2 {
    public final long borderColor;
    /**
     * Changed-flag word for the replayed call; invoke sets bit 0 in it before passing it through
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Defaults bit word, passed to ChipWithContent exactly as stored.
     */
    public final int defaultFlags;
    public final String inputText;
    public final String placeholder;
    public final long backgroundColor;
    public final long textColor;
    public final Shape borderShape;
    public final Function2 basicTextField;
    public final Function2 tailButton;
    public final Function2 leadingButton;

    public BasicFieldLambda(String inputText, String placeholder, long backgroundColor, long textColor, long borderColor, Shape borderShape, Function2 basicTextField, Function2 tailButton, Function2 leadingButton, int changedFlags, int defaultFlags) {
        this.inputText = inputText;
        this.placeholder = placeholder;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.borderColor = borderColor;
        this.borderShape = borderShape;
        this.basicTextField = basicTextField;
        this.tailButton = tailButton;
        this.leadingButton = leadingButton;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only inputText, borderShape, basicTextField and tailButton are checked; placeholder and
        // leadingButton reach ChipWithContent unchecked and may be null. A failing check throws
        // before anything is composed.
        Intrinsics.checkNotNullParameter(this.inputText, "$inputText");
        Intrinsics.checkNotNullParameter(this.borderShape, "$borderShape");
        Intrinsics.checkNotNullParameter(this.basicTextField, "$basicTextField");
        Intrinsics.checkNotNullParameter(this.tailButton, "$tailButton");
        // The arguments are passed in the same order the constructor takes them, with the Composer
        // inserted after leadingButton. ORing 1 sets bit 0 of changedFlags before
        // updateChangedFlags adjusts it, and defaultFlags is not changed.
        TextFieldKt.ChipWithContent(this.inputText, this.placeholder, this.backgroundColor, this.textColor, this.borderColor, this.borderShape, this.basicTextField, this.tailButton, this.leadingButton, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        // Function2 must return an object, so the call's result is reported as Unit.
        return Unit.INSTANCE;
    }
}
