/*
 * Declares a row binding with four text views and a MeasurementAdapter.MeasurementViewHolder
 * variable; a concrete subclass implements setViewModel to receive the holder. The base gets zero
 * observable slots, so the row takes its data only through that variable.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import privavex.adapter.MeasurementAdapter;

public abstract class StatsRowBinding extends androidx.databinding.ViewDataBinding {
    public static final int ZERO;
    public MeasurementAdapter.MeasurementViewHolder viewHolder;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    static {
        ZERO = 0;
    }

    public StatsRowBinding(
            Object obj,
            View view,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4) {
        super(obj, view, 0);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }

    public abstract void setViewModel(MeasurementAdapter.MeasurementViewHolder measurementViewHolder);
}
