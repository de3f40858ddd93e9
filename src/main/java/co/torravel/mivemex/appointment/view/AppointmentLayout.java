/*
 * Builds a vertical stack of appointment rows from an adapter. setAdapter adds one child per
 * adapter position, and each row is created fresh because null is passed as both the view to reuse
 * and the parent.
 */
package co.torravel.mivemex.appointment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.main.core.appointment.view.AppointmentAdapter;

public class AppointmentLayout extends LinearLayout implements View.OnClickListener {

    public AppointmentLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public void setAdapter(AppointmentAdapter adapter) {
        setOrientation(LinearLayout.VERTICAL);
        // Children are only added, never removed, so a second setAdapter call appends another set
        // of rows.
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, null));
        }
    }

    @Override
    public void onClick(View v) {
    }

}
