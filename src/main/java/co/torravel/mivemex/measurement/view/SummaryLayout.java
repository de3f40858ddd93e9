/*
 * Lets each summary entry jump a pager to its page. The layout holds an adapter, a position offset
 * and the owning fragment, set through its setters. A PageClickListener stores a position relative
 * to firstPosition and, when clicked, notifies the fragment's page-change listener and then moves
 * its pager to the absolute index. fragment must be set before any click, since onClick
 * dereferences it.
 */
package co.torravel.mivemex.measurement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import p.a.a.f0.c.SummaryAdapter;
import p.a.a.i.a.SummaryFragment;

public class SummaryLayout extends LinearLayout {

    public int firstPosition;
    public SummaryAdapter adapter;
    public SummaryFragment fragment;

    public SummaryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(SummaryAdapter adapter) {
        this.adapter = adapter;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public void setFragment(SummaryFragment fragment) {
        this.fragment = fragment;
    }

    public class PageClickListener implements OnClickListener {

        public int position;

        public PageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Example: with firstPosition 10, the listener for position 2 selects and shows pager
            // item 12.
            fragment.pageChangeListener.onPageSelected(position + firstPosition);
            fragment.binding.pager.setCurrentItem(position + firstPosition);
        }

    }

}
