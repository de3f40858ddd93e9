/*
 * Inflates a search category row whose root is one TextView, held in both fields.
 */
package app.databinding;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.widget.TextView;

public final class SummaryTextBinding {
    public final TextView firstText;

    public final TextView secondText;

    public SummaryTextBinding(TextView root0, TextView root1) {
        this.firstText = root0;
        this.secondText = root1;
    }

    /**
     * Returns firstText, which is that same root view.
     */
    public TextView getRoot() {
        return firstText;
    }

    /** The physical activity search's category row: one text view, the root, in both fields. */
    public static SummaryTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the inflater returns the TextView itself. The cast fails if the
        // layout root is of another type.
        TextView root = (TextView) inflater.inflate(co.torravel.mivemex.R.layout.item_search_physical_activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SummaryTextBinding(root, root);
    }
}
