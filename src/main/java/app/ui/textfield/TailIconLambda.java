/*
 * Replays one TextFieldKt.Checkbox call with the captured button style, modifier, click handler,
 * enabled flag and tint each time Compose invokes it. The int argument is ignored.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorProducer;

public final class TailIconLambda implements Function2 {
    public final boolean enabled;
    /**
     * Changed-flag word; bit 0 is set in invoke before updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Defaults bit word, forwarded as stored.
     */
    public final int defaultFlags;
    public final ButtonStyle tailIcon;
    public final ColorProducer tintColor;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;

    public TailIconLambda(ButtonStyle tailIcon, androidx.compose.ui.Modifier modifier, Function0 onClick, boolean enabled, ColorProducer tintColor, int changedFlags, int defaultFlags) {
        this.tailIcon = tailIcon;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.tintColor = tintColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only tailIcon is checked; modifier, onClick and tintColor are passed on even if null.
        Intrinsics.checkNotNullParameter(this.tailIcon, "$tailIcon");
        // Arguments go in constructor order, with the Composer inserted after tintColor.
        TextFieldKt.Checkbox(this.tailIcon, this.modifier, this.onClick, this.enabled, this.tintColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
