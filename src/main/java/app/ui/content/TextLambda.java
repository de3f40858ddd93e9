/*
 * Re-runs TextWithLinks with the text, modifier, style, two long values, line limits and overflow
 * callback captured at construction, forwarding the Composer it receives.
 */
package app.ui.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextStyle textStyle;
    /**
     * spanStart and spanEnd, like maxLines and minLines, are handed to TextWithLinks exactly as
     * stored.
     */
    public final long spanStart;
    public final long spanEnd;
    public final int maxLines;
    public final int minLines;
    public final Function1 onOverflow;
    public final int changedFlags;
    public final int changedFlags2;

    public TextLambda(String str, Modifier modifier, TextStyle textStyle, long spanStart, long spanEnd, int maxLines, int minLines, Function1 onOverflow, int changedFlags, int changedFlags2) {
        this.text = str;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onOverflow = onOverflow;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String text = this.text;
        // Only text is null-checked; the other references are forwarded as stored.
        Intrinsics.checkNotNullParameter(text, "$text");
        // Bit 0 is set on changedFlags before updateChangedFlags to force the restarted call;
        // changedFlags2 passes unchanged.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextWithLinksKt.TextWithLinks(text, modifier, textStyle, spanStart, spanEnd, maxLines, minLines, onOverflow, composer, flags, changedFlags2);
        return Unit.INSTANCE;
    }
}
