/*
 * Captures every argument of one RatingBarImplKt.RatingBar call so the composition runtime can run
 * that same call again by invoking it with a Composer. The Integer second argument is only cast
 * and its value is unused. The stored values are passed back unchanged, except for the change-flag
 * words.
 */
package app.rating;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ui.animation.Change;
import ratingconfig.RatingInterval;
import ratingconfig.Shapes;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RatingBarComposableLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final int count;
    public final FetchTicketChallengesUseCase colors;
    public final Change style;
    public final Function1 onValueChange;
    public final float width;
    /**
     * changed, changed1 and changed2 are the bit-packed change-flag words of the first call; on
     * replay changed and changed1 go through updateChangedFlags, while changed2 is passed as it
     * is.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final Shapes shapes;
    public final Function1 onRatingChange;
    public final float stepSize;
    public final RatingInterval ratingInterval;
    public final float spacing;

    public RatingBarComposableLambda(Modifier modifier, float width, FetchTicketChallengesUseCase colors, float spacing, Change style, Shapes shapes, int count, float stepSize, RatingInterval ratingInterval, boolean enabled, Function1 onValueChange, Function1 onRatingChange, int changed, int changed1, int changed2) {
        this.modifier = modifier;
        this.width = width;
        this.colors = colors;
        this.spacing = spacing;
        this.style = style;
        this.shapes = shapes;
        this.count = count;
        this.stepSize = stepSize;
        this.ratingInterval = ratingInterval;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onRatingChange = onRatingChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Intrinsics.checkNotNullParameter(this.onRatingChange, "$onRatingChange");
        // Bit 0 is forced on in changed before updateChangedFlags runs. onRatingChange is checked
        // first, so a null value throws here instead of reaching RatingBar.
        RatingBarImplKt.RatingBar(this.modifier, this.width, this.colors, this.spacing, this.style, this.shapes, this.count, this.stepSize, this.ratingInterval, this.enabled, this.onValueChange, this.onRatingChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.changed2);
        return Unit.INSTANCE;
    }
}
