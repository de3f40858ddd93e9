/*
 * Lays out measurement rows eagerly, appending one child view per adapter index in order, with no
 * scrolling or view recycling.
 */
package co.torravel.mivemex.measurement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import p.a.a.f0.c.MeasurementAdapter;

public class MeasurementsLayout extends LinearLayout {

    public MeasurementsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null as the convertView makes the adapter build a fresh view for each index;
     * children added by an earlier call stay in place.
     */
    public void setAdapter(MeasurementAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, null));
        }
    }

}
