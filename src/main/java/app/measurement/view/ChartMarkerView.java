/*
 * Draws a LineChart marker: two filled circles at the touched point and an inflated label card
 * with the formatted value and date. The chart calls refreshContent to fill and size the card,
 * then draw to paint it next to the point. The card is shifted by an offset that by default
 * centres it horizontally. draw clamps that shift so the card stays inside the chart's width and
 * height. The chart is held weakly, and when it is gone only the right and bottom clamps are
 * skipped.
 */
package app.measurement.view;

import app.databinding.AbstractTextViewsBinding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import co.torravel.mivemex.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

import measurement.Measurement;

public final class ChartMarkerView extends RelativeLayout implements IMarker {
    public final AbstractTextViewsBinding binding;
    /**
     * Held weakly so the marker does not keep the chart alive; getChartView returns null when
     * either the reference or its chart is missing.
     */
    public final WeakReference<LineChart> chartRef;
    public ValueFormatter dateValueFormatter;
    /**
     * Scratch point reused on every draw and reset from getOffset each time, so clamping never
     * builds up across calls.
     */
    public final MPPointF dragOffset;
    public final int innerColor;
    public final int innerRadius;
    public MPPointF offset;
    public final int outerColor;
    public final int outerRadius;
    public final Paint paint;
    public ValueFormatter valueFormatter;

    public ChartMarkerView(Context context, int innerColor, int outerColor, int innerRadius, int outerRadius, WeakReference<LineChart> chartRef) {
        super(context);
        Paint paint = new Paint(1);
        this.paint = paint;
        this.dragOffset = new MPPointF();
        this.innerColor = innerColor;
        this.outerColor = outerColor;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.chartRef = chartRef;
        paint.setStyle(Paint.Style.FILL);
        // Inflated without attaching, then added as a child on the next line so the binding's root
        // sits inside this layout.
        AbstractTextViewsBinding inflate = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_measurement_chart_point, this, false);
        this.binding = inflate;
        addView(inflate.getRoot());
    }

    private LineChart getChartView() {
        WeakReference<LineChart> weakReference = this.chartRef;
        if (weakReference == null) {
            return null;
        }
        return (LineChart) weakReference.get();
    }

    public final void draw(Canvas canvas, float x, float y) {
        MPPointF currentOffset = getOffset();
        this.dragOffset.x = currentOffset.x;
        this.dragOffset.y = currentOffset.y;
        float width = (float) getWidth();
        float height = (float) getHeight();
        LineChart chartView = getChartView();
        // Keep the marker inside the chart bounds
        MPPointF dragX = this.dragOffset;
        float dx = dragX.x;
        // Left edge example: with x = 10 and an offset of -50 the card would start at -40, so the
        // shift becomes -10 and the card starts at 0.
        if (x + dx < 0.0f) {
            dragX.x = -x;
        } else if (chartView != null && x + width + dx > ((float) chartView.getWidth())) {
            // Right edge example: chart width 300, x = 280, card width 100 and shift -50 reach
            // 330, so the shift becomes 300 - 280 - 100 = -80 and the card ends at 300.
            this.dragOffset.x = (((float) chartView.getWidth()) - x) - width;
        }
        MPPointF dragY = this.dragOffset;
        float dy = dragY.y;
        // The vertical check mirrors the horizontal one, using the card height and the chart
        // height.
        if (y + dy < 0.0f) {
            dragY.y = -y;
        } else if (chartView != null && y + height + dy > ((float) chartView.getHeight())) {
            this.dragOffset.y = (((float) chartView.getHeight()) - y) - height;
        }
        // Saving first lets restoreToCount undo the translate, so the chart's later drawing is not
        // shifted.
        int save = canvas.save();
        Paint markerPaint = this.paint;
        markerPaint.setColor(this.innerColor);
        canvas.drawCircle(x, y, (float) this.innerRadius, markerPaint);
        markerPaint.setColor(this.outerColor);
        canvas.drawCircle(x, y, (float) this.outerRadius, markerPaint);
        // Moves the origin to the clamped corner so draw(canvas) paints the card there.
        canvas.translate(x + this.dragOffset.x, y + this.dragOffset.y);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    public MPPointF getOffset() {
        if (this.offset == null) {
            // Cached after the first call, so it keeps the width from that moment; if the width is
            // 0 then, the offset stays 0.
            this.offset = new MPPointF(-(((float) getWidth()) / 2.0f), 0.0f);
        }
        return this.offset;
    }

    public final void refreshContent(Entry entry, Highlight highlight) {
        AbstractTextViewsBinding binding = this.binding;
        if (getContext() == null) {
            return;
        }
        // valueFormatter and dateValueFormatter must be set before this runs, since both are used
        // without a null check.
        float value = entry.getY();
        getChartView().getAxisRight();
        binding.unitView.setText(this.valueFormatter.getFormattedValue(value));
        // Only a Measurement whose flagged field is true gets the average wording around the date;
        // any other entry data, or none, shows the plain date.
        if (entry.getData() == null || !(entry.getData() instanceof Measurement) || !((Measurement) entry.getData()).flagged) {
            float date = entry.getX();
            getChartView().getXAxis();
            binding.titleView.setText(this.dateValueFormatter.getFormattedValue(date));
        } else {
            Context context = getContext();
            float date = entry.getX();
            getChartView().getXAxis();
            binding.titleView.setText(context.getString(R.string.fragment_measurement_type_details_average, new Object[]{this.dateValueFormatter.getFormattedValue(date)}));
        }
        // An unspecified spec of size 0 lets the card take its content size. Laying it out at the
        // origin gives getWidth and getHeight real values for getOffset and draw.
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec(0, 0);
        measure(makeMeasureSpec, makeMeasureSpec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setDateValueFormatter(ValueFormatter formatter) {
        this.dateValueFormatter = formatter;
    }

    public void setOffset(MPPointF point) {
        this.offset = point;
        // A null point becomes a zero offset, which puts the card's top-left corner on the point.
        if (point == null) {
            this.offset = new MPPointF();
        }
    }

    public void setUnit(String unit) {
        this.binding.valueView.setText(unit);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
