/*
 * Inflates a list item whose root is itself a single ComposeView, stored in both fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import co.torravel.mivemex.R;

public final class ComposeViewPairBinding {
    public final ComposeView first;

    public final ComposeView second;

    public ComposeViewPairBinding(ComposeView root1, ComposeView root2) {
        this.first = root1;
        this.second = root2;
    }

    public static ComposeViewPairBinding inflate(LayoutInflater layoutInflater, RecyclerView root) {
        // Inflated unattached because the RecyclerView attaches item views itself. The null check
        // throws before the cast is reached, and first and second then hold the same view.
        View view = layoutInflater.inflate(R.layout.item_professional_recommendation_widget, root, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ComposeView rootView = (ComposeView) view;
        return new ComposeViewPairBinding(rootView, rootView);
    }
}
