/*
 * Holds all arguments of one RatingBarKt.RatingBar call, the overload with item width and height,
 * padding, a draw block and a press callback. It replays that call when the composition runtime
 * invokes it with a Composer. The Integer second argument is only cast and its value is unused.
 */
package app.rating;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import ui.animation.Change;
import ratingconfig.RatingInterval;
import ratingconfig.Shapes;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RatingBarRecomposer implements Function2 {
    public final Function1 onValueChange;
    public final float itemWidth;
    public final int count;
    public final Change colors;
    public final int changed;
    public final float itemHeight;
    public final int changed1;
    public final float spacing;
    public final Modifier modifier;
    public final float stepSize;
    public final float padding;
    /**
     * changed, changed1 and changed2 are the caller's change-flag words. They are stored as given
     * and handed back on replay.
     */
    public final int changed2;
    public final Shapes shapes;
    public final boolean enabled;
    public final RatingInterval ratingInterval;
    public final Function1 onRatingChange;
    public final Function3 block;
    /**
     * onValueChange, onRatingChange and onRatingPressed are only forwarded to RatingBar; this
     * class never calls them itself.
     */
    public final Function1 onRatingPressed;

    public RatingBarRecomposer(Modifier modifier, float itemWidth, float itemHeight, float spacing, float padding, Change colors, Shapes shapes, int count, float stepSize, RatingInterval ratingInterval, boolean enabled, Function3 block, Function1 onValueChange, Function1 onRatingChange, Function1 onRatingPressed, int changed, int changed1, int changed2) {
        this.modifier = modifier;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
        this.padding = padding;
        this.colors = colors;
        this.shapes = shapes;
        this.count = count;
        this.stepSize = stepSize;
        this.ratingInterval = ratingInterval;
        this.enabled = enabled;
        this.block = block;
        this.onValueChange = onValueChange;
        this.onRatingChange = onRatingChange;
        this.onRatingPressed = onRatingPressed;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Four reference arguments are checked before replay; if any is null, Intrinsics throws
        // instead of the call going ahead.
        Intrinsics.checkNotNullParameter(this.ratingInterval, "$ratingInterval");
        Intrinsics.checkNotNullParameter(this.block, "$block");
        Intrinsics.checkNotNullParameter(this.onRatingChange, "$onRatingChange");
        Intrinsics.checkNotNullParameter(this.onRatingPressed, "$onRatingPressed");
        // Bit 0 is set in changed, then changed and changed1 pass through updateChangedFlags while
        // changed2 is passed unchanged. The arguments keep the order of the constructor and of the
        // first call.
        RatingBarKt.RatingBar(this.modifier, this.itemWidth, this.itemHeight, this.spacing, this.padding, this.colors, this.shapes, this.count, this.stepSize, this.ratingInterval, this.enabled, this.block, this.onValueChange, this.onRatingChange, this.onRatingPressed, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.changed2);
        return Unit.INSTANCE;
    }
}
