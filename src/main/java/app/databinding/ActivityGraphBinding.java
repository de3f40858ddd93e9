/*
 * Binds a graph view and its label inside a linear root layout, and fails fast with a message
 * naming the first required view that is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.torravel.mivemex.R;
import co.torravel.mivemex.b2b.ui.widget.ActivityGraph2DView;

public final class ActivityGraphBinding {
    public final LinearLayout rootView;

    public final ActivityGraph2DView graph;

    public final TextView label;

    public ActivityGraphBinding(LinearLayout rootView1, ActivityGraph2DView graph, TextView labelText) {
        this.rootView = rootView1;
        this.graph = graph;
        this.label = labelText;
    }

    /**
     * i always holds the id being searched, so the message names the first missing view. For
     * example, if the graph is found and the label is absent, it names activity_graph_label. The
     * root must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static ActivityGraphBinding bind(View rootView1) {
        int i = R.id.activity_graph_view;
        ActivityGraph2DView layout = (ActivityGraph2DView) androidx.viewbinding.ViewBindings.findChildViewById(rootView1, R.id.activity_graph_view);
        if (layout != null) {
             i = R.id.activity_graph_label;
             TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView1, R.id.activity_graph_label);
             if (labelText != null) {
                 return new ActivityGraphBinding((LinearLayout) rootView1, layout, labelText);
             }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView1.getResources().getResourceName(i)));
    }
}
