/*
 * Draws a row of count rating icons in a DrawScope, split at the given rating. It divides the
 * width into equal items with spacing between them, finds where the rating ends, and passes those
 * numbers to RatingRowDrawLambda. That lambda paints inside a canvas layer saved and restored
 * here.
 */
package app.rating;

import android.graphics.Canvas;

import kotlin.Unit;

import draw.DrawScope;

import kotlin.jvm.functions.Function3;

import geometry.SizeKt;

import graphics.CanvasConversionKt;
import graphics.ColorFilter;

import kotlin.jvm.internal.Intrinsics;

import math.MathUtils;

import vector.VectorPainter;

public final class RatingBarDrawer implements Function3 {
    public final ColorFilter colorFilterBackground;
    public final int count;
    public final VectorPainter painterBackground;
    public final VectorPainter painterForeground;
    public final ColorFilter colorFilterForeground;

    public RatingBarDrawer(int count, VectorPainter painterBackground, VectorPainter painterForeground, ColorFilter colorFilterForeground, ColorFilter colorFilterBackground) {
        this.count = count;
        this.painterBackground = painterBackground;
        this.painterForeground = painterForeground;
        this.colorFilterForeground = colorFilterForeground;
        this.colorFilterBackground = colorFilterBackground;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VectorPainter painterBackground = this.painterBackground;
        VectorPainter painterForeground = this.painterForeground;
        ColorFilter colorFilterForeground = this.colorFilterForeground;
        ColorFilter colorFilterBackground = this.colorFilterBackground;
        DrawScope drawScope = (DrawScope) obj;
        float rating = ((Float) obj2).floatValue();
        float spacing = ((Float) obj3).floatValue();
        Intrinsics.checkNotNullParameter(painterBackground, "$painterBackground");
        Intrinsics.checkNotNullParameter(painterForeground, "$painterForeground");
        Intrinsics.checkNotNullParameter(colorFilterForeground, "$colorFilterForeground");
        Intrinsics.checkNotNullParameter(colorFilterBackground, "$colorFilterBackground");
        Intrinsics.checkNotNullParameter(drawScope, "$this$RatingBarImpl");
        int count = this.count;
        // When count is 0 nothing is drawn, which also avoids dividing by count below.
        if (count != 0) {
            float totalWidth = SizeKt.widthOf(drawScope.getSize());
            // Each item gets an equal share of the width left after count-1 gaps; for example
            // width 200, spacing 10 and count 5 give (200-40)/5 = 32. The height is then capped at
            // that width.
            float itemWidth = (SizeKt.widthOf(drawScope.getSize()) - (count - 1) * spacing) / count;
            float itemHeight = MathUtils.minOf(SizeKt.heightOf(drawScope.getSize()), itemWidth);
            float totalHeight = SizeKt.heightOf(drawScope.getSize());
            float ratingWidth = itemWidth * rating;
            // The rating ends after the width of the rated items plus one gap for each whole item
            // passed. With itemWidth 32, spacing 10 and rating 2.5 that is 80 + 20 = 100, and
            // totalWidth - 100 is the rest of the row after it.
            float ratingOffset = (spacing * ((int) rating)) + ratingWidth;
            RatingRowDrawLambda rowDraw = new RatingRowDrawLambda(count, itemWidth, spacing, ratingOffset, totalWidth - ratingOffset, totalHeight, painterForeground, itemHeight, colorFilterBackground, painterBackground, colorFilterForeground);
            Canvas canvas = CanvasConversionKt.toAndroidCanvas(drawScope.getDrawContext().getCanvas());
            // The row is drawn into an offscreen layer that restoreToCount closes, so the row's
            // rect and icons combine within that layer before it reaches the canvas.
            int saveLayer = canvas.saveLayer(null, null);
            rowDraw.invoke(drawScope);
            canvas.restoreToCount(saveLayer);
        }
        return Unit.INSTANCE;
    }
}
