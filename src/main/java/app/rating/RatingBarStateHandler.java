/*
 * Handles one pointer change on the rating bar. It reports the pressed state, turns the pointer's
 * x position into a rating, reports that rating, and starts animating the shown value towards it.
 * The Float second argument is only cast and its value is unused.
 */
package app.rating;

import animation.Animatable;

import kotlin.Unit;

import builders.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import geometry.OffsetUtils;

import java.util.List;

import pointer.PointerChange;

import ratingconfig.RatingInterval;

public final class RatingBarStateHandler implements Function2 {
    public final RatingInterval ratingInterval;
    public final float spacing;
    public final Function1 onEnabledChange;
    public final float padding;
    public final boolean enabled;
    public final Animatable animatable;
    public final Function1 onValueChange;
    public final int count;
    public final CoroutineScope scope;
    public final List items;

    public RatingBarStateHandler(Function1 onEnabledChange, List items, float spacing, float padding, int count, RatingInterval ratingInterval, boolean enabled, Function1 onValueChange, CoroutineScope scope, Animatable animatable) {
        this.onEnabledChange = onEnabledChange;
        this.items = items;
        this.spacing = spacing;
        this.padding = padding;
        this.count = count;
        this.ratingInterval = ratingInterval;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.scope = scope;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PointerChange change = (PointerChange) obj;
        ((Float) obj2).getClass();
        // The change is consumed first, which marks it as handled for any other pointer handler
        // that checks for that.
        change.consume();
        Boolean pressed = change.pressed;
        this.onEnabledChange.invoke(pressed);
        float x = OffsetUtils.getX(change.position);
        // Apart from x, every input to calculateRating was captured at construction (items,
        // spacing, padding, count, interval and enabled), so within one handler only the pointer
        // position changes the result.
        float rating = RatingBarKt.calculateRating(x, this.items, this.spacing, this.padding, this.count, this.ratingInterval, this.enabled);
        Float boxedRating = rating;
        this.onValueChange.invoke(boxedRating);
        // Animates the shown rating towards the new value.
        AnimateRatingLambda animateRating = new AnimateRatingLambda(this.animatable, rating, null);
        // The animation runs in a new coroutine on scope with the default context and start, so
        // invoke returns without waiting for it.
        BuildersKt.launch(this.scope, null, null, animateRating, 3);
        return Unit.INSTANCE;
    }
}
