/*
 * Builds the value axis's tick values and draws its labels and horizontal grid lines.
 * computeAxisValues turns a min–max range and a wanted label count into a rounded step, fills the
 * axis's reusable entries array and decimals, then calls computeSize. drawGridLines later reads
 * those entries, maps them to pixels and draws a line for each one. drawLabel centres each label
 * on its x and hangs it down from its y.
 */
package charts.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.DisplayMetrics;

import axes.ViewPort;
import axes.YAxis;

import chartutils.ChartPoint;
import chartutils.Transformer;
import chartutils.Utils;
import chartutils.ViewPortHandler;

import rendering.AxisRendererBase;

import app.text.StringUtils;

public final class YAxisRenderer extends AxisRendererBase {
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    public YAxisRenderer(ViewPortHandler viewPortHandler, ViewPort viewPort, Transformer transformer) {
        super(viewPortHandler, viewPort, transformer);
        this.axisLabelPaint.setFakeBoldText(true);
    }

    @Override
    public final void computeAxisValues(float min, float max) {
        YAxis yAxis = this.axis;
        int labelCount = yAxis.labelCount;
        double range = (double) Math.abs(max - min);
        int count = 0;
        // A zero label count, equal min and max, or an infinite range leave the axis with an empty
        // entries array and return before decimals or computeSize are touched.
        if (labelCount == 0 || range <= 0.0d || Double.isInfinite(range)) {
            yAxis.entries = new float[0];
            yAxis.entryCount = 0;
            return;
        }
        double interval = Utils.roundToNextSignificant(range / ((double) labelCount));
        if (yAxis.granularityEnabled && interval < yAxis.granularity) {
            interval = (double) yAxis.granularity;
        } else {
            double magnitude = Utils.roundToNextSignificant(Math.pow(10.0d, (double) ((int) Math.log10(interval))));
            // interval/magnitude is the step's leading digit; above 5 the step jumps to the next
            // power of ten. For example, 7 with magnitude 1 gives 10, while 4 stays 4. This bump
            // is skipped whenever granularity has raised the step.
            if (((int) (interval / magnitude)) > 5) {
                interval = Math.floor(magnitude * 10.0d);
            }
        }
        if (yAxis.forceLabels) {
            // Spread exactly labelCount entries evenly over the range.
            interval = (double) (((float) range) / ((float) (labelCount - 1)));
            // Example: min 0, max 100 and labelCount 5 give interval 25 and entries 0, 25, 50, 75,
            // 100.
            yAxis.entryCount = labelCount;
            // The array only grows; a larger old array is kept, and only its first entryCount
            // slots are meaningful afterwards.
            if (yAxis.entries.length < labelCount) {
                yAxis.entries = new float[labelCount];
            }
            while (count < labelCount) {
                yAxis.entries[count] = min;
                min = (float) (((double) min) + interval);
                count++;
            }
        } else {
            double first;
            if (interval != 0.0d) {
                // first is the smallest multiple of interval not below min, and last is the
                // largest not above max. nextUp raises last by one ulp so rounding in the repeated
                // additions does not drop the final tick. Example: min 3, max 47 and interval 10
                // give 10 and about 40, so count is 4 and the entries are 10, 20, 30, 40.
                first = Math.ceil(((double) min) / interval) * interval;
            } else {
                first = 0.0d;
            }
            double last = interval != 0.0d ? Utils.nextUp(Math.floor(((double) max) / interval) * interval) : 0.0d;
            if (interval != 0.0d) {
                count = 0;
                for (double v = first; v <= last; v += interval) {
                    count++;
                }
            }
            yAxis.entryCount = count;
            if (yAxis.entries.length < count) {
                yAxis.entries = new float[count];
            }
            double value = first;
            for (int index = 0; index < count; index++) {
                // -0.0 compares equal to 0.0, so this stores a tick at zero as positive zero.
                if (value == 0.0d) {
                    value = 0.0d;
                }
                yAxis.entries[index] = (float) value;
                value += interval;
            }
        }
        if (interval < 1.0d) {
            // A step below 1 gets as many decimals as its first significant digit needs: 0.05
            // gives ceil(1.30) = 2.
            yAxis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            yAxis.decimals = 0;
        }
        // Called last so that it sees the final entries and decimals.
        computeSize();
    }

    @Override
    public final void drawLabel(Canvas canvas, String label, float x, float y, ChartPoint anchor) {
        if (StringUtils.allNotBlank(label)) {
            Paint paint = this.axisLabelPaint;
            DisplayMetrics displayMetrics = Utils.displayMetrics;
            // Subtracting half the truncated text width centres the label on x.
            float left = x - ((float) ((int) paint.measureText(label))) / 2.0f;
            Paint.FontMetrics metrics = this.fontMetrics;
            paint.getFontMetrics(metrics);
            // Ascent is negative, so subtracting it moves the baseline down and puts the top of
            // the text at y.
            float baseline = y - metrics.ascent;
            Paint.Align textAlign = paint.getTextAlign();
            // Forcing LEFT makes left the true start of the text. The old alignment is restored
            // after drawing because this paint is shared with other drawing.
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, left, baseline, paint);
            paint.setTextAlign(textAlign);
        }
    }

    @Override
    public final void drawGridLines(Canvas canvas) {
        ViewPort viewPort = this.viewPort;
        if (viewPort.gridLinesEnabled && viewPort.enabled) {
            int save = canvas.save();
            canvas.clipRect(getGridClippingRect());
            if (this.gridBuffer.length != axis.entryCount * 2) {
                // The buffer is reallocated only when its size no longer matches, with two slots
                // per entry.
                this.gridBuffer = new float[(viewPort.entryCount * 2)];
            }
            float[] positions = this.gridBuffer;
            for (int i = 0; i < positions.length; i += 2) {
                float[] entries = viewPort.entries;
                int entry = i / 2;
                positions[i] = entries[entry];
                // Both slots of each pair get the entry value before the in-place transform turns
                // them into pixels.
                positions[i + 1] = entries[entry];
            }
            transformer.pointValuesToPixel(positions);
            Paint paint = gridPaint;
            YAxis yAxis = this.viewPort;
            paint.setColor(yAxis.gridColor);
            paint.setStrokeWidth(yAxis.gridLineWidth);
            // Clearing the path effect draws the grid lines solid even if a dash was left on the
            // shared paint.
            paint.setPathEffect(null);
            Path path = this.gridPath;
            path.reset();
            for (int index = 0; index < positions.length; index += 2) {
                // Grid lines are only drawn where the formatted value is not blank.
                if (StringUtils.isNotBlank(viewPort.getValueFormatter().getFormattedValue(viewPort.entries[index / 2]))) {
                    drawGridLine(canvas, positions[index], positions[index + 1], path);
                }
            }
            canvas.restoreToCount(save);
        }
    }
}
