/*
 * Holds three views and a title text passed in.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ViewGroupTextBinding {
    public final ViewGroup first;

    public final View second;

    public final View third;

    public final TextView title;

    /**
     * Positional order differs from the fields: second, third, first, then title.
     */
    public ViewGroupTextBinding(View secondView, View thirdView, ViewGroup firstView, TextView titleView) {
        this.first = firstView;
        this.second = secondView;
        this.third = thirdView;
        this.title = titleView;
    }
}
