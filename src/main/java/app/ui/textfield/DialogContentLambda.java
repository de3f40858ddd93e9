/*
 * Captures the arguments of one TimeInputFieldComponent.timeInputField call so that Compose can
 * replay it with a new Composer. invoke ignores its int argument and checks three captured values
 * for null. It then passes everything back with the stored flag words.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorProducer;

import java.time.LocalTime;

public final class DialogContentLambda implements Function2 {
    public final boolean enabled;
    public final boolean isError;
    /**
     * Changed-flag word for the replayed call; bit 0 is set in invoke before updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Defaults bit word, forwarded as stored.
     */
    public final int defaultFlags;
    public final ColorProducer colors;
    public final LocalTime time;
    /**
     * Called by timeInputField with the new time; it is null-checked on every replay.
     */
    public final Function1 onTimeChange;
    public final String dialogLabel;
    public final String confirmDialogText;
    public final androidx.compose.ui.Modifier modifier;
    public final String placeholder;
    public final String supportingText;

    public DialogContentLambda(LocalTime time, Function1 onTimeChange, String dialogLabel, String confirmDialogText, androidx.compose.ui.Modifier modifier, String placeholder, boolean enabled, String supportingText, boolean isError, ColorProducer colors, int changedFlags, int defaultFlags) {
        this.time = time;
        this.onTimeChange = onTimeChange;
        this.dialogLabel = dialogLabel;
        this.confirmDialogText = confirmDialogText;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.supportingText = supportingText;
        this.isError = isError;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only onTimeChange, dialogLabel and confirmDialogText are checked. time, modifier,
        // placeholder, supportingText and colors may be null when they reach timeInputField. A
        // failing check throws before any composition happens.
        Intrinsics.checkNotNullParameter(this.onTimeChange, "$onTimeInputValueChange");
        Intrinsics.checkNotNullParameter(this.dialogLabel, "$dialogLabel");
        Intrinsics.checkNotNullParameter(this.confirmDialogText, "$confirmDialogText");
        // Arguments go in constructor order, with the Composer inserted after colors. ORing 1 sets
        // bit 0 of changedFlags before updateChangedFlags.
        TimeInputFieldComponent.timeInputField(this.time, this.onTimeChange, this.dialogLabel, this.confirmDialogText, this.modifier, this.placeholder, this.enabled, this.supportingText, this.isError, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
