/*
 * Holds a view, an untyped object and a label passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class ViewObjectTextBinding {
    public final View icon;

    public final Object content;

    public final TextView label;

    /**
     * rootView is stored as icon and iconView as content.
     */
    public ViewObjectTextBinding(View rootView, Object iconView, TextView labelView) {
        this.icon = rootView;
        this.content = iconView;
        this.label = labelView;
    }
}
