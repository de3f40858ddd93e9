/*
 * Restart block that reruns ProgressBar with the progress, modifier, colors and stroke width
 * captured at construction, so Compose can redraw that one call on its own. The Integer flags
 * argument is unboxed and ignored, and the captured changed bits go through updateChangedFlags
 * with bit 0 set.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class SpacedContentLambda implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final ProgressBarColors colors;
    public final float strokeWidth;
    public final int changed;
    /**
     * Bit mask of the parameters left to ProgressBar's defaults; forwarded unchanged.
     */
    public final int defaultBits;

    public SpacedContentLambda(float progress, Modifier modifier, ProgressBarColors progressBarColors, float strokeWidth, int changed, int defaultBits) {
        this.progress = progress;
        this.modifier = modifier;
        this.colors = progressBarColors;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        int changed = this.changed;
        int defaultBits = this.defaultBits;
        ProgressBarKt.ProgressBar(this.progress, this.modifier, this.colors, this.strokeWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
