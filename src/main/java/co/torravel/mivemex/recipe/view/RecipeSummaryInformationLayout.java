/*
 * Lays out every item of a RecipeSummaryAdapter side by side in one horizontal row, recoloring
 * each item's divider and text as it is added. setAdapter must be called before populate, which
 * rebuilds the row from the adapter each time it runs.
 */
package co.torravel.mivemex.recipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.torravel.mivemex.R;

import l.i.b.a_2;

import app.main.modules.recipe.view.RecipeSummaryAdapter;

/**
 * Recipe information view layout.
 */
public class RecipeSummaryInformationLayout extends LinearLayout {
    public RecipeSummaryAdapter adapter;

    public RecipeSummaryInformationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecipeSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    public void populate() {
        // Clearing first lets populate run again after the adapter changes without duplicating
        // items.
        removeAllViews();
        setOrientation(HORIZONTAL);
        // The weight sum equals the item count, so with 3 items the sum is 3 and an item with a
        // layout weight of 1 takes a third of the width.
        setWeightSum(adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, null);
            // Each item view must contain both the divider and the text view, as both are used
            // without a null check.
            View divider = view.findViewById(R.id.vertical_divider_view);
            TextView textView = (TextView) view.findViewById(R.id.recipe_summary_info_text_view);
            divider.setBackgroundColor(a_2.b(getContext(), 2131100279));
            textView.setTextColor(a_2.b(getContext(), 2131100014));
            addView(view, i);
        }
    }
}
