/*
 * Paints a rating row in three passes over one DrawScope. First every item is drawn with the
 * filled painter, then a rect covers the row from startOffset onwards, then every item is drawn
 * with the empty painter. RatingBarDrawer runs it inside a saved canvas layer, so all three passes
 * combine there before the layer is restored.
 */
package app.rating;

import kotlin.Unit;

import common.AwaitAllKt;

import draw.DrawScope;
import draw.DrawScopeKt;

import kotlin.jvm.functions.Function1;

import graphics.ColorFilter;
import app.adapters.ColorKt;

import kotlin.jvm.internal.Intrinsics;

import measure.MeasurementFormatter;

import painter.Painter;

import vector.VectorPainter;

public final class RatingRowDrawLambda implements Function1 {
    public final ColorFilter filledColorFilter;
    public final ColorFilter emptyColorFilter;
    public final Painter filledPainter;
    public final float itemHeight;
    public final Painter emptyPainter;
    public final int count;
    public final float itemWidth;
    public final float spacing;
    public final float startOffset;
    public final float totalWidth;
    public final float totalHeight;

    public RatingRowDrawLambda(int count, float itemWidth, float spacing, float startOffset, float totalWidth, float totalHeight, VectorPainter filledPainter, float itemHeight, ColorFilter filledColorFilter, VectorPainter emptyPainter, ColorFilter emptyColorFilter) {
        this.count = count;
        this.itemWidth = itemWidth;
        this.spacing = spacing;
        this.startOffset = startOffset;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.filledPainter = filledPainter;
        this.itemHeight = itemHeight;
        this.filledColorFilter = filledColorFilter;
        this.emptyPainter = emptyPainter;
        this.emptyColorFilter = emptyColorFilter;
    }

    @Override
    public final Object invoke(Object obj) {
        ColorFilter filledColorFilter = this.filledColorFilter;
        ColorFilter emptyColorFilter = this.emptyColorFilter;
        DrawScope drawScope = (DrawScope) obj;
        Painter filledPainter = this.filledPainter;
        Intrinsics.checkNotNullParameter(filledPainter, "$painterFilled");
        Painter emptyPainter = this.emptyPainter;
        Intrinsics.checkNotNullParameter(emptyPainter, "$painterEmpty");
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithLayer");
        // With count 0 both loops are skipped and only the rect is drawn.
        for (int i = 0; i < this.count; i++) {
            float f = i;
            // Item i starts after i items and i gaps; with itemWidth 32 and spacing 10, item 3
            // starts at 126.
            float offset = (this.spacing * f) + (this.itemWidth * f);
            drawScope.getDrawContext().transform.translate(offset, 0.0f);
            try {
                Painter.draw(filledPainter, drawScope, MeasurementFormatter.sizeOf(this.itemWidth, this.itemHeight), filledColorFilter);
            } finally {
                // Translating back in finally restores the transform even if drawing throws, so
                // the next item's offset is applied from the origin again.
                drawScope.getDrawContext().transform.translate(-offset, -0.0f);
            }
        }
        // Rect over the part of the row beyond the rating.
        DrawScopeKt.drawRect(drawScope, ColorKt.defaultColor, AwaitAllKt.offsetOf(this.startOffset, 0.0f), MeasurementFormatter.sizeOf(this.totalWidth, this.totalHeight), 0.0f, null, 5, 56);
        // The second pass uses the same offsets and size as the first, so each empty icon lands
        // exactly on its filled one.
        for (int i = 0; i < this.count; i++) {
            float f = i;
            float offset = (this.spacing * f) + (this.itemWidth * f);
            drawScope.getDrawContext().transform.translate(offset, 0.0f);
            try {
                Painter.draw(emptyPainter, drawScope, MeasurementFormatter.sizeOf(this.itemWidth, this.itemHeight), emptyColorFilter);
            } finally {
                drawScope.getDrawContext().transform.translate(-offset, -0.0f);
            }
        }
        return Unit.INSTANCE;
    }
}
