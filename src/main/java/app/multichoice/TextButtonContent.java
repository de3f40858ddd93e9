/*
 * Calls a multiple-choice item: on invoke with a Composer, it checks that the captured text and
 * click handler are non-null. It then calls MultipleChoiceItemKt.MultipleChoiceItem with every
 * captured argument, an updated change mask and the unchanged defaults mask.
 */
package app.multichoice;

import alignment.AlignmentPresets;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextButtonContent implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final MultipleChoiceButtonColors colors;
    public final MutableInteractionSource interactionSource;
    /**
     * Held as AlignmentPresets and passed to MultipleChoiceItem in the position right after the
     * interaction source.
     */
    public final AlignmentPresets textStyle;
    public final long elevation;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Nothing is validated here; the null checks for text and onClick run only when invoke is
     * called.
     */
    public TextButtonContent(String text, Function0 onClick, Modifier modifier, boolean enabled, MultipleChoiceButtonColors multipleChoiceButtonColors, MutableInteractionSource colorProducer, AlignmentPresets alignmentPresets, long elevation, int changedFlags, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = multipleChoiceButtonColors;
        this.interactionSource = colorProducer;
        this.textStyle = alignmentPresets;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String text = this.text;
        // Both checks fail before any composition work if the captured text or click handler is
        // null.
        Intrinsics.checkNotNullParameter(text, "$text");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // For example, a captured mask of 8 enters updateChangedFlags as 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MultipleChoiceItemKt.MultipleChoiceItem(text, onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.textStyle, this.elevation, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
