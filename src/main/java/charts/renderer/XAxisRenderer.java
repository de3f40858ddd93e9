/*
 * Draws a chart's axis labels and horizontal limit lines, setting each label on a rounded box
 * sized from the measured text plus the two paddings. drawLabels reads each label's y from an
 * interleaved x,y pixel array and places every label at one fixed x. drawLimitLines maps each
 * enabled limit value to a pixel y through the transformer, then draws a full-width line with an
 * optional right-aligned label. The shared labelRect and the base class's path, buffer and clip
 * rect are reused on every call, so two draws must not run at once.
 */
package charts.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

import axes.LimitLine;
import axes.XAxis;

import chartutils.Transformer;
import chartutils.Utils;
import chartutils.ViewPortHandler;

import rendering.AxisRendererBase2;

import app.text.StringUtils;

public final class XAxisRenderer extends AxisRendererBase2 {
    /**
     * Both box paints use flag 1 (anti-aliasing) and start at colour 0, which is fully
     * transparent, so the boxes stay invisible until a caller sets another colour.
     */
    public final Paint backgroundPaint = new Paint(1);
    public final RectF labelRect = new RectF();
    public final int horizontalPadding;
    public final int verticalPadding;
    public final Paint textPaint = new Paint(1);
    public final Paint boxPaint = new Paint(1);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer, int verticalPadding, int horizontalPadding) {
        super(viewPortHandler, xAxis, transformer);
        this.verticalPadding = verticalPadding;
        this.horizontalPadding = horizontalPadding;
        this.backgroundPaint.setColor(0);
        this.boxPaint.setColor(0);
    }

    @Override
    public final void drawLabels(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        XAxis xAxis = this.xAxis;
        int labelCount = xAxis.entryCount;
        // The loop below starts at 1, so entry 0 is always skipped. Lowering the count here also
        // skips the final entry, so with 6 entries and drawLastLabel false only entries 1 to 4 are
        // drawn.
        if (!xAxis.drawLastLabel) {
            labelCount--;
        }
        for (int index = 1; index < labelCount; index++) {
            String label = xAxis.getFormattedLabel(index);
            if (!StringUtils.isBlank(label)) {
                Paint paint = this.axisLabelPaint;
                // The height is measured from "0" rather than from the label, so every box has the
                // same height whatever glyphs the label holds.
                float textHeight = Utils.calcTextHeight(paint, "0");
                float textWidth = (float) ((int) paint.measureText(label));
                RectF rect = this.labelRect;
                int horizontal = this.horizontalPadding;
                float x = fixedPosition - ((float) horizontal);
                // Positions hold x,y pairs, so the y of entry index sits at 2*index+1, e.g.
                // positions[5] for index 2.
                float y = positions[(index << 1) + 1] + offset;
                int vertical = this.verticalPadding;
                // The box ends one padding right of x and starts text width plus padding left of
                // it, which frames text that ends at x. Example: fixedPosition 300, horizontal 8,
                // vertical 4, width 40, height 12 and y 100 give x 292 and a box from (244, 84) to
                // (300, 104).
                rect.set((x - textWidth) - ((float) horizontal), (y - textHeight) - ((float) vertical), ((float) horizontal) + x, y + ((float) vertical));
                canvas.drawRoundRect(rect, 10.0f, 10.0f, this.backgroundPaint);
                canvas.drawText(label, x, y, paint);
            }
        }
    }

    @Override
    public final void drawLimitLines(Canvas canvas) {
        RectF rect;
        ViewPortHandler viewPortHandler = this.viewPortHandler;
        ArrayList limitLines = this.xAxis.limitLines;
        if (limitLines != null && !limitLines.isEmpty()) {
            float[] buffer = this.limitLineBuffer;
            // Only buffer[1] carries a value: each limit is a y value, and the mapped x is never
            // read.
            buffer[0] = 0.0f;
            buffer[1] = 0.0f;
            Path path = this.limitLinePath;
            path.reset();
            for (int i = 0; i < limitLines.size(); i++) {
                LimitLine limitLine = (LimitLine) limitLines.get(i);
                if (limitLine.enabled) {
                    // Saving here and restoring to this count after each line keeps one line's
                    // clip from narrowing the next line's.
                    int save = canvas.save();
                    buffer[1] = limitLine.limit;
                    RectF clipRect = this.limitLineClippingRect;
                    clipRect.set(viewPortHandler.contentRect);
                    // A negative inset grows the content rect by the line width above and below,
                    // so a line lying on the top or bottom edge is not cut in half.
                    clipRect.inset(0.0f, (float) (-limitLine.lineWidth));
                    Paint paint = this.limitLinePaint;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(limitLine.lineColor);
                    paint.setStrokeWidth((float) limitLine.lineWidth);
                    paint.setPathEffect(limitLine.dashPathEffect);
                    transformer.pointValuesToPixel(buffer);
                    canvas.clipRect(clipRect);
                    String label = limitLine.label;
                    if (StringUtils.allNotBlank(label)) {
                        Paint labelPaint = this.textPaint;
                        labelPaint.setStyle(limitLine.textStyle);
                        labelPaint.setColor(limitLine.textColor);
                        labelPaint.setTypeface(limitLine.typeface);
                        labelPaint.setTextSize(limitLine.textSize);
                        // Right alignment makes x the label's right end. With x set one padding
                        // inside contentRect.right, the box's right side lands exactly on
                        // contentRect.right.
                        labelPaint.setTextAlign(Paint.Align.RIGHT);
                        float textHeight = Utils.calcTextHeight(labelPaint, label.substring(label.length() - 1));
                        float textWidth = (float) ((int) labelPaint.measureText(label));
                        float x = viewPortHandler.contentRect.right - ((float) this.horizontalPadding);
                        // Adding half the text height to the line's pixel y moves the baseline
                        // below the line, so the text sits roughly centred on it.
                        float y = buffer[1] + (textHeight / 2.0f);
                        path.moveTo(viewPortHandler.contentRect.left, buffer[1]);
                        path.lineTo(viewPortHandler.contentRect.right, buffer[1]);
                        canvas.drawPath(path, paint);
                        rect = this.labelRect;
                        rect.set((x - textWidth) - ((float) this.horizontalPadding), (y - textHeight) - ((float) this.verticalPadding), x + ((float) this.horizontalPadding), y + ((float) this.verticalPadding));
                        canvas.drawRoundRect(rect, 10.0f, 10.0f, this.boxPaint);
                        canvas.drawText(label, x, y, labelPaint);
                    } else {
                        path.moveTo(viewPortHandler.contentRect.left, buffer[1]);
                        path.lineTo(viewPortHandler.contentRect.right, buffer[1]);
                        canvas.drawPath(path, paint);
                    }
                    // Resetting after drawing keeps the next limit line's path from redrawing this
                    // one.
                    path.reset();
                    canvas.restoreToCount(save);
                }
            }
        }
    }
}
