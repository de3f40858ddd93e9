/*
 * Adapts a three-argument draw block into a one-argument callback that takes a DrawScope. Each
 * call reads the animatable's value at that moment, so what gets drawn follows the animation frame
 * by frame instead of a value fixed at construction.
 */
package app.rating;

import animation.Animatable;

import kotlin.Unit;

import draw.DrawScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class RatingBarBehindLambda implements Function1 {
    public final Animatable animatableRating;
    public final float strokeWidth;
    public final Function3 block;

    public RatingBarBehindLambda(Function3 block, Animatable animatableRating, float strokeWidth) {
        this.block = block;
        this.animatableRating = animatableRating;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        Function3 block = this.block;
        Animatable animatableRating = this.animatableRating;
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(animatableRating, "$animatableRating");
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        // The block receives the scope, the current animated value as the rating, and strokeWidth
        // boxed to Float as its third argument.
        block.invoke(drawScope, animatableRating.getValue(), Float.valueOf(this.strokeWidth));
        return Unit.INSTANCE;
    }
}
